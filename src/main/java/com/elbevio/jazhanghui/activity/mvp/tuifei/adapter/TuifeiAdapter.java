/*
 * Lists refund details per stage: each row shows the stage name and a LinearLayout that is emptied
 * and refilled with SettingView rows every time it is bound. setRefundState picks the flow: "1"
 * gives the extend-class rows, and any other value, including null, gives the normal rows.
 * setClassInfo stores the refund result and class bean that the course-detail links pass on;
 * whether the refund result is null also picks the tracking event ids. Both setters are read at
 * bind or click time, so they should be called before addAll triggers the first layout.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.PriceUtils;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.dialog.OrderPaybackCouponDialog;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.tuifei.SettingView;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiBaseBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiV2StagesBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.CourseDetailActivity;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TuifeiAdapter extends RecyclerView.Adapter<TuifeiAdapter.ViewHolder> {

    private Context mContext;

    /**
     * The stage beans in insertion order; each one becomes one row.
     */
    private ArrayList<TuifeiBaseBean> arrayList;
    private String mExtendClassRefundState; //续班退费状态

    /**
     * Null until setClassInfo runs; its null check chooses between two sets of tracking event ids
     * for the coupon row.
     */
    private OrderRefundResult orderRefundResult;
    private TuifeiV2StagesBean.ClassBean tuifeiClassBean;

    public TuifeiAdapter(Context mContext) {
        this.mContext = mContext;
        arrayList = new ArrayList<>();
    }

    /**
     * Only stores the two values and does not refresh. Rows already bound keep the view event they
     * fired, but click handlers read these fields when clicked.
     */
    public void setClassInfo(OrderRefundResult orderRefundResult, TuifeiV2StagesBean.ClassBean tuifeiClassBean) {
        this.orderRefundResult = orderRefundResult;
        this.tuifeiClassBean = tuifeiClassBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; rows differ only in the SettingViews added by
        // addPriceInfo.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tuifei_order_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvMonthFenqiTuifeiName.setText(arrayList.get(position).getStageName());
        // Holders are reused, so the old rows must be removed first; otherwise each rebind would
        // stack another set of SettingViews.
        holder.layoutTuifeiOrderInfo.removeAllViews();
        addPriceInfo(holder.layoutTuifeiOrderInfo, arrayList.get(position));
        // The separator is hidden on the first row only.
        holder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    //动态添加退费信息
    private void addPriceInfo(LinearLayout layoutTuifeiOrderInfo, TuifeiBaseBean tuifeiBaseBean) {

        // This first SettingView is created before the branch and serves as the paid-amount row in
        // both flows.
        SettingView settingView = new SettingView(mContext);
        // Adds four rows: paid amount, total course count with an optional detail link, absent
        // count and actual refund. Counts get the unit 次 appended, so 12 gives "12次".
        if ("1".equals(mExtendClassRefundState)) {    //续班退费流程
            settingView.withTitle(mContext.getResources().getString(R.string.order_tuifei_extendclass_payment_amount)).withDesc(InternationalizeUtils.priceLabel() + " " + PriceUtils.formatDoublePriceWithZero(tuifeiBaseBean.extendClassActualPayableAmount));
            layoutTuifeiOrderInfo.addView(settingView);
            SettingView settingView1 = new SettingView(mContext);
            settingView1.withTitle(mContext.getResources().getString(R.string.order_tuifei_extendclass_total_course_time)).withDesc(tuifeiBaseBean.extendClassCurriculumCount + "次");
            // The detail link shows only when refundCurriculumDetail is non-null and non-empty;
            // otherwise it is hidden because there is nothing to open.
            if (tuifeiBaseBean.refundCurriculumDetail == null || tuifeiBaseBean.refundCurriculumDetail.isEmpty()) {
                settingView1.getTvGoDetail().setVisibility(View.GONE);
            } else {
                settingView1.getTvGoDetail().setVisibility(View.VISIBLE);
                settingView1.getTvGoDetail().setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // While MethodAgent.trackSwitch is set, the click is only recorded and the
                    // course detail screen does not open.
                    if (MethodAgent.trackSwitch) return;
                    // 课次明细
                    CourseDetailActivity.actionStart(mContext, tuifeiBaseBean, orderRefundResult, tuifeiClassBean);
                });
            }
            layoutTuifeiOrderInfo.addView(settingView1);
            SettingView settingView2 = new SettingView(mContext);
            settingView2.withTitle(mContext.getResources().getString(R.string.order_tuifei_extendclass_unlock_course_time)).withDesc(tuifeiBaseBean.extendClassAbsentCurriculumCount + "次");
            layoutTuifeiOrderInfo.addView(settingView2);
            SettingView settingView3 = new SettingView(mContext);
            settingView3.withTitle(mContext.getResources().getString(R.string.order_tuifei_extendclass_actual_amount)).withDesc(InternationalizeUtils.priceLabel() + " " + PriceUtils.formatDoublePriceWithZero(tuifeiBaseBean.extendClassActualRefundAmount
            ));
            layoutTuifeiOrderInfo.addView(settingView3);
        } else { //普通退费流程
            settingView.withTitle(mContext.getResources().getString(R.string.payment_amount)).withDesc(InternationalizeUtils.priceLabel() + " " + PriceUtils.formatDoublePriceWithZero(tuifeiBaseBean.getActualPayableAmount()));
            layoutTuifeiOrderInfo.addView(settingView);
            //如果是教材没有课次和未上课程
            if (tuifeiBaseBean.goodsType != 5) {
                // Same count and detail-link rows as the extend-class flow, filled from the normal
                // getters.
                SettingView settingView1 = new SettingView(mContext);
                settingView1.withTitle(mContext.getResources().getString(R.string.total_class)).withDesc(tuifeiBaseBean.getCurriculumCount() + "次");
                if (tuifeiBaseBean.refundCurriculumDetail == null || tuifeiBaseBean.refundCurriculumDetail.isEmpty()) {
                    settingView1.getTvGoDetail().setVisibility(View.GONE);
                } else {
                    settingView1.getTvGoDetail().setVisibility(View.VISIBLE);
                    settingView1.getTvGoDetail().setOnClickListener(v -> {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        if (MethodAgent.trackSwitch) return;
                        // 课次明细
                        CourseDetailActivity.actionStart(mContext, tuifeiBaseBean, orderRefundResult, tuifeiClassBean);
                    });
                }
                layoutTuifeiOrderInfo.addView(settingView1);
                SettingView settingView2 = new SettingView(mContext);
                settingView2.withTitle(mContext.getResources().getString(R.string.no_classes)).withDesc(tuifeiBaseBean.getAbsentCurriculumCount() + "次");
                layoutTuifeiOrderInfo.addView(settingView2);
            }
            SettingView settingView3 = new SettingView(mContext);
            // The tuition refund amount is shown as getActualAmount returns it, without the
            // PriceUtils formatting used for the other amounts.
            settingView3.withTitle(mContext.getResources().getString(R.string.tuition_refund)).withDesc(InternationalizeUtils.priceLabel() + " " + tuifeiBaseBean.getActualAmount());
            layoutTuifeiOrderInfo.addView(settingView3);

            SettingView settingView4 = new SettingView(mContext);
            // The title depends on feeRefundInitiated being exactly 1. The amount is shown as a
            // deduction, with "- " before the currency label.
            settingView4.withTitle(tuifeiBaseBean.feeRefundInitiated == 1 ?
                    mContext.getResources().getString(R.string.hk_materials_coast_alrequest_return)
                    : mContext.getResources().getString(R.string.hk_materials_coast)).withDesc("- " + InternationalizeUtils.priceLabel() + " " + PriceUtils.formatDoublePriceWithZero(tuifeiBaseBean.giftFeeDeductAmount));
            // The image icon and its link appear only when orderCostDesUrl is non-empty; a tap
            // opens that url through the ARouter web view path.
            if (!TextUtils.isEmpty(tuifeiBaseBean.orderCostDesUrl)) {
                settingView4.setImage(); //显示 图片 icon
                settingView4.setOnImageClick(() -> {
                    //跳转
                    ARouter.getInstance()
                            .build("/xes/app/AppWebViewActivity")
                            .withString("url", tuifeiBaseBean.orderCostDesUrl)  //费用说明url
                            .navigation();

                });
            }
            layoutTuifeiOrderInfo.addView(settingView4);
        }
        // In both flows, the coupon row is added last whenever couponRefund is non-empty.
        if (!TextUtils.isEmpty(tuifeiBaseBean.couponRefund)) {
            SettingView settingView5 = new SettingView(mContext);
            settingView5.getTvGoDetail().setVisibility(View.VISIBLE);
            settingView5.withTitle("优惠券退回").withDesc(tuifeiBaseBean.couponRefund);
            // Raw map holding the user_num value, read from preferences once per bind and shared
            // by the view and click events.
            HashMap hashMap = new HashMap<>();
            hashMap.put("user_num", PreferenceUtil.getStr("user_card_id"));
            settingView5.setOnClickListener(v -> {
                // The coupon dialog needs a FragmentManager, so a click does nothing unless the
                // context is a FragmentActivity.
                if (mContext instanceof FragmentActivity) {
                    OrderPaybackCouponDialog.showDialog(((FragmentActivity) mContext).getSupportFragmentManager(), "优惠券退回明细", tuifeiBaseBean.couponGroups);
                    if (orderRefundResult != null) {
                        TrackAgent.getInstance().track("click", "click_GD78wE5W", hashMap);
                    } else {
                        TrackAgent.getInstance().track("click", "click_PgRMTAGC", hashMap);
                    }
                }
            });
            layoutTuifeiOrderInfo.addView(settingView5);
            // This view event fires on every bind of a row with coupons, including rebinds while
            // scrolling, not once per row.
            if (orderRefundResult != null) {
                TrackAgent.getInstance().track("view", "view_t1jrhbZT", hashMap);
            } else {
                TrackAgent.getInstance().track("view", "view_3OVlVsK2", hashMap);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Appends to the existing rows and refreshes all of them; null is ignored. Nothing here clears
     * the list.
     */
    public void addAll(List<TuifeiBaseBean> list) {
        if (list == null) {
            return;
        }
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Static holder for the shared row layout; its LinearLayout is the container that addPriceInfo
     * fills.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMonthFenqiTuifeiName;
        View lineView;
        LinearLayout layoutTuifeiOrderInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.v_line);
            tvMonthFenqiTuifeiName = itemView.findViewById(R.id.tv_month_fenqi_tuifei_name);
            layoutTuifeiOrderInfo = itemView.findViewById(R.id.layout_tuifei_order_info);
        }
    }

    /**
     * Read on every bind; a later change affects only rows bound after it, unless the caller
     * refreshes the adapter.
     */
    public void setRefundState(String extendClassRefundState) {
        mExtendClassRefundState = extendClassRefundState;
    }
}

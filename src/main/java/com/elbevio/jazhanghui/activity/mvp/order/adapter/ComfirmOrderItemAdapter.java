/*
 * Renders the class rows of an order confirmation screen in a RecyclerView, in one of two modes
 * picked by the type field: type 0 shows the create-order class list given to the four-argument
 * constructor, and any other type shows the wait-order list passed to addAll. Each bound row hands
 * its bean to ClassInfoStages, rebuilds welfare icons and tags into a flow layout, and opens
 * OrderWelfareDialog when that area is tapped. In type 0 the row also shows a coupon row whose
 * taps go to ICouponListener and a scholarship line, and opens the class detail page. After either
 * mode, the coupon row is hidden unless fromWhereType equals CONFIRM_ORDER.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.ktx.utils.SymbolUtils;
import com.garrora.xes.app.common.ktx.widget.FlowLayout;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.resource.widget.NoDoubleClickListener;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareIconBean;
import com.garrora.xes.plugin.classgroup.avchatkit.common.util.ScreenUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.order.dialog.OrderWelfareDialog;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderWaitResult;
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.Stages;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Rows are rebuilt in full on every bind, so each bind resets visibility, text and listeners it
 * may have changed for an earlier item on the same recycled holder.
 */
public class ComfirmOrderItemAdapter extends RecyclerView.Adapter<ComfirmOrderItemAdapter.ComfrimOrderItemViewHolder> {
    @Override
    public ComfrimOrderItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching lets the root take the RecyclerView's
        // layout params, while RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.py_item_confrim_order, viewGroup, false);
        return new ComfrimOrderItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ComfrimOrderItemViewHolder comfrimOrderItemViewHolder, final int position) {
        // Type 0 reads mClassesBeanList, which only the four-argument constructor sets, so an
        // adapter built from the context alone needs addAll with a nonzero type before it is bound
        // or counted.
        if (type == 0) {
            // The divider is dropped only under the last row, e.g. with 3 classes positions 0 and
            // 1 show it and position 2 hides it.
            if (position == mClassesBeanList.size() - 1) {
                comfrimOrderItemViewHolder.viewDivider.setVisibility(View.GONE);
            } else {
                comfrimOrderItemViewHolder.viewDivider.setVisibility(View.VISIBLE);
            }
            CreateOrderResult.PromotGroupsBean.ClassesBean classesBean = mClassesBeanList.get(position);

            // fromWhereType is passed through so the stages widget can vary its display by entry
            // point, unlike the wait-mode bind below.
            comfrimOrderItemViewHolder.classInfoStages.bindData(classesBean, fromWhereType);
            setWelfareGroupView(comfrimOrderItemViewHolder, classesBean.welfareNameList, classesBean.iconList);

            showCouponInfo(comfrimOrderItemViewHolder, classesBean, position);

            // The listener looks the bean up again by the position captured at bind time.
            comfrimOrderItemViewHolder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    CreateOrderResult.PromotGroupsBean.ClassesBean bean = mClassesBeanList.get(position);
                    String classId = bean.getClassId();
                    // A strategy status of 0 or -1 keeps the older detail page via IntentUtil with
                    // the course id and class type; any other value routes to the
                    // ClassDetailActivity path, where classType goes as a string.
                    if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 0 || ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == -1) {
                        String courseId = bean.getCourseId();
                        int classType = bean.getClassType();
                        IntentUtil.toPYDetial(mContext, classId, courseId, classType, bean.claBizType, true, "购课单");
                    } else {
                        ARouter.getInstance().build("/course/ClassDetailActivity").withString("classId", bean.getClassId()).withString("classType", String.valueOf(bean.getClassType())).navigation(mContext);
                    }
                    // Every detail click is tracked with the class id under key cla_id, whichever
                    // page was opened.
                    HashMap params = new HashMap<>();
                    params.put("cla_id", classId);
                    TrackUtil.track("14-005-003", params);
                }
            });

            //显示奖学金
            if (comfrimOrderItemViewHolder.rlUseScholarship != null) {
                // The scholarship row is hidden first so a recycled holder does not keep an
                // earlier row's value; it shows only for a non-empty price, e.g. "30" becomes "- "
                // plus the price label plus "30".
                comfrimOrderItemViewHolder.rlUseScholarship.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(classesBean.scholarshipPrice)) {
                    comfrimOrderItemViewHolder.rlUseScholarship.setVisibility(View.VISIBLE);
                    comfrimOrderItemViewHolder.tvScholarshipPrice.setText("- " + InternationalizeUtils.priceLabel() + classesBean.scholarshipPrice);
                }
            }
            // The dialog needs the support fragment manager, so taps do nothing when the context
            // is not an AppCompatActivity.
            comfrimOrderItemViewHolder.clWelfareClick.setOnClickListener(v -> {
                if (mContext instanceof AppCompatActivity) {
                    ArrayList<Integer> stagesNums = new ArrayList<>();
                    if (classesBean.getStages() != null) {
                        for (int i = 0; i < classesBean.getStages().size(); i++) {
                            // Each stage number is parsed with Integer.parseInt, so a stagesNum
                            // that is not a whole number throws NumberFormatException from the
                            // click.
                            stagesNums.add(Integer.parseInt(((Stages) classesBean.getStages().get(i)).stagesNum));
                        }
                    }
                    // Null welfare names or promotion ids reach the dialog as an empty string,
                    // otherwise as the list's toString form.
                    OrderWelfareDialog.showDialog(
                            ((AppCompatActivity) mContext).getSupportFragmentManager(),
                            classesBean.getClassId(),
                            Objects.toString(classesBean.welfareNameList, ""),
                            Objects.toString(classesBean.promotionDetailIds, ""), stagesNums);
                }
            });
        } else {
            if (position == orderWaitResult.size() - 1) {
                comfrimOrderItemViewHolder.viewDivider.setVisibility(View.GONE);
            } else {
                comfrimOrderItemViewHolder.viewDivider.setVisibility(View.VISIBLE);
            }
            // Wait-mode rows never show the coupon row, since showCouponInfo is only called for
            // type 0.
            comfrimOrderItemViewHolder.rlUseCoupon.setVisibility(View.GONE);
            final OrderWaitResult.ClassInfosBean classInfosBean = orderWaitResult.get(position);
            comfrimOrderItemViewHolder.classInfoStages.bindData(classInfosBean);

            setWelfareGroupView(comfrimOrderItemViewHolder, classInfosBean.welfareNameList, classInfosBean.iconList);

            // MethodAgent.onViewClicked reports the click, and the callback always gets -1 rather
            // than the row position.
            comfrimOrderItemViewHolder.itemView.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                if (onWaitItemClick != null) {
                    onWaitItemClick.onWaitItemClick(-1);
                }
            });
            comfrimOrderItemViewHolder.clWelfareClick.setOnClickListener(v -> {
                if (mContext instanceof AppCompatActivity) {
                    ArrayList<Integer> stagesNums = new ArrayList<>();
                    if (classInfosBean.getStages() != null) {
                        for (int i = 0; i < classInfosBean.getStages().size(); i++) {
                            stagesNums.add(Integer.parseInt(((Stages) classInfosBean.getStages().get(i)).stagesNum));
                        }
                    }
                    OrderWelfareDialog.showDialog(
                            ((AppCompatActivity) mContext).getSupportFragmentManager(),
                            classInfosBean.getClassId(),
                            Objects.toString(classInfosBean.welfareNameList, ""),
                            Objects.toString(classInfosBean.promotionDetailIds, ""), stagesNums);
                }
            });
        }

        // This runs after both branches and overrides the VISIBLE set by showCouponInfo, so
        // coupons appear only for the confirm-order entry point.
        if (!ValueMap.PayFromWhere.CONFIRM_ORDER.equals(fromWhereType)) {
            comfrimOrderItemViewHolder.rlUseCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * A null icon adds nothing; otherwise the width is the bean's dp width or wrap content, and
     * the height is fixed at 20dp, e.g. width 40 gives dip2px(40) by dip2px(20) with 8dp left and
     * bottom margins.
     */
    private void addImageView(ViewGroup parent, WelfareIconBean iconBean) {
        if (iconBean != null) {
            ImageView imageView = new ImageView(mContext);
            ImageLoaderManager.getInstance().loadImage(iconBean.getIconUrl(), imageView);

            int width = iconBean.getWidth() != null ? ScreenUtil.dip2px(iconBean.getWidth()) : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ScreenUtil.dip2px(20);

            ViewGroup.MarginLayoutParams imageParams = new LinearLayout.LayoutParams(width, height);
            imageParams.leftMargin = ScreenUtil.dip2px(8);
            imageParams.bottomMargin = ScreenUtil.dip2px(8);
            imageView.setLayoutParams(imageParams);

            parent.addView(imageView);
        }
    }

    /**
     * Tags share the 20dp height and 8dp spacing of the icons, so mixed rows line up in the flow
     * layout; text is 11sp with 6dp side padding on a rounded background.
     */
    private void addTextView(ViewGroup parent, String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.COURSE_COLOR_FF8014));
        textView.setTextSize(11);
        textView.setPadding(ScreenUtil.dip2px(6), 0, ScreenUtil.dip2px(6), 0);
        int height = ScreenUtil.dip2px(20);
        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.course_bg_radius_4_fff1e0));

        ViewGroup.MarginLayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        textParams.leftMargin = ScreenUtil.dip2px(8);
        // This bottom margin uses the context-taking ScreenUtil with 8.0F.
        textParams.bottomMargin = com.garrora.xes.app.common.utils.ScreenUtil.dip2px(mContext, 8.0F);
        textView.setLayoutParams(textParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);

        parent.addView(textView);
    }

    /**
     * With no names and no icons the whole welfare area is hidden and its children are left
     * untouched, since they cannot be seen.
     */
    private void setWelfareGroupView(ComfrimOrderItemViewHolder comfrimOrderItemViewHolder,
                                     List<String> welfareNameList,
                                     List<WelfareIconBean> iconList) {
        boolean haveWelfareNameList = welfareNameList != null && !welfareNameList.isEmpty();
        boolean haveWelfareIconList = iconList != null && !iconList.isEmpty();

        if (!haveWelfareNameList && !haveWelfareIconList) {
            comfrimOrderItemViewHolder.clWelfareClick.setVisibility(View.GONE);
            return;
        }

        // Old tags are removed before adding, because a recycled holder still holds the previous
        // row's views.
        comfrimOrderItemViewHolder.llWelfareNameList.removeAllViews();
        comfrimOrderItemViewHolder.clWelfareClick.setVisibility(View.VISIBLE);

        // Icons are added before text tags, so icons always lead the flow.
        if (haveWelfareIconList) {
            for (WelfareIconBean iconBean : iconList) {
                addImageView(comfrimOrderItemViewHolder.llWelfareNameList, iconBean);
            }
        }
        if (haveWelfareNameList) {
            for (String welfareName : welfareNameList) {
                addTextView(comfrimOrderItemViewHolder.llWelfareNameList, welfareName);
            }
        }
    }

    /**
     * Each call starts by making the row visible, restoring the arrow drawable and setting the
     * listener, since buttonType 4 on an earlier bind may have removed them.
     */
    private void showCouponInfo(ComfrimOrderItemViewHolder comfrimOrderItemViewHolder, final CreateOrderResult.PromotGroupsBean.ClassesBean bean, final int position) {
        OrderSelectCouponBean couponSelectedButton = bean.couponSelectedButton;
        comfrimOrderItemViewHolder.rlUseCoupon.setVisibility(View.VISIBLE);
        Drawable right = mContext.getResources().getDrawable(R.mipmap.xesapp_transf_coupon_new);
        // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set to
        // its minimum size first.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        comfrimOrderItemViewHolder.targetUseCouponOther.setCompoundDrawables(null, null, right, null);

        comfrimOrderItemViewHolder.rlUseCoupon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mICouponListener != null) {
                    // The listener gets the adapter position given at bind, so the caller can find
                    // which class's coupon to change.
                    mICouponListener.clickListener(position);
                }
            }
        });
        // With no button data the row stays visible with its arrow and listener, and any coupon
        // label and text left from an earlier bind are cleared.
        if (couponSelectedButton == null) {
            comfrimOrderItemViewHolder.targetCanUseCoupon.setVisibility(View.GONE);
            comfrimOrderItemViewHolder.targetUseCouponOther.setText("");
            return;
        }
        // Case 1 shows the label with the discount, case 2 shows the applied price, cases 3 and 4
        // show grey button text, and any other value keeps only the reset done above.
        switch (couponSelectedButton.buttonType) {
            case 1:

                HashMap<String, String> use_coupon = new HashMap<>(1);
                // Cases 1 and 2 track is_exist 1, while cases 3 and 4 track is_exist 0 under the
                // same event.
                use_coupon.put("is_exist", "1");
                TrackAgent.getInstance().trackWithContext(mContext, "view", "view_xOxxfQFA", use_coupon);
                if (couponSelectedButton.buttonValue != null) {
                    comfrimOrderItemViewHolder.targetCanUseCoupon.setVisibility(View.VISIBLE);
                    comfrimOrderItemViewHolder.targetCanUseCoupon.setText(couponSelectedButton.buttonValue);
                    // The discount shows as "-" plus its value, e.g. 20 gives "-20", and a
                    // discount of 0 or less gives empty text.
                    comfrimOrderItemViewHolder.targetUseCouponOther.setText(couponSelectedButton.discount <= 0 ? "" : String.format("-%s", couponSelectedButton.discount));
                }
                break;
            case 2:
                HashMap<String, String> use = new HashMap<>(1);
                use.put("is_exist", "1");
                TrackAgent.getInstance().trackWithContext(mContext, "view", "view_xOxxfQFA", use);
                comfrimOrderItemViewHolder.targetCanUseCoupon.setVisibility(View.GONE);
                comfrimOrderItemViewHolder.targetUseCouponOther.setText(
                        String.format("-%s%s", SymbolUtils.Companion.priceLabel(), bean.getCouponActualPrice() != null ? bean.getCouponActualPrice() : couponSelectedButton.discount));
                comfrimOrderItemViewHolder.targetUseCouponOther.setTextColor(mContext.getResources().getColor(R.color.COLOR_TEXT_NEW_BRAND));
                break;
            case 3:
            case 4:
                HashMap<String, String> use2 = new HashMap<>(1);
                use2.put("is_exist", "0");
                TrackAgent.getInstance().trackWithContext(mContext, "view", "view_xOxxfQFA", use2);
                comfrimOrderItemViewHolder.targetCanUseCoupon.setVisibility(View.GONE);
                if (couponSelectedButton.buttonValue != null) {
                    comfrimOrderItemViewHolder.targetUseCouponOther.setText(couponSelectedButton.buttonValue);
                    comfrimOrderItemViewHolder.targetUseCouponOther.setTextColor(mContext.getResources().getColor(R.color.COLOR_969CA3));
                }
                // type 4 cannot be clicked: drop the arrow and the click listener
                if (4 == couponSelectedButton.buttonType) {
                    comfrimOrderItemViewHolder.targetUseCouponOther.setCompoundDrawables(null, null, null, null);
                    comfrimOrderItemViewHolder.rlUseCoupon.setOnClickListener(null);
                }
                break;
        }
    }

    /**
     * Views are looked up once per holder and reused for every item bound to it.
     */
    public class ComfrimOrderItemViewHolder extends RecyclerView.ViewHolder {
        View viewDivider;
        RelativeLayout rlUseScholarship;
        TextView tvScholarshipPrice;
        LinearLayout llConfrimOrderBg;
        ClassInfoStages classInfoStages;
        TextView targetCanUseCoupon;
        TextView targetUseCouponOther;
        RelativeLayout rlUseCoupon;
        FlowLayout llWelfareNameList;
        ConstraintLayout clWelfareClick;

        public ComfrimOrderItemViewHolder(View itemView) {
            super(itemView);
            rlUseScholarship = itemView.findViewById(R.id.rl_use_scholarship);
            tvScholarshipPrice = itemView.findViewById(R.id.tv_scholarship_pricce);
            classInfoStages = itemView.findViewById(R.id.stagesInfoStages);
            llConfrimOrderBg = itemView.findViewById(R.id.ll_py_item_confrim_order_bg);
            viewDivider = itemView.findViewById(R.id.viewDivider);
            rlUseCoupon = itemView.findViewById(R.id.use_coupon_layout);
            targetCanUseCoupon = itemView.findViewById(R.id.targetCanUseCoupon);
            targetUseCouponOther = itemView.findViewById(R.id.targetUseCouponOther);
            clWelfareClick = itemView.findViewById(R.id.cl_welfare_click);
            llWelfareNameList = itemView.findViewById(R.id.confirm_ll_welfare_name_list);
        }
    }

    /**
     * Package-visible and set only by the four-argument constructor; type 0 reads it for both
     * counting and binding.
     */
    List<CreateOrderResult.PromotGroupsBean.ClassesBean> mClassesBeanList;
    private ConfrimOrderAdapter.OnWaitItemClick onWaitItemClick;
    private List<OrderWaitResult.ClassInfosBean> orderWaitResult;
    private Context mContext;
    /**
     * Defaults to 0, so the adapter is in create-order mode until addAll sets another type.
     */
    private int type = 0;

    /**
     * Both the list and the mode are replaced without any notify call, so the caller refreshes the
     * adapter after this.
     */
    public void addAll(List<OrderWaitResult.ClassInfosBean> data, int type) {
        this.orderWaitResult = data;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // The count follows the same mode switch as binding, so the list read here matches the
        // list indexed in onBindViewHolder.
        if (type == 0) {
            return mClassesBeanList.size();
        }
        return orderWaitResult.size();
    }

    private String fromWhereType;

    /**
     * This is the create-order constructor; type stays 0 and the wait list stays unset.
     */
    public ComfirmOrderItemAdapter(Context context, String fromWhereType, List<CreateOrderResult.PromotGroupsBean.ClassesBean> classes, ICouponListener iCouponListener) {
        mContext = context;
        mClassesBeanList = classes;
        mICouponListener = iCouponListener;
        this.fromWhereType = fromWhereType;

    }

    private ICouponListener mICouponListener;

    /**
     * Receives the bound position of the row whose coupon area was tapped.
     */
    public interface ICouponListener {
        void clickListener(int position);
    }


    /**
     * Leaves every list, listener and fromWhereType unset, so only addAll-fed wait mode has data
     * to show.
     */
    public ComfirmOrderItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * The wait-mode row click calls this callback, always with -1.
     */
    public void setOnWaitItemClick(ConfrimOrderAdapter.OnWaitItemClick onWaitItemClick) {
        this.onWaitItemClick = onWaitItemClick;
    }
}

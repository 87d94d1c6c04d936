/*
 * Binds coupon rows for a RecyclerView, working out each row's type label, face value, original
 * price, validity text and tips from a CouponBean, and runs multi-coupon selection. With no type
 * set, rows are selectable: a tap calls selectNewCoupon, which resets the running count and price,
 * hands the position to changeCurrentCouponStates, notifies the listener, then recomputes the
 * totals and each row's tempAvaliable flag before redrawing every row. onBindViewHolder reads
 * those flags and the shared selectCouponBeans list to grey out rows that are blocked by mutex,
 * count or price. With a type set, rows only display used, expired or usable state.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.ktx.ext.view.ViewExtKt;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.utils.CenterToastUtil;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.List;

public class NewCouponListAdapter extends BaseCouponListAdapter {
    public static final int NOT_DEFAULT_SELECTED = 0;//后台非默认选中
    public static final int IS_DEFAULT_SELECTED = 1;//后台默认选中
    public static final int ORIGIN_CLASS = 1;//原课程标识
    public static final int TARGET_CLASS = 2;//目标课程标识
    private OnUseClickListener onUseClickListener;
    /**
     * When this equals "CouponSelectListDialog", row taps do nothing and the check box and default
     * tip are hidden.
     */
    private String sourcePage;

    /**
     * Sets only the context and source page, so getItemCount reports 0 while list is still null.
     */
    public NewCouponListAdapter(Context context, String sourcePage) {
        mContext = context;
        this.sourcePage = sourcePage;
    }

    /**
     * A non-empty type puts onBindViewHolder into display-only mode: "2" is used, "3" is expired,
     * and any other non-empty value is usable.
     */
    public NewCouponListAdapter(Context context, List<CouponBean> list, String type) {
        mContext = context;
        this.list = list;
        this.type = type;
    }

    /**
     * Reads the selection limits from preferences: a stored count of 0 or less falls back to
     * MAX_COUPON_NUME, and a non-positive minimum price becomes 0. An exception is only logged,
     * leaving the fields as they stood when it was thrown.
     */
    public NewCouponListAdapter(Context context) {
        this.mContext = context;
        try {
            couponNum = PreferenceUtil.getInt("coupon_select_num");
            miniPrice = PreferenceUtil.getInt("mini_price_with_coupon");
            if (couponNum <= 0) {
                couponNum = MAX_COUPON_NUME;
            }
            if (miniPrice <= 0) {
                miniPrice = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout params from the XML are not applied.
        View view = View.inflate(mContext, R.layout.item_coupon_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CouponBean couponBean = list.get(position);
        // Only the first row under a header gets the smaller 10dp top padding; every other row
        // gets 15dp.
        if (isAddHeader && (position == 0)) {
            holder.rlTopLayout.setPadding(0, ScreenUtil.dip2px(mContext, 10),
                    0, 0);
        } else {
            holder.rlTopLayout.setPadding(0, ScreenUtil.dip2px(mContext, 15),
                    0, 0);
        }

        holder.tvTime.setText(couponBean.getTime());
        holder.tvTime.setClickable(false);
        holder.tvTitle.setText(couponBean.getName());
        //判断是原课程还是目标课程
        holder.tvOriginTag.setVisibility(couponBean.originalOrTargetType == ORIGIN_CLASS ? View.VISIBLE : View.GONE);
        if (couponBean.originalOrTargetType == ORIGIN_CLASS && (couponBean.remind != null)) {
            holder.tvOriginCoupon.setText(couponBean.remind);
            holder.tvOriginCoupon.setVisibility(View.VISIBLE);
        } else {
            holder.tvOriginCoupon.setVisibility(View.GONE);
        }
        // The fallback is written back into the bean, so the "1"/"2" check for the original price
        // and later binds also see it.
        if (TextUtils.isEmpty(couponBean.couponSaleType)) {
            //延迟赋值，如果couponSaleType 为null ,则取老字段types
            couponBean.couponSaleType = couponBean.getType();
        }
        String showNum = "0";


        float discount = 0f;
        float amount = 0f;
        // A parse failure leaves both values at 0 if discount fails first. For example, discount
        // "abc" gives discount = amount = 0, so the original price line is hidden for types "1"
        // and "2".
        try {
            discount = Float.parseFloat(couponBean.getDiscount());
            amount = Float.parseFloat(couponBean.amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Types "1" and "2" take the shown value from discount, "3" and "4" from discountRate, and
        // "5" hides it. Any other value leaves showNum at "0" and the label text as it was.
        if (couponBean.couponSaleType != null) {
            switch (couponBean.couponSaleType) {
                case "1":
                    holder.ivType.setText(mContext.getResources().getString(R.string.manjian));
                    showNum = initDiscGone(holder, couponBean, discount, showNum);
                    break;
                case "2":
                    holder.ivType.setText(mContext.getResources().getString(R.string.lijianquan));
                    showNum = initDiscGone(holder, couponBean, discount, showNum);
                    break;

                case "3":
                    holder.ivType.setText(mContext.getResources().getString(R.string.zhekouquan));
                    showNum = initDiscVisible(holder, couponBean, couponBean.discountRate, showNum);
                    break;

                case "4":
                    holder.ivType.setText(mContext.getResources().getString(R.string.manzhe));
                    showNum = initDiscVisible(holder, couponBean, couponBean.discountRate, showNum);
                    break;

                case "5":
                    holder.ivType.setText(mContext.getResources().getString(R.string.youhuipingzheng));
                    showNum = initDiscAllGone(holder, showNum);
                    break;

                default:
                    break;

            }
        }


        // A non-null couponSaleName overrides the label chosen by the switch.
        if (couponBean.couponSaleName != null) {
            holder.ivType.setText(couponBean.couponSaleName);
        }
        if ("6".equals(couponBean.couponSaleType)) {
            holder.layoutDiscount.setVisibility(View.GONE);
            holder.ivType.setVisibility(View.GONE);
        } else {
            holder.layoutDiscount.setVisibility(View.VISIBLE);
            holder.ivType.setVisibility(View.VISIBLE);
        }

        //优惠券互斥判断
        boolean couponMutableFlag = true;
        // A coupon is blocked when some selected coupon's toOtherMutex covers every bit of its
        // mutex. For example, mutex 0b010 against toOtherMutex 0b110 gives 0b010 and is blocked. A
        // mutex of 0 matches any selected coupon.
        for (CouponBean c : selectCouponBeans) {
            int cMutableFlag = c.toOtherMutex;
            if ((couponBean.mutex & cMutableFlag) == couponBean.mutex) {
                couponMutableFlag = false;
            }
        }

        //由于优惠券先默认选中，再筛选的时候导致fullcoupon从后台拿的数据是非默认选中情况，所以页面需要通过IsSelected来判定，而不通过IsDefaultSelected判定
        if ("1".equals(couponBean.getIs_selected())) {
            holder.ivCheck.setBackgroundResource(R.mipmap.course_icon_cart_check_status_true);
        } else {
            holder.ivCheck.setBackgroundResource(R.mipmap.course_icon_cart_check_status_false);
        }


        holder.ivCouponDefaultTips.setVisibility(View.GONE);
        holder.tvCouponNew.setVisibility(couponBean.isNew ? View.VISIBLE : View.GONE);
        int showDetail = 1;

        // An empty type means selection mode.
        if (TextUtils.isEmpty(type)) {
            //目前后台是默认不选，提交的数组中，默认选中IsDefaultSelect=1,非默认不选中
            if (IS_DEFAULT_SELECTED == couponBean.defaultSelected) {
                holder.ivCouponDefaultTips.setVisibility(View.VISIBLE);
            }


            boolean set = true;
            //不可用判断
            if (!couponBean.isAvailable()) {
                holder.ivCheck.setVisibility(View.VISIBLE);
                holder.ivCheck.setBackgroundResource(R.mipmap.course_icon_cart_check_status_false);
                setInvalid(holder);
                showDetail = 0;
                holder.itemView.setOnClickListener(null);

            } else {
                // The row is disabled when tempAvaliable is false, or when it is unselected and
                // blocked by mutex. A selected coupon stays enabled so it can be tapped off.
                if (!couponBean.tempAvaliable || !("1".equals(couponBean.getIs_selected()) || couponMutableFlag)) {
                    set = false;
                    holder.ivCheck.setVisibility(View.VISIBLE);
                    setInvalid(holder);
                    showDetail = 0;
                } else {
                    holder.ivCheck.setVisibility(View.VISIBLE);
                    setValid(holder, couponBean);
                }
                // Disabled rows still get a click handler, which only shows the coupon_cancel tip.
                final boolean finalSet = set;
                ViewExtKt.onNoDoubleClick(holder.itemView, 1000, unit -> {
                    if (!TextUtils.isEmpty(sourcePage) && "CouponSelectListDialog".equals(sourcePage)) {
                        return null;
                    }
                    if (!finalSet) {
                        CenterToastUtil.showTips(XesApplicationUtil.application, XesApplicationUtil.application.getString(R.string.coupon_cancel));
                    } else {
                        TrackUtil.track("129-4137");
                        // Availability is checked again at tap time, because the bean may have
                        // changed since it was bound.
                        if (couponBean.isAvailable()) {
                            //选中优惠券
                            selectNewCoupon(list, position);
                        }
                    }
                    return null;
                });
            }
            // The use button is not shown in selection mode, but it keeps its layout space.
            holder.btnToUse.setVisibility(View.INVISIBLE);
        } else {
            //couponBean带来的type，可用优惠券
            holder.rlTop.setBackgroundResource(R.mipmap.xesapp_coupon_bg_up);
            // In display mode, "2" and "3" both look invalid and have no detail toggle; only "3"
            // shows the useless mark.
            if (type.equals("2")) {
                //优惠券已用
                setInvalid(holder);
                showDetail = 0;
            } else if (!type.equals("3")) {
                //可用
                holder.ivUseless.setVisibility(View.GONE);
                setValid(holder, couponBean);
            } else {
                //优惠券已过期
                holder.ivUseless.setVisibility(View.VISIBLE);
                setInvalid(holder);
                showDetail = 0;
            }
        }
        // This runs after both mode branches, so it overrides the check box and tip visibility set
        // there.
        if (!TextUtils.isEmpty(sourcePage) && "CouponSelectListDialog".equals(sourcePage)) {
            //如果从优惠券选择列表页使用 不显示check框状态
            holder.ivCheck.setVisibility(View.GONE);
            holder.ivCouponDefaultTips.setVisibility(View.GONE);
        }
        // The detail toggle flips is_pull between "0" and "1", and any other value becomes "0".
        // showInfo then redraws the expanded or collapsed detail.
        if (showDetail != 0) {
            holder.tvCouponDetail.setOnClickListener(v -> {
                if ("0".equals(couponBean.getIs_pull())) {
                    couponBean.setIs_pull("1");
                } else {
                    couponBean.setIs_pull("0");
                }
                this.showInfo(couponBean, holder);
            });
        } else {
            holder.tvCouponDetail.setOnClickListener(null);
        }
        //展示满多少减
        showNum = showNum.replaceAll("\\.0$", "");
        holder.tvCount.setText(showNum);
        if ("1".equals(couponBean.couponSaleType) || "2".equals(couponBean.couponSaleType)) {
            // The original price shows only for types "1" and "2" when the parsed amount differs
            // from the discount, for example amount 199 and discount 150.
            if (discount != amount) {
                holder.tvOriginPrice.setText("¥" + couponBean.amount);
                holder.tvOriginPrice.setVisibility(View.VISIBLE);
            } else {
                holder.tvOriginPrice.setVisibility(View.GONE);
            }
        } else {
            //不是满减隐藏吊牌价
            holder.tvOriginPrice.setVisibility(View.GONE);
        }
        //展示满多少人用
        if (!TextUtils.isEmpty(couponBean.constraintStart)) {
            holder.tvFullCount.setVisibility(View.VISIBLE);
            holder.tvFullCount.setText(couponBean.constraintStart);
        } else {
            holder.tvFullCount.setVisibility(View.GONE);
        }
        // Called on every bind so that a recycled view shows the detail state stored in is_pull.
        this.showInfo(couponBean, holder);

        //展示有效期
        if (!TextUtils.isEmpty(couponBean.expireMark)) {
            holder.tvCouponTimeDes.setText(couponBean.expireMark);
            holder.tvCouponTimeDes.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.GONE);

        } else {
            holder.tvCouponTimeDes.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.VISIBLE);

        }
        // The use button is hidden when the home course strategy status is 0.
        if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 0) {
            holder.btnToUse.setVisibility(View.INVISIBLE);
        }
        //立即使用
        ViewExtKt.onNoDoubleClick(holder.btnToUse, 1000, unit -> {
            if (onUseClickListener != null) {
                onUseClickListener.onUseClick(couponBean);
            }
            return null;
        });

        //优惠券
        if (!TextUtils.isEmpty(couponBean.couponCombineName)) {
            holder.tvCouponCombineName.setVisibility(View.VISIBLE);
            holder.tvCouponCombineName.setText(couponBean.couponCombineName);
        } else {
            holder.tvCouponCombineName.setVisibility(View.GONE);
        }


    }


    /**
     * The order matters. Totals are zeroed because the recount adds with +=, the recount runs
     * after the state change and callback, and notifyDataSetChanged redraws all rows because any
     * row's tempAvaliable may change.
     */
    private void selectNewCoupon(List<CouponBean> couponBeanList, int position) {
        //重新计算已经选中的优惠券张数，以及优惠券金额
        couponHaveSelectedNumber = 0;
        couponHaveSelectedPrice = 0;

        //改变当前位置的选中状态值
        changeCurrentCouponStates(couponBeanList, position);

        //对外部提供选中优惠券的回调
        if (null != onCouponSelectListener) {
            onCouponSelectListener.onCouponClick(position, couponBeanList.get(position));
        }

        //获取当前最新的选中优惠券张数，以及优惠券价格
        getCurrentSelectedCouponNumAndPrice(couponBeanList);
        notifyDataSetChanged();

        // The tips callback comes last so it sees the updated totals.
        if (null != onCouponSelectListener) {
            onCouponSelectListener.onShowCouponTips();
        }
    }

    /**
     * The count is the size of selectCouponBeans. The price adds currentStageDiscount when it is
     * non-empty, otherwise discount, each parsed as int; a value such as "9.9" fails, is logged
     * and is skipped. For example, discount "30" plus stage "20" gives 50.
     */
    private void getCurrentSelectedCouponNumAndPrice(List<CouponBean> couponBeanList) {
        couponHaveSelectedNumber = selectCouponBeans.size();
        for (CouponBean c : selectCouponBeans) {
            try {
                if (TextUtils.isEmpty(c.currentStageDiscount)) {
                    couponHaveSelectedPrice += Integer.parseInt(c.getDiscount());
                } else {
                    couponHaveSelectedPrice += Integer.parseInt(c.currentStageDiscount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only unselected rows change here: they are disabled once the price reaches classPrice.
        // For example, with classPrice 100 and a selected total of 100, every unselected row is
        // disabled.
        for (int i = 0; i < couponBeanList.size(); i++) {
            if (couponBeanList.get(i).getIs_selected().equals("0")) {
                if (couponHaveSelectedPrice >= classPrice) {
                    couponBeanList.get(i).tempAvaliable = false;
                } else {
                    couponBeanList.get(i).tempAvaliable = true;
                }
            }
        }
        // The count must equal couponNum exactly. Then every unselected row is disabled and every
        // selected row is re-enabled, and the max-count toast appears only when the limit is at
        // least MAX_COUPON_NUME.
        if (couponHaveSelectedNumber == couponNum) {
            for (int i = 0; i < couponBeanList.size(); i++) {
                if (couponBeanList.get(i).getIs_selected().equals("0")) {
                    couponBeanList.get(i).tempAvaliable = false;
                } else {
                    couponBeanList.get(i).tempAvaliable = true;
                }
            }
            if (couponNum >= MAX_COUPON_NUME) {
                ToastUtil.show(mContext, mContext.getString(R.string.max_coupon, couponNum + ""));
            }
        }
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    public void setOnUseClickListener(OnUseClickListener onUseClickListener) {
        this.onUseClickListener = onUseClickListener;
    }

    public interface OnUseClickListener {
        void onUseClick(CouponBean couponBean);
    }
}

/*
 * Rebinds coupon cards inherited from NewCouponListAdapter. It runs the superclass bind first,
 * then overwrites title, tags, type label, face value, original price, threshold, expiry text and
 * expired mark from the CouponBean. canBack is fixed at construction and sends every card through
 * either setValid or setInvalid. The coupon kind comes from couponSaleType, falling back to
 * getType() when that is empty, and decides which inherited initDisc helper computes the shown
 * value. The check box and use button are hidden on every card.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.BaseCouponListAdapter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.NewCouponListAdapter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean;

public class PaybackCouponListAdapter extends NewCouponListAdapter {
    /**
     * Chooses whether cards are drawn with setValid or setInvalid. The same choice applies to
     * every card.
     */
    private final boolean canBack;

    public PaybackCouponListAdapter(Context mContext, boolean canBack) {
        super(mContext);
        this.canBack = canBack;
    }

    @Override
    public void onBindViewHolder(BaseCouponListAdapter.ViewHolder holder, int position) {
        // The superclass bind runs first, so every setting below overrides what it set.
        super.onBindViewHolder(holder, position);
        CouponBean couponBean = list.get(position);

        // Adds 15dp of top padding, converted to pixels for the current screen.
        holder.rlTopLayout.setPadding(0, ScreenUtil.dip2px(mContext, 15), 0, 0);

        holder.tvTitle.setText(couponBean.getName());
        // The origin tag shows only when originalOrTargetType is 1.
        holder.tvOriginTag.setVisibility((couponBean.originalOrTargetType == 1) ? View.VISIBLE: View.GONE);
        // 用作兑换原券展示
        if (couponBean.originalOrTargetType == 1 && couponBean.remind != null) {
            holder.tvOriginCoupon.setText(couponBean.remind);
            holder.tvOriginCoupon.setVisibility(View.VISIBLE);
        } else {
            holder.tvOriginCoupon.setVisibility(View.GONE);
        }


        // If parsing the discount throws, the amount parse is skipped too. Both stay 0, and value
        // keeps "0" unless a case below replaces it.
        String value = "0";
        float discount = 0;
        float amount = 0;
        try {
            discount = Float.parseFloat(couponBean.getDiscount());
            amount = Float.parseFloat(couponBean.amount);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The fallback writes getType() into the bean itself, so later binds of the same coupon
        // find couponSaleType already set.
        if (TextUtils.isEmpty(couponBean.couponSaleType)) couponBean.couponSaleType = couponBean.getType();
        // Types outside "1" to "5", such as "6", match no case. value then stays "0" and the type
        // label keeps whatever the superclass bind set.
        if (couponBean.couponSaleType != null)
            switch (couponBean.couponSaleType) {
                case "1":// 满减券
                    holder.ivType.setText(mContext.getResources().getString(R.string.manjian));
                    value = initDiscGone(holder, couponBean, discount, value);
                    break;
                case "2":// 立减券
                    holder.ivType.setText(mContext.getResources().getString(R.string.lijianquan));
                    value = initDiscGone(holder, couponBean, discount, value);
                    break;
                case "3":// 折扣券
                    holder.ivType.setText(mContext.getResources().getString(R.string.zhekouquan));
                    value = initDiscVisible(holder, couponBean, couponBean.discountRate, value);
                    break;
                case "4":// 满折券
                    holder.ivType.setText(mContext.getResources().getString(R.string.manzhe));
                    value = initDiscVisible(holder, couponBean, couponBean.discountRate, value);
                    break;
                case "5":// 优惠凭证
                    holder.ivType.setText(mContext.getResources().getString(R.string.youhuipingzheng));
                    value = initDiscAllGone(holder, value);
                    break;
            }

        // 优先使用单个活动配置的名称
        if (couponBean.couponSaleName != null) {
            holder.ivType.setText(couponBean.couponSaleName);
        }
        // Type "6" hides both the discount block and the type label. Every other type shows them.
        if ("6".equals(couponBean.couponSaleType)) {
            holder.layoutDiscount.setVisibility(View.GONE);
            holder.ivType.setVisibility(View.GONE);
        } else {
            holder.layoutDiscount.setVisibility(View.VISIBLE);
            holder.ivType.setVisibility(View.VISIBLE);
        }

        //不展示默认图标
        holder.ivCouponDefaultTips.setVisibility(View.GONE);

        //展示新券标记
        holder.tvCouponNew.setVisibility(couponBean.isNew ? View.VISIBLE : View.GONE);

        // A tap flips is_pull between "0" and "1", with any value other than "0" becoming "0", and
        // redraws the details. The flag is stored on the bean, so a rebind shows the same state
        // through the showInfo call below.
        holder.tvCouponDetail.setOnClickListener(v -> {
            if ("0".equals(couponBean.getIs_pull())) {
                couponBean.setIs_pull("1");
            } else {
                couponBean.setIs_pull("0");
            }
            showInfo(couponBean, holder);
        });
        showInfo(couponBean, holder);
        // Drops a trailing ".0", e.g. "50.0" shows as 50.
        holder.tvCount.setText(value.replaceAll("\\.0$", ""));

        // The original price appears only for types "1" and "2", and only when the parsed discount
        // differs from the amount. For example, discount 50 and amount 60 shows the amount text
        // after "¥". When both fail to parse, both are 0 and the price is hidden.
        if ("1".equals(couponBean.couponSaleType) || "2".equals(couponBean.couponSaleType)) {
            if (discount != amount) {
                holder.tvOriginPrice.setText("¥" + couponBean.amount);
                holder.tvOriginPrice.setVisibility(View.VISIBLE);
            } else {
                holder.tvOriginPrice.setVisibility(View.GONE);
            }
        } else {
            holder.tvOriginPrice.setVisibility(View.GONE);
        }


        // Shows the threshold text and collapses the row when it is null or empty.
        if (!TextUtils.isEmpty(couponBean.constraintStart)) {
            holder.tvFullCount.setVisibility(View.VISIBLE);
            holder.tvFullCount.setText(couponBean.constraintStart);
        } else {
            holder.tvFullCount.setVisibility(View.GONE);
        }

        // An expiry mark replaces the plain time text. The two are never shown together.
        if (!TextUtils.isEmpty(couponBean.expireMark)) {
            holder.tvCouponTimeDes.setText(couponBean.expireMark);
            holder.tvCouponTimeDes.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.GONE);
        } else {
            holder.tvTime.setText(couponBean.getTime());
            holder.tvCouponTimeDes.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.VISIBLE);
        }
        if (couponBean.couponStatus == 3)//已过期
        {
            holder.ivUseless.setVisibility(View.VISIBLE);
        } else {
            holder.ivUseless.setVisibility(View.GONE);
        }


        if (canBack) setValid(holder, couponBean);
        else setInvalid(holder);

        // The combine name shows only when it is non-empty and mutex is above zero.
        if (!TextUtils.isEmpty(couponBean.couponCombineName) && couponBean.mutex > 0) {
            holder.tvCouponCombineName.setVisibility(View.VISIBLE);
            holder.tvCouponCombineName.setText(couponBean.couponCombineName);
        }else {
            holder.tvCouponCombineName.setVisibility(View.GONE);

        }

        // The check box and use button are hidden on every card, whatever the superclass bind
        // showed.
        holder.ivCheck.setVisibility(View.GONE);
        holder.btnToUse.setVisibility(View.GONE);
    }
}

/*
 * Formats coupon prices as styled text and records, per user, which coupons were grabbed, keyed in
 * PreferenceUtil by the stored uid and the coupon id.
 */
package com.elbevio.jazhanghui.activity.mvp.live.coupon;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.garrora.xes.app.common.utils.PreferenceUtil;

public class LiveCouponHelper {
    /**
     * 重新设置价格的size大小
     */
    public static SpannableString resizePrice(String price, int size, boolean isKuanHao) {
        // price must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. The size span covers index 0 to 1, the ¥ symbol only, measured in
        // dip.
        SpannableString couponPrice = new SpannableString(getPriceSymbol() + getFormatPrice(Integer.parseInt(price), "w", isKuanHao));
        couponPrice.setSpan(new AbsoluteSizeSpan(size, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return couponPrice;
    }

    private static String getFormatPrice(int price, String secondDesc, boolean isKuanHao) {
        if (isKuanHao) {
            return String.valueOf(price);
        }
        // Without isKuanHao, prices of 10000 and up are shortened with the suffix: 20000 gives 2w
        // and 15000 gives 1w+.
        if (price < 10000) {
            return String.valueOf(price);
        } else {
            if (price % 10000 == 0) {//此时不用显示 +  //如：1w;10w
                return price / 10000 + secondDesc;
            } else {
                return price / 10000 + secondDesc + "+";//如：1w+
            }
        }
    }

    /**
     * 是否已经抢过优惠券
     */
    public static boolean hasGotCoupon(String couponId) {
        String uid = PreferenceUtil.getStr("uid");
        // Reads the same key that putCoupon writes; for example, uid 42 and coupon c1 give
        // live_coupon_42c1.
        return PreferenceUtil.getBoolFalse("live_coupon_" + uid + couponId);
    }

    /**
     * 放置优惠券抢券的情况
     */
    public static void putCoupon(String couponId) {
        String uid = PreferenceUtil.getStr("uid");
        PreferenceUtil.put("live_coupon_" + uid + couponId, true);
    }

    /**
     * 获得价格符号
     */
    private static String getPriceSymbol() {
        return "¥";
    }
}

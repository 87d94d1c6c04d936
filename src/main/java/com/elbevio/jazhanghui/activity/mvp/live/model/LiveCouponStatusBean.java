/*
 * Coupon state sent with live-room data. Two instances are equal when their luckyCode matches,
 * whatever their price or text. hasCoupon is true only when couponFlag is 1 and LiveCouponHelper
 * has not recorded that luckyCode as already taken.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import com.elbevio.jazhanghui.activity.mvp.live.coupon.LiveCouponHelper;

import java.io.Serializable;
import java.util.Objects;

public class LiveCouponStatusBean implements Serializable {

    public int couponFlag; // 优惠券类型(0:无优惠券,1:有优惠券)
    /**
     * 用来判断是哪一张，或者领取状态
     */
    public String luckyCode; // 优惠券码
    /**
     * 文案信息 优惠价￥10, 批次9527|原价￥49
     */
    public String name;


    public int price; // 优惠券金额
    /** 跳转地址*/
    public String jumpUrl;
    /** 批次*/
    public String batchNum;

    /**
     * 是否拥有该优惠券
     */
    public boolean hasCoupon() {
        //类型1 ，并且是未领取过
        return couponFlag == 1 && !LiveCouponHelper.hasGotCoupon(luckyCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass comparison, a LiveAddPreferResponseBean never equals a plain
        // LiveCouponStatusBean, even with the same luckyCode.
        if (o == null || getClass() != o.getClass()) return false;
        LiveCouponStatusBean that = (LiveCouponStatusBean) o;
        return Objects.equals(luckyCode, that.luckyCode);
    }

    @Override
    public int hashCode() {
        // A null luckyCode hashes to 0, which matches equals, where two null codes are equal.
        return luckyCode != null ? luckyCode.hashCode() : 0;
    }
}

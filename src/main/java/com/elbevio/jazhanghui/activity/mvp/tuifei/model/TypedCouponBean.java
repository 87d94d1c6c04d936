/*
 * Serializable coupon payload: a refundability flag, a count, and coupon groups, each pairing one
 * reason text with its own list of CouponBean entries.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券对象，包含可退和不可退的
 */
public class TypedCouponBean implements Serializable{
    //是否可退
    public String canRefund;
    public int count;
    public List<CouponGroup> coupons;

    public static class CouponGroup implements Serializable{
        //不可退原因
        public String reason;
        public List<CouponBean> coupons;
    }
}

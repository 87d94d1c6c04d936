/*
 * Keeps two Serializable lists of CouponBean apart, one for other coupons and one for own coupons.
 * OrderCouponRequestBean carries it as allSelectedCoupons.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass.model;

import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean;

import java.io.Serializable;
import java.util.List;

public class AllSelectCouponsBean implements Serializable {

    public List<CouponBean> otherCouponList;
    public List<CouponBean> ownCouponList;
}

/*
 * Serializable coupon result with two separate price-and-list pairs plus display texts. Nothing
 * here copies one pair into the other, so readers must check which pair is filled.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;
import java.util.List;

public class PYCouponBean implements Serializable {

    /**
     * coupon : [{"coupon_desc":"注册送优惠券","coupon_tag":"折","coupon_price":"19.88","class_price":"4800.00","coupon_id":"395b73f34","coupon_type":"3","status_code":100,"coupon_period":"有效期2018.10.10-2018.10.12","coupon_code":"FY1810228653","coupon_rule":"5","coupon_name":"","coupon_status_name":"可以使用"}]
     * class_price : 4800.00
     */

    public String class_price;
    public List<CouponBean> coupon;

    /**
     * Unrelated to class_price and coupon above; either pair may be null while the other is set.
     */
    public String classPrice;
    public List<CouponBean> couponList;
    public String couponUseText;
    public String couponRemainText;
    public String popupSubtitle;
    public String originalClassMsg;
}

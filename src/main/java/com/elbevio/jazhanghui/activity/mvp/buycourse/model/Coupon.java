/*
 * A coupon attached to a class in an order request's coupon list; id and number go through
 * accessors, while couponCode and discount are public fields set and read directly.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import java.io.Serializable;
import java.util.*;

public class Coupon implements Serializable {
    private String couponId;
    private String couponNum;
    public String couponCode;
    public String discount;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

}

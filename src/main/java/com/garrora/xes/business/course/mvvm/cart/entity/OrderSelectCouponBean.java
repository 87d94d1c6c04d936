/*
 * Holds the coupon-selection state for an order: a reminder, coupon and submit-button texts, the
 * discount amount, a button type and value, and a button tip.
 */
package com.garrora.xes.business.course.mvvm.cart.entity;

import java.io.Serializable;

public class OrderSelectCouponBean implements Serializable {

    /**
     * remind : string
     * buttonTips : string 可使用优惠券按钮 提示值
     */

    public String remind,couponText,submitButtonText;
    /**
     * 优惠券抵扣金额
     */
    public int discount;
    public int buttonType;
    public String buttonValue;

    public String buttonTips;

    /**
     * Prints every field for logging, in an order that differs from the declaration order.
     */
    @Override
    public String toString() {
        return "OrderSelectCouponBean{" +
                "remind='" + remind + '\'' +
                ", buttonType=" + buttonType +
                ", buttonValue='" + buttonValue + '\'' +
                ", discount=" + discount +
                ", couponText='" + couponText + '\'' +
                ", submitButtonText='" + submitButtonText + '\'' +
                ", buttonTips='" + buttonTips + '\'' +
                '}';
    }
}

/*
 * Holds a coupon-selection reply: a reminder text, a button type and value, an integer discount
 * and the submit button text.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass.model;

import java.io.Serializable;

public class OrderSelectCouponBean implements Serializable {


    /**
     * remind : 确定使用 <font color=\"#ff3546\" face=\"plus-medium\">3张</font>优惠券
     * buttonType : 0
     * buttonValue :
     * discount : 0
     */
    public String submitButtonText;
    /**
     * The sample contains inline HTML font tags, so plain setText would show the raw tags. It
     * needs HTML rendering such as Html.fromHtml to appear styled.
     */
    public String remind;
    public int buttonType;
    public String buttonValue;
    public int discount;

    /**
     * Covers remind, buttonType, buttonValue and discount only; submitButtonText does not appear
     * in the output.
     */
    @Override
    public String toString() {
        return "TransfOrderCouponBean{" +
                "remind='" + remind + '\'' +
                ", buttonType=" + buttonType +
                ", buttonValue='" + buttonValue + '\'' +
                ", discount=" + discount +
                '}';
    }
}

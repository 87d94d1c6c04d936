/*
 * Request body naming a class, its type, the coupon codes to apply and optionally a goods type.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import java.io.Serializable;
import java.util.List;

public class PrepareOrderBean implements Serializable {

    public String classId;
    public String classType;
    public List<String> couponCode;
    public String goodsType;

    /**
     * Leaves goodsType null; use the four-argument form when the goods type must be sent.
     */
    public PrepareOrderBean(String classId, String classType, List<String> couponCode) {
        this.classId = classId;
        this.classType = classType;
        this.couponCode = couponCode;
    }

    /**
     * Sets all four fields.
     */
    public PrepareOrderBean(String classId, String classType, List<String> couponCode, String goodsType) {
        this.classId = classId;
        this.classType = classType;
        this.couponCode = couponCode;
        this.goodsType = goodsType;
    }
}

/*
 * Groups the values for checking a transfer order: the original registration and class ids, the
 * target class id, the chosen coupons, the course name, an integer total price, an order address,
 * and the order token and number.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass.model;

import com.elbevio.jazhanghui.activity.mvp.buycourse.model.Coupon;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;

import java.io.Serializable;
import java.util.List;

public class CheckTransfOrderBean implements Serializable {

    public CreateOrderResult.OrderAddressBean orderAddress;
    public String originalRegistId, targetClassId, originalClassId;
    public List<Coupon> coupons;
    public String courseName;
    public int sumPrice;
    public String orderToken, orderNo;


}

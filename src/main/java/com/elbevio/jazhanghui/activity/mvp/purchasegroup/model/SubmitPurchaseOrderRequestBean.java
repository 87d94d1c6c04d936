/*
 * Body for submitting a group-buy order: the token, team promotion, class and course identity,
 * shipping address, goods type and coupon ids.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;

import java.io.Serializable;
import java.util.List;

public class SubmitPurchaseOrderRequestBean implements Serializable {

    public String orderToken;
    public String teamPromotionId;
    public String classType; // 课程类型

    public CreateOrderResult.OrderAddressBean shippingAddress; //邮寄地址
    /**
     * Every new instance starts with "1" unless a caller overwrites it.
     */
    public String isPromptlyApply = "1";
    public String termId;
    public String classId;
    public String courseId;
    public String goodsType;
    public List<String> counponIds; //优惠券id


}

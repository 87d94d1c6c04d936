package com.elbevio.jazhanghui.activity.mvp.order.model;

/**
 * The amount is kept as a string and is not parsed or checked here.
 */
public class PayRequestParam {
    public String orderNo;
    public String orderAmount;
    public String orderInfo;
}

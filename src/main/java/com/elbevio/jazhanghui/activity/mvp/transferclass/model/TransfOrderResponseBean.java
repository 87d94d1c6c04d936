/*
 * Groups an order reply: price, reminder and refund text, address, order token and number, cost
 * lines for display, timing values, and the original and target class entries.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass.model;

import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;

import java.io.Serializable;
import java.util.List;

public class TransfOrderResponseBean  implements Serializable{

    public long orderCreateTime;
    public String refundInfo;
    public String sumPrice;
    public String remind;
    public CreateOrderResult.OrderAddressBean orderAddress;
    public String orderToken, orderNo, registerId;
    public long createTime;
    public boolean shouldMail;
    /**
     * Each entry becomes one row when passed to PayDetailAdapter.setList.
     */
    public List<PayDetailBean> expenseDetailArray;
    public long systemCurrentTimeMillis;
    public int expireTime;//倒计时时间
    public int orderType;  //订单类型：300 ：费用结算订单，310：转班单（订单中包括转班前的课程，和转班后的课程）
    public OriginOrderBean originalCLazz, targetClazz;
}

/*
 * Serializable request fields for a payment trade; CheckstandPresenter.payTrade checks orderAmount
 * and payType to choose its success path.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;

public class PayTradeParams implements Serializable{
    public String orderNo;
    public int payType;
    public String orderInfo;
    public String orderAmount;
}

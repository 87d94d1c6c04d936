/*
 * Serializable payment trade response; CheckstandPresenter.payTrade overwrites payType with the
 * request's numeric type turned into a string.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;

public class PayTradeResult implements Serializable {
    public String payType;
    public String payFlowNo;
    public String payBillNo;
    public String payInfo;
    public String url;
    public String mH5Url;
    public String mCMBJumpUrl;

}

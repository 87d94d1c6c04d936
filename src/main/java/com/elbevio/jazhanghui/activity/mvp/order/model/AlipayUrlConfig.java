/*
 * Holds the pay URL, payment flow number, order number and trade number as public strings.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;

public class AlipayUrlConfig implements Serializable {
    public String pay_url;
    public String payFlowNo;
    public String orderNo;

    public String trade_no;

    /**
     * Leaves trade_no out of the printed text.
     */
    @Override
    public String toString() {
        return "AlipayUrlConfig{" +
                "pay_url='" + pay_url + '\'' +
                ", payFlowNo='" + payFlowNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                '}';
    }
}

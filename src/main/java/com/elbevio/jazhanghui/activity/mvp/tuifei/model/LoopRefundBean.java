/*
 * Holds two public string identifiers, with no logic or validation.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

public class LoopRefundBean {

    public String registId;
    public String refundBillId;
}

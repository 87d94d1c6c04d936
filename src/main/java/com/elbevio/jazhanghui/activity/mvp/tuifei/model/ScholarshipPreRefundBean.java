package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import java.io.Serializable;
import java.util.*;

/**
 * The scholarship refund's pre-check answer, which the refund request screen shows: the scholarship (amount,
 * name, validity, rules), when and how much was paid, how much goes back, the bound phone that gets the
 * verification code, and the refund agreement's title, link text and address.
 */
public class ScholarshipPreRefundBean implements Serializable {
    private String orderNum;
    private String denomination;
    private String scholarshipName;
    private String validTime;
    private List<String> scholarshipRule;
    private String payTime;
    private String paymentAmount;
    private String shouldRefundAmount;
    private String phone;
    private String refundProtocolTitle;
    private String refundProtocolJumpTitle;
    private String refundProtocolUrl;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getDenomination() {
        return denomination;
    }

    public String getScholarshipName() {
        return scholarshipName;
    }

    public String getValidTime() {
        return validTime;
    }

    public List<String> getScholarshipRule() {
        return scholarshipRule;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getShouldRefundAmount() {
        return shouldRefundAmount;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefundProtocolTitle() {
        return refundProtocolTitle;
    }

    public String getRefundProtocolJumpTitle() {
        return refundProtocolJumpTitle;
    }

    public String getRefundProtocolUrl() {
        return refundProtocolUrl;
    }
}

package com.pay.xes.alipay;

/**
 * An Alipay order as the app hands it over (as JSON, in the "payJson" extra): the partner and seller, the order, its
 * price and notify address, how long it may stay unpaid, and the key the order is signed with.
 */
public class AlipayConfig {
    private String partnerID;
    private String sellerID;
    private String out_trade_no;
    private String subject;
    private String body;
    private double total_fee;
    private String notifyURL;
    private String expiredTime;
    private String resPrivateKey;

    public String getPartnerID() {
        return partnerID;
    }

    public String getSellerID() {
        return sellerID;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public String getNotifyURL() {
        return notifyURL;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getResPrivateKey() {
        return resPrivateKey;
    }
}

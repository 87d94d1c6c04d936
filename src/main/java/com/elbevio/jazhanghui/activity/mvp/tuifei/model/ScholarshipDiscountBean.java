package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import java.io.Serializable;
import java.util.*;

public class ScholarshipDiscountBean implements Serializable {
    private String orderNum;
    private String ordersign;
    private String usePath;
    private String burseDiscount;
    private String burseDiscountIndate;
    private String burseName;
    private List<String> burseRuleContent;
    private String orderPayMent;
    private String orderPrice;

    public ScholarshipDiscountBean() {
    }

    /**
     * A scholarship as a discount: the order it belongs to, and its amount, name, validity and rules
     * (the order of ScholarshipResponseBean's call).
     */
    public ScholarshipDiscountBean(String orderNum, String ordersign, String burseDiscount, String burseName,
                                   String burseDiscountIndate, List<String> burseRuleContent) {
        this.orderNum = orderNum;
        this.ordersign = ordersign;
        this.burseDiscount = burseDiscount;
        this.burseName = burseName;
        this.burseDiscountIndate = burseDiscountIndate;
        this.burseRuleContent = burseRuleContent;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrdersign() {
        return ordersign;
    }

    public void setOrdersign(String ordersign) {
        this.ordersign = ordersign;
    }

    public String getUsePath() {
        return usePath;
    }

    public void setUsePath(String usePath) {
        this.usePath = usePath;
    }

    public void setBurseDiscount(String burseDiscount) {
        this.burseDiscount = burseDiscount;
    }

    public void setBurseDiscountIndate(String burseDiscountIndate) {
        this.burseDiscountIndate = burseDiscountIndate;
    }

    public void setBurseName(String burseName) {
        this.burseName = burseName;
    }

    public void setBurseRuleContent(List<String> burseRuleContent) {
        this.burseRuleContent = burseRuleContent;
    }

    public void setOrderPayMent(String orderPayMent) {
        this.orderPayMent = orderPayMent;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

}

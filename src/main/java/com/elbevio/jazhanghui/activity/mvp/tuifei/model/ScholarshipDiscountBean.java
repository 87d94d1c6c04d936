/*
 * Holds one scholarship as a discount tied to an order: the order number and sign, the
 * scholarship's amount, name, validity and rule lines, and, for the refund screens, two payment
 * fields, the use path and whether its rules are shown expanded. The short constructor fills only
 * the order and scholarship fields. The long one chains to it and then sets the payment fields,
 * the expanded flag and the use path, so those stay null or false when only the short one is used.
 * Each field is read and written through its own getter and setter.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import java.io.Serializable;
import java.util.*;

/**
 * Serializable, so the whole object, rule list included, can be put into an Intent or Bundle
 * extra.
 */
public class ScholarshipDiscountBean implements Serializable {
    private String orderNum;
    private String ordersign;
    private String usePath;
    private String burseDiscount;
    private String burseDiscountIndate;
    private String burseName;
    /**
     * Kept as the very list passed in or set, not a copy, so later changes to the caller's list
     * show here too; it may be null.
     */
    private List<String> burseRuleContent;
    private String orderPayMent;
    private String orderPrice;
    /** Whether the scholarship card shows its rules (ScholarshipInfoLayout flips it on a tap). */
    private boolean isExpand;

    /**
     * Leaves every string and the rule list null and the card collapsed (false) until the setters
     * fill them.
     */
    public ScholarshipDiscountBean() {
    }

    /**
     * A scholarship as a discount: the order it belongs to, and its amount, name, validity and rules
     * (the order of ScholarshipResponseBean's call).
     */
    public ScholarshipDiscountBean(String orderNum, String ordersign, String burseDiscount, String burseName,
                                   String burseDiscountIndate, List<String> burseRuleContent) {
        // The parameters arrive as amount, name, validity; the assignments are by name, so a
        // caller that swaps the name and validity arguments stores them in the wrong fields
        // without any error.
        this.orderNum = orderNum;
        this.ordersign = ordersign;
        this.burseDiscount = burseDiscount;
        this.burseName = burseName;
        this.burseDiscountIndate = burseDiscountIndate;
        this.burseRuleContent = burseRuleContent;
    }

    /**
     * The whole scholarship as the refund screens show it: the above, then when and how much was
     * paid, whether the rules start expanded, and the path it is used on.
     */
    public ScholarshipDiscountBean(String orderNum, String ordersign, String burseDiscount, String burseName,
                                   String burseDiscountIndate, List<String> burseRuleContent, String orderPayMent,
                                   String orderPrice, boolean isExpand, String usePath) {
        // Chaining sets the six shared fields in one place, so both constructors store the order
        // and scholarship data the same way.
        this(orderNum, ordersign, burseDiscount, burseName, burseDiscountIndate, burseRuleContent);
        this.orderPayMent = orderPayMent;
        this.orderPrice = orderPrice;
        this.isExpand = isExpand;
        this.usePath = usePath;
    }

    public String getBurseDiscount() {
        return burseDiscount;
    }

    public String getBurseDiscountIndate() {
        return burseDiscountIndate;
    }

    public String getBurseName() {
        return burseName;
    }

    public List<String> getBurseRuleContent() {
        return burseRuleContent;
    }

    public String getOrderPayMent() {
        return orderPayMent;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    /**
     * The getter drops the field's "is" prefix only on the setter side, which is named setExpand.
     */
    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Flipping this flag changes only this object; whatever shows the card must redraw itself to
     * show or hide the rules.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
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

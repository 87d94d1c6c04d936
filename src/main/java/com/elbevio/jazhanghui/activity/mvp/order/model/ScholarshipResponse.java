/*
 * Serializable scholarship voucher record whose fields are read and written through getters and
 * setters. toScholarshipDiscountBean copies those fields into a new ScholarshipDiscountBean under
 * different names. It turns the three int fields, status, depositAmount and totalReduceAmount,
 * into decimal strings on the way.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipDiscountBean;

import java.io.Serializable;
import java.util.List;

public class ScholarshipResponse implements Serializable {

    private String voucherId;
    private String voucherName;
    /**
     * validTime and payTime stay strings; the conversion copies them without parsing.
     */
    private String validTime;
    private String payTime;
    private int status;
    private int depositAmount;
    private int totalReduceAmount;

    private String usePath;

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(int depositAmount) {
        this.depositAmount = depositAmount;
    }

    public int getTotalReduceAmount() {
        return totalReduceAmount;
    }

    public void setTotalReduceAmount(int totalReduceAmount) {
        this.totalReduceAmount = totalReduceAmount;
    }

    public String getUsePath() {
        return usePath;
    }

    public void setUsePath(String usePath) {
        this.usePath = usePath;
    }

    /**
     * Rule text lines; toScholarshipDiscountBean hands this list to setBurseRuleContent.
     */
    private List<String> scholarshipRule;

    public List<String> getScholarshipRule() {
        return scholarshipRule;
    }

    public void setScholarshipRule(List<String> scholarshipRule) {
        this.scholarshipRule = scholarshipRule;
    }

    /**
     * Reads every value from the argument, not from this instance, so the receiver's own fields
     * play no part; a null argument returns null instead of throwing.
     */
    public ScholarshipDiscountBean toScholarshipDiscountBean(ScholarshipResponse scholarshipResponse) {
        if (scholarshipResponse == null) {
            return null;
        }
        ScholarshipDiscountBean bean = new ScholarshipDiscountBean();
        bean.setOrderNum(scholarshipResponse.getVoucherId());
        bean.setBurseName(scholarshipResponse.getVoucherName());
        // Int amounts become plain decimal strings with no unit or formatting, e.g. a
        // totalReduceAmount of 500 becomes "500".
        bean.setBurseDiscount(String.valueOf(scholarshipResponse.getTotalReduceAmount()));
        bean.setBurseRuleContent(scholarshipResponse.getScholarshipRule());
        bean.setBurseDiscountIndate(scholarshipResponse.getValidTime());
        bean.setOrderPayMent(scholarshipResponse.getPayTime());
        // The deposit amount becomes the order price, and the next line turns the status int into
        // the order sign, e.g. status 2 gives "2".
        bean.setOrderPrice(String.valueOf(scholarshipResponse.getDepositAmount()));
        bean.setOrdersign(String.valueOf(scholarshipResponse.getStatus()));
        // usePath is read straight from the field rather than through getUsePath; both give the
        // same value.
        bean.setUsePath(scholarshipResponse.usePath);
        return bean;
    }
}

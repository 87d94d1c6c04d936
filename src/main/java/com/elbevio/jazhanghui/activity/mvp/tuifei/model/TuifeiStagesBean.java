/*
 * Serializable response for the refund stages screen. It holds the progress items shown by
 * TuifeiProgressAdapter, the total refund amount, a phone number, refund tips, raw and filtered
 * lists of TuifeiBaseBean, and extension-class labels. getRefundInfo decides which of the two
 * lists callers see, and getTotalRefundAmount never returns null.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import com.garrora.xes.app.common.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

public class TuifeiStagesBean implements Serializable {

    public List<RefundProgressItem> refundTransac;
    private String totalRefundAmount;
    private String phoneNo;
    private String refundTips;

    //获取退费期数数据
    private List<TuifeiBaseBean> refundInfo;
    //过滤后的退费期数数据
    private List<TuifeiBaseBean> showRefundInfo;

    //扩展班相关信息
    public String extendClassRefundState;
    public String classCapacityLabelName;
    public String classCapacityTypeName;

    /**
     * Returns the filtered showRefundInfo when ListUtils.isEmpty says it has entries; otherwise
     * returns the raw refundInfo. The raw list may itself be null. Setting an empty filtered list
     * therefore brings back the raw list.
     */
    public List<TuifeiBaseBean> getRefundInfo() {
        if (ListUtils.isEmpty(showRefundInfo)) {
            return this.refundInfo;
        }
        return showRefundInfo;
    }

    public void setRefundInfo(List<TuifeiBaseBean> refundInfo) {
        this.refundInfo = refundInfo;
    }

    public List<TuifeiBaseBean> getShowRefundInfo() {
        return showRefundInfo;
    }

    public void setShowRefundInfo(List<TuifeiBaseBean> showRefundInfo) {
        this.showRefundInfo = showRefundInfo;
    }

    /**
     * Maps null to "" so callers can set text without a null check. Any other value, including "",
     * is returned unchanged.
     */
    public String getTotalRefundAmount() {
        if (totalRefundAmount == null) {
            return "";
        } else {
            return totalRefundAmount;
        }
    }

    public void setTotalRefundAmount(String totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getRefundTips() {
        return refundTips;
    }

    public void setRefundTips(String refundTips) {
        this.refundTips = refundTips;
    }

    /**
     * One row in TuifeiProgressAdapter. feeType defaults to 0, which takes the standard timeline;
     * 4 switches to the material-fee timeline. The time fields are strings that the adapter passes
     * to TimeUtil.formatstring.
     */
    public static class RefundProgressItem implements Serializable {
        public String transacNum;
        public int feeType = 0;
        public String refundType;
        public String refundWay;
        public String refundStatus;
        public String applyRefundTimeV2;
        public String submitBankTime;
        public String refundDoneTime;
        public String actualAmount;
        public String refundAmountNullTips;
        public String refundSuccessTime;
        public String feeActualArrivalTime;
        public String giftFeeDeductAmount;
        public String checkingTips;//审核中时间
    }
}

/*
 * Refund summary holding a total amount string and a list of refund records, each with a status, a
 * time, a way and an integer amount.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.util.List;

public class RefundDetialBean {

    public String totalRefundAmount;
    public List<RefundRecordsBean> refundRecords;

    public static class RefundRecordsBean {

        public String refundStatus;
        public long refundTime;
        public String refundWay;
        public int refundAmount;
        public String refundWayName;
    }
}

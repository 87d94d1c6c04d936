package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import java.io.Serializable;

/** The answer to a scholarship refund submitted: the key the refund's result is then polled with. */
public class ScholarShipSubmitResultBean implements Serializable {
    private String refundAsynKey;

    public String getRefundAsynKey() {
        return refundAsynKey;
    }

    public void setRefundAsynKey(String refundAsynKey) {
        this.refundAsynKey = refundAsynKey;
    }
}

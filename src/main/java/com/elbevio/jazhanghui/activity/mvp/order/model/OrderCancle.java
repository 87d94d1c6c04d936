/*
 * Holds the order ids and order number a caller sets for a cancel; the class has no getters, so
 * nothing here reads them.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;
import java.util.*;

public class OrderCancle implements Serializable {
    private String orderIds;
    private String orderNo;

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}

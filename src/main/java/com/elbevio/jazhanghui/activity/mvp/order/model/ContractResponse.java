/*
 * Holds a contract answer for an order as strings with getters only, so a caller must parse
 * actualPrice or classNum to compute with them. With no setters and no constructor arguments, the
 * fields are filled only by reflection or deserialization.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;
import java.util.*;

public class ContractResponse implements Serializable {
    private String actualPrice;
    private String classNum;
    private String orderNo;
    private String payTime;
    private String signFlag;
    private String url;

    public String getActualPrice() {
        return actualPrice;
    }

    public String getClassNum() {
        return classNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public String getUrl() {
        return url;
    }

}

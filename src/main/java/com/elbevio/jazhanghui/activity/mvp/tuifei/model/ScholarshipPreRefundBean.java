package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import java.io.Serializable;
import java.util.*;

public class ScholarshipPreRefundBean implements Serializable {
    private String orderNum;

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

}

/*
 * Wraps a list of regist IDs given at construction; the constructor keeps that list object itself,
 * so later changes to it show here.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderAutoCancelBean implements Serializable {
    List<String> registIds;

    public OrderAutoCancelBean(List<String> registIds) {
        this.registIds = registIds;
    }

    public List<String> getRegistIds() {
        return registIds;
    }

    public void setRegistIds(List<String> registIds) {
        this.registIds = registIds;
    }
}

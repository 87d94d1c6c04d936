/*
 * Serializable id and name pair, both null until set, so it can be passed as a Serializable extra.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;

public class BussionBean implements Serializable {
    private String bussion_id = null;
    private String bussion_name = null;

    public String getBussion_id() {
        return bussion_id;
    }

    public void setBussion_id(String bussion_id) {
        this.bussion_id = bussion_id;
    }

    public String getBussion_name() {
        return bussion_name;
    }

    public void setBussion_name(String bussion_name) {
        this.bussion_name = bussion_name;
    }
}

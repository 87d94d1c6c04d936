package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import com.elbevio.jazhanghui.activity.common.BaseBean;

import java.io.Serializable;
import java.util.*;

/** A refund reason, with its second-level reasons; selectable in the reason list (BaseBean's flag). */
public class RefundExpandReasonBean extends BaseBean implements Serializable {
    private String id;
    private String reason;
    private ArrayList<RefundExpandReasonBean> subSecondLevelReasonList;

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public ArrayList<RefundExpandReasonBean> getSubSecondLevelReasonList() {
        return subSecondLevelReasonList;
    }

}

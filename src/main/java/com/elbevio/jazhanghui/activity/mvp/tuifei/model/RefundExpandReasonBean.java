package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import java.io.Serializable;
import java.util.*;

public class RefundExpandReasonBean implements Serializable {
    private String id;
    private String reason;
    private ArrayList<RefundExpandReasonBean> subSecondLevelReasonList;
    private boolean selectedApp;

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public ArrayList<RefundExpandReasonBean> getSubSecondLevelReasonList() {
        return subSecondLevelReasonList;
    }

    public boolean isSelectedApp() {
        return selectedApp;
    }

}

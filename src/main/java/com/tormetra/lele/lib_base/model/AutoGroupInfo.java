package com.tormetra.lele.lib_base.model;

import java.io.Serializable;

/**
 * The group a student was put in by automatic grouping, as the class state message carries it.
 */
public class AutoGroupInfo implements Serializable {
    private int groupId;
    private String groupName;
    private String groupIcon;
    private String order;

    public AutoGroupInfo() {
    }

    public AutoGroupInfo(int groupId, String groupName, String groupIcon, String order) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupIcon = groupIcon;
        this.order = order;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public String getOrder() {
        return order;
    }
}

/*
 * Group membership status: group_owner and has_student as strings, plus boolean flags for online
 * class and first entry into the group, each behind a getter and setter.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import java.io.Serializable;

public class GroupIsContain implements Serializable {

    /**
     * group_owner and has_student are Strings rather than booleans, so callers compare them as
     * text.
     */
    private String group_owner;
    private String has_student;
    /**
     * Both boolean flags default to false until set. Their getters use the is prefix, as in
     * isOnline_class().
     */
    private boolean online_class;
    private boolean first_into_group;

    public String getGroup_owner() {
        return group_owner;
    }

    public void setGroup_owner(String group_owner) {
        this.group_owner = group_owner;
    }

    public String getHas_student() {
        return has_student;
    }

    public void setHas_student(String has_student) {
        this.has_student = has_student;
    }

    public boolean isOnline_class() {
        return online_class;
    }

    public void setOnline_class(boolean online_class) {
        this.online_class = online_class;
    }

    public boolean isFirst_into_group() {
        return first_into_group;
    }

    public void setFirst_into_group(boolean first_into_group) {
        this.first_into_group = first_into_group;
    }
}

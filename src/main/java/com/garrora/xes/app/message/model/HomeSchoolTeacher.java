package com.garrora.xes.app.message.model;

import java.io.Serializable;

/**
 * A teacher of the home-school group: the IM account, avatar, name and role ("4": the group itself).
 */
public class HomeSchoolTeacher implements Serializable {
    private String account;
    private String icon;
    private String name;
    private String type;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

package com.elbevio.jazhanghui.activity.mvp.message.model;

import java.io.Serializable;

/**
 * A teacher of a chat's member list: name, avatar, IM account and type code ("0" main speaker, "1" counselor, "2"
 * head teacher, as the team's ext gives it; "4" the other side of a one-to-one chat).
 */
public class Teacher implements Serializable {
    private String name;
    private String icon;
    private String account;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

package com.elbevio.jazhanghui.activity.mvp.message.model;

import java.io.Serializable;

/**
 * A parent of a class group (a team member the team's ext does not list as a teacher): the name and avatar shown in
 * the group's member grid; handed to ClassParentsActivity in a list.
 */
public class Parents implements Serializable {
    private String name;
    private String icon;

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
}

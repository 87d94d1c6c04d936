/*
 * A Serializable bean for one recommended course card: its ids, texts, icon, jump and route urls,
 * a type and a sort place. Fields are read through getters. Only sort can be set, and
 * routeUrlNewSearch is a public field.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import java.io.Serializable;
import java.util.*;

public class LiveRecommendListBean implements Serializable {
    private String conditionStr;
    private String courseConditionName;
    private String courseId;
    private String iconUrl;
    private String jumpUrl;
    private String liveId;
    private String routeUrl;
    private String sort;
    private int type;
    public String routeUrlNewSearch;

    public String getConditionStr() {
        return conditionStr;
    }

    public String getCourseConditionName() {
        return courseConditionName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public String getSort() {
        return sort;
    }

    /** The card's place in the live room's list (the list shows it as text). */
    public void setSort(int sort) {
        // Stores the number as text; for example, setSort(3) makes getSort() return "3".
        this.sort = String.valueOf(sort);
    }

    public int getType() {
        return type;
    }

}

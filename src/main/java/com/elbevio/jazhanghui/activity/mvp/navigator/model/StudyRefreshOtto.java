/*
 * Holds a single public boolean given at construction, which stays public and mutable afterwards.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

public class StudyRefreshOtto {

    public StudyRefreshOtto(boolean isRreshMission) {
        this.isRreshMission = isRreshMission;
    }

    //是否刷新学习页面的学练考
    public boolean isRreshMission;
}

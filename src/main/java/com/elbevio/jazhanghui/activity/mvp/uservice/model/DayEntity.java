/*
 * Holds display text for a day plus four flags; all start false, isSelect explicitly and the rest
 * by Java defaults.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

public class DayEntity {
    public String text;
    //是否当前月
    public boolean isCurrentMonth;
    //是否选择
    public boolean isSelect = false;
    //是否拥有课程
    public boolean isHaveCourse;
    //是否今天
    public boolean isToday;

    public DayEntity(String text){
        this.text = text;
    }
}

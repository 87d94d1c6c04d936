/*
 * Serializable answer to a class conflict check: an int flag, a reminder text, the conflicting
 * date and the ids of the conflicting classes.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程冲突检查信息
 */
public class ClassConflictBean implements Serializable {

    public int conflictFlag;
    public String conflictRemind; //冲突提示
    public String conflictDate; //冲突日期
    public List<String> conflictClassIdList; //冲突课程id列表

    /**
     * Prints all four fields; null strings and a null list appear as "null" through string
     * concatenation.
     */
    @Override
    public String toString() {
        return "ClassConflictBean{" +
                "conflictFlag=" + conflictFlag +
                ", conflictRemind='" + conflictRemind + '\'' +
                ", conflictDate='" + conflictDate + '\'' +
                ", conflictClassIdList=" + conflictClassIdList +
                '}';
    }
}

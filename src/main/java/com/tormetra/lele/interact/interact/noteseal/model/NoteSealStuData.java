/*
 * One group in the all-students note data: a group id plus the NoteSealData entries of the
 * students in it. It is the element type of NoteSealGroupData.notes and also of the paged list in
 * NoteSealSyncScreenData.
 */
package com.tormetra.lele.interact.interact.noteseal.model;

import java.util.List;

public class NoteSealStuData {

    /** 课堂笔记分组编号 */
    private int groupId;
    /** 学生列表 */
    private List<NoteSealData> studentList;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public List<NoteSealData> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<NoteSealData> studentList) {
        this.studentList = studentList;
    }

    @Override
    public String toString() {
        return "NoteSealStuData{" +
                "groupId=" + groupId +
                ", studentList=" + studentList +
                '}';
    }

}

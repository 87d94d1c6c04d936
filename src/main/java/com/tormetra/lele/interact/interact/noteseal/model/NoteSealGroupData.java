/*
 * Gson target for the all-students note list: notes holds one NoteSealStuData per group and stays
 * null when the response body is empty.
 */
package com.tormetra.lele.interact.interact.noteseal.model;

import java.util.List;

public class NoteSealGroupData {

    /**所有学生课堂笔记数据*/
    private List<NoteSealStuData> notes;

    public List<NoteSealStuData> getNotes() {
        return notes;
    }

    public void setNotes(List<NoteSealStuData> notes) {
        this.notes = notes;
    }
}

/*
 * Gson target for the current student's own notes, filled by NoteSealLogic.getMyNoteList; numeric
 * fields stay 0 and notes stays null when the body is empty or omits them.
 */
package com.tormetra.lele.interact.interact.noteseal.model;

import java.util.List;

public class NoteSealMyData {

    /**直播编号*/
    private int liveId;
    /**获得好印章总数*/
    private int goodSealCount;
    /**本人的课堂笔记数据*/
    private List<NoteSealData> notes;

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public int getGoodSealCount() {
        return goodSealCount;
    }

    public void setGoodSealCount(int goodSealCount) {
        this.goodSealCount = goodSealCount;
    }

    public List<NoteSealData> getNotes() {
        return notes;
    }

    public void setNotes(List<NoteSealData> notes) {
        this.notes = notes;
    }
}

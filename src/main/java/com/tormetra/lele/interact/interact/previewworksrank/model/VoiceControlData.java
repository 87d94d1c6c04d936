/*
 * Payload for voice playback control: the student list, the current student and content index,
 * whether playback should run, and the content type string.
 */
package com.tormetra.lele.interact.interact.previewworksrank.model;

import java.util.List;

public class VoiceControlData {
    private List<PreviewWorkRankItemData> dataList;
    private int currStuId;
    private int currContentIndex;
    private boolean shouldPlay;
    private String contentType;

    /**
     * With this constructor, dataList and contentType stay null and the numbers stay zero until
     * set.
     */
    public VoiceControlData(){}

    /**
     * Stores the list reference as given, not a copy, so the caller's list and this object share
     * elements.
     */
    public VoiceControlData(List<PreviewWorkRankItemData> dataList, int currStuId, int currContentIndex, boolean shouldPlay, String contentType) {
        this.dataList = dataList;
        this.currStuId = currStuId;
        this.currContentIndex = currContentIndex;
        this.shouldPlay = shouldPlay;
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public List<PreviewWorkRankItemData> getDataList() {
        return dataList;
    }

    public void setDataList(List<PreviewWorkRankItemData> dataList) {
        this.dataList = dataList;
    }

    public int getCurrStuId() {
        return currStuId;
    }

    public void setCurrStuId(int currStuId) {
        this.currStuId = currStuId;
    }

    public int getCurrContentIndex() {
        return currContentIndex;
    }

    public void setCurrContentIndex(int currContentIndex) {
        this.currContentIndex = currContentIndex;
    }

    public boolean isShouldPlay() {
        return shouldPlay;
    }

    public void setShouldPlay(boolean shouldPlay) {
        this.shouldPlay = shouldPlay;
    }
}

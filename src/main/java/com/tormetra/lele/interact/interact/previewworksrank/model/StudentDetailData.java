/*
 * Payload for showing one student's work: the full student list plus which student and which
 * content item are current. Each value can be changed after construction, or set through the
 * no-argument constructor and setters.
 */
package com.tormetra.lele.interact.interact.previewworksrank.model;

import java.util.List;

/**
 * 每个学生的作品展示控制
 */
public class StudentDetailData {
    private List<PreviewWorkRankItemData> dataList;
    private int currStuId;
    /**
     * Zero when the no-argument constructor is used and no setter runs, because int fields default
     * to zero.
     */
    private int currContentIndex;

    public StudentDetailData(){}

    public StudentDetailData(List<PreviewWorkRankItemData> dataList, int currStuId, int currContentIndex) {
        this.dataList = dataList;
        this.currStuId = currStuId;
        this.currContentIndex = currContentIndex;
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
}

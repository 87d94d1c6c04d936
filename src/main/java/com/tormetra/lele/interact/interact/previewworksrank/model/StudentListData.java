/*
 * Payload for the student preview list: the entries to show and a control type string that is
 * passed through unchanged.
 */
package com.tormetra.lele.interact.interact.previewworksrank.model;

import java.util.List;

/**
 * 学生预览列表数据
 */
public class StudentListData {
    private List<PreviewWorkRankItemData> dataList;
    private String controlType;

    /**
     * Leaves both fields null until the setters run.
     */
    public StudentListData(){}

    public StudentListData(List<PreviewWorkRankItemData> dataList, String controlType) {
        this.dataList = dataList;
        this.controlType = controlType;
    }

    public List<PreviewWorkRankItemData> getDataList() {
        return dataList;
    }

    public void setDataList(List<PreviewWorkRankItemData> dataList) {
        this.dataList = dataList;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }
}

/*
 * Carries a synchronized classroom-note screen state: the selected student, three content markers
 * kept as strings, and a nested page of groups. The page reuses NoteSealStuData, so each entry is
 * a group id with its students. toString nests the inner object's own toString, giving a single
 * line for logging.
 */
package com.tormetra.lele.interact.interact.noteseal.model;

import java.util.List;

/**
 * 功能：课堂笔记同步数据
 */
public class NoteSealSyncScreenData {

    /**
     * Primitive int, so a missing value reads as 0 rather than null.
     */
    private int currStuId;
    /**
     * These three markers are held as strings; each is null when not set, and readers compare or
     * parse them themselves.
     */
    private String contentType;
    private String currContentSwitch;
    private String currContentIndex;
    /**
     * Holds one page of group data; null until set.
     */
    private NoteSealSyncScreenListData content;

    public int getCurrStuId() {
        return currStuId;
    }

    public void setCurrStuId(int currStuId) {
        this.currStuId = currStuId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCurrContentSwitch() {
        return currContentSwitch;
    }

    public void setCurrContentSwitch(String currContentSwitch) {
        this.currContentSwitch = currContentSwitch;
    }

    public String getCurrContentIndex() {
        return currContentIndex;
    }

    public void setCurrContentIndex(String currContentIndex) {
        this.currContentIndex = currContentIndex;
    }

    public NoteSealSyncScreenListData getContent() {
        return content;
    }

    public void setContent(NoteSealSyncScreenListData content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "NoteSealSyncScreenData{" +
                "currStuId=" + currStuId +
                ", contentType='" + contentType + '\'' +
                ", currContentSwitch='" + currContentSwitch + '\'' +
                ", currContentIndex='" + currContentIndex + '\'' +
                ", content=" + content +
                '}';
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing NoteSealSyncScreenData;
     * total, pageSize and pageNum stay 0 and list stays null when unset.
     */
    public class NoteSealSyncScreenListData {

        private int total;
        private int pageSize;
        private int pageNum;
        private List<NoteSealStuData> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public List<NoteSealStuData> getList() {
            return list;
        }

        public void setList(List<NoteSealStuData> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "WorksWallSyncScreenListData{" +
                    "total=" + total +
                    ", pageSize=" + pageSize +
                    ", pageNum=" + pageNum +
                    ", list=" + list +
                    '}';
        }
    }
}

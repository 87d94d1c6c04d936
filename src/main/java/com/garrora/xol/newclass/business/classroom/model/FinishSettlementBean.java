/*
 * Holds a student's settlement at the end of a class: level, points, title, name and avatar, two
 * link blocks for home and homework, and a list of per-item point records. Fields are private,
 * carry SerializedName keys equal to their names and are reached through getters and setters. The
 * nested HomeBase, HomeWorkBase and DataListItem mirror the nested JSON objects. No method does
 * more than read or assign a field, so the class keeps no invariants of its own.
 */
package com.garrora.xol.newclass.business.classroom.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FinishSettlementBean {
    /**
     * The int fields default to 0 when their key is absent, so a 0 level or subLevel cannot be
     * told apart from a missing one.
     */
    @SerializedName(value = "level")
    private int level;
    @SerializedName(value = "subLevel")
    private int subLevel;
    @SerializedName(value = "homeworkBase")
    private HomeWorkBase homeworkBase;
    @SerializedName(value = "homeBase")
    private HomeBase homeBase;
    /**
     * totalPointNum is a single stored total; no code here computes it from the points in
     * dataList.
     */
    @SerializedName(value = "totalPointNum")
    private int totalPointNum;
    @SerializedName(value = "stuId")
    private int stuId;
    @SerializedName(value = "slaveContext")
    private String slaveContext;
    /**
     * slaveContextV2 has a getter but no setter, so only deserialization or reflection fills it.
     */
    @SerializedName(value = "slaveContextV2")
    private String slaveContextV2;
    /**
     * completed has no SerializedName, so Gson maps it by its own field name by default; with no
     * setter it stays false unless filled that way.
     */
    private boolean completed;
    @SerializedName(value = "honorTitleIndex")
    private int honorTitleIndex;
    @SerializedName(value = "stuName")
    private String stuName;
    @SerializedName(value = "stuAvatar")
    private String stuAvatar;
    @SerializedName(value = "honorTitle")
    private String honorTitle;
    @SerializedName(value = "masterContext")
    private String masterContext;
    @SerializedName(value = "totalWinPinYin")
    private String totalWinPinYin;
    /**
     * dataList stays null when the key is absent, and getDataList hands that null back rather than
     * an empty list.
     */
    @SerializedName(value = "dataList")
    private List<DataListItem> dataList;

    /**
     * Getters return the stored values as they are, with no defaults for absent data beyond Java's
     * 0, false and null.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSubLevel() {
        return subLevel;
    }

    public void setSubLevel(int subLevel) {
        this.subLevel = subLevel;
    }

    public HomeWorkBase getHomeworkBase() {
        return homeworkBase;
    }

    public void setHomeworkBase(HomeWorkBase homeworkBase) {
        this.homeworkBase = homeworkBase;
    }

    public HomeBase getHomeBase() {
        return homeBase;
    }

    public void setHomeBase(HomeBase homeBase) {
        this.homeBase = homeBase;
    }

    public String getTotalWinPinYin() {
        return totalWinPinYin;
    }

    public void setTotalWinPinYin(String totalWinPinYin) {
        this.totalWinPinYin = totalWinPinYin;
    }

    public void setTotalPointNum(int totalPointNum) {
        this.totalPointNum = totalPointNum;
    }

    public int getTotalPointNum() {
        return totalPointNum;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getStuId() {
        return stuId;
    }

    public void setSlaveContext(String slaveContext) {
        this.slaveContext = slaveContext;
    }

    public String getSlaveContextV2() {
        return slaveContextV2;
    }

    public String getSlaveContext() {
        return slaveContext;
    }

    public void setDataList(List<DataListItem> dataList) {
        this.dataList = dataList;
    }

    public List<DataListItem> getDataList() {
        return dataList;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setHonorTitleIndex(int honorTitleIndex) {
        this.honorTitleIndex = honorTitleIndex;
    }

    public int getHonorTitleIndex() {
        return honorTitleIndex;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuAvatar(String stuAvatar) {
        this.stuAvatar = stuAvatar;
    }

    public String getStuAvatar() {
        return stuAvatar;
    }

    public void setHonorTitle(String honorTitle) {
        this.honorTitle = honorTitle;
    }

    public String getHonorTitle() {
        return honorTitle;
    }

    public void setMasterContext(String masterContext) {
        this.masterContext = masterContext;
    }

    public String getMasterContext() {
        return masterContext;
    }

    @Override
    public String toString() {
        // The text covers points, student, titles and the item list, each item through
        // DataListItem.toString, but leaves out level, subLevel, both link blocks, slaveContextV2
        // and completed.
        return "FinishSettlementBean{" +
                "totalPointNum=" + totalPointNum +
                ", stuId=" + stuId +
                ", slaveContext='" + slaveContext + '\'' +
                ", dataList=" + dataList +
                ", honorTitleIndex=" + honorTitleIndex +
                ", stuName='" + stuName + '\'' +
                ", stuAvatar='" + stuAvatar + '\'' +
                ", honorTitle='" + honorTitle + '\'' +
                ", masterContext='" + masterContext + '\'' +
                ", totalWinPinYin='" + totalWinPinYin + '\'' +
                '}';
    }

    /**
     * Has the same four keys and types as HomeWorkBase, but the two are separate types, so code
     * handling one cannot take the other without copying field by field.
     */
    public static class HomeBase {
        /**
         * enableShow : false
         * mobileUrl : 1234
         * pcPadUrl : 1234
         * context : 学学习习呢呢
         */

        @SerializedName(value = "context")
        private String context;
        @SerializedName(value = "mobileUrl")
        private String mobileUrl;
        @SerializedName(value = "pcPadUrl")
        private String pcPadUrl;
        /**
         * enableShow is false when the key is absent, the same value the sample above shows.
         */
        @SerializedName(value = "enableShow")
        private boolean enableShow;

        /**
         * context is the display text, while mobileUrl and pcPadUrl are separate links; choosing
         * between them is left to the caller.
         */
        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getMobileUrl() {
            return mobileUrl;
        }

        public void setMobileUrl(String mobileUrl) {
            this.mobileUrl = mobileUrl;
        }

        public String getPcPadUrl() {
            return pcPadUrl;
        }

        public void setPcPadUrl(String pcPadUrl) {
            this.pcPadUrl = pcPadUrl;
        }

        public boolean isEnableShow() {
            return enableShow;
        }

        public void setEnableShow(boolean enableShow) {
            this.enableShow = enableShow;
        }
    }

    /**
     * Holds the homework link block: a display text, separate mobile and PC/pad links, and an
     * enableShow flag that defaults to false.
     */
    public static class HomeWorkBase {
        /**
         * enableShow : false
         * mobileUrl : 1234
         * pcPadUrl : 1234
         * context : 学学习习呢呢
         */

        @SerializedName(value = "context")
        private String context;
        @SerializedName(value = "mobileUrl")
        private String mobileUrl;
        @SerializedName(value = "pcPadUrl")
        private String pcPadUrl;
        @SerializedName(value = "enableShow")
        private boolean enableShow;

        public boolean isEnableShow() {
            return enableShow;
        }

        public void setEnableShow(boolean enableShow) {
            this.enableShow = enableShow;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getMobileUrl() {
            return mobileUrl;
        }

        public void setMobileUrl(String mobileUrl) {
            this.mobileUrl = mobileUrl;
        }

        public String getPcPadUrl() {
            return pcPadUrl;
        }

        public void setPcPadUrl(String pcPadUrl) {
            this.pcPadUrl = pcPadUrl;
        }
    }

    /**
     * One entry of dataList: an id, a display text, a receive state, an int type and the points it
     * carries.
     */
    public static class DataListItem {
        @SerializedName(value = "eid")
        private String eid;
        @SerializedName(value = "context")
        private String context;
        /**
         * isReceive is a String, not a boolean, so checks on it must compare its text.
         */
        @SerializedName(value = "isReceive")
        private String isReceive;
        @SerializedName(value = "type")
        private int type;
        @SerializedName(value = "pointNum")
        private int pointNum;

        /**
         * The parameter is spelled eId but sets eid; the JSON key stays "eid".
         */
        public void setEid(String eId) {
            this.eid = eId;
        }

        public String getEid() {
            return eid;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getContext() {
            return context;
        }

        public void setIsReceive(String isReceive) {
            this.isReceive = isReceive;
        }

        public String getIsReceive() {
            return isReceive;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setPointNum(int pointNum) {
            this.pointNum = pointNum;
        }

        public int getPointNum() {
            return pointNum;
        }

        @Override
        public String toString() {
            // Labels the id eId although the field and JSON key are eid, and prints isReceive
            // without quotes.
            return "DataListItem{" +
                    "eId=" + eid +
                    ", context='" + context + '\'' +
                    ", isReceive=" + isReceive +
                    ", type=" + type +
                    ", pointNum=" + pointNum +
                    '}';
        }
    }
}

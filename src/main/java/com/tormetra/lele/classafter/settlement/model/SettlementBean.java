/*
 * Carries the settlement result that Gson fills from JSON: student identity, level and tag keys,
 * honour title, context texts and a list of task items. The settlement service defaults and checks
 * a few of these fields. It then passes the whole object to the settlement fragment inside a
 * Bundle as a Serializable, which is why this class and its nested item type both implement
 * Serializable. Apart from plain accessors, the only method is toString, which the service uses
 * when it logs the fetched result.
 */
package com.tormetra.lele.classafter.settlement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Each JSON key is named explicitly with SerializedName, so renaming a Java field does not change
 * the key Gson reads. A key absent from the JSON leaves an int at 0 and a reference at null.
 */
public class SettlementBean implements Serializable {


    @SerializedName("bigTagKeyName")
    private String bigTagKeyName;
    /**
     * When this arrives null, the settlement service replaces it with a default key before
     * deciding whether to show the panel.
     */
    @SerializedName("bigTagKey")
    private String bigTagKey;
    @SerializedName("level")
    private int level;
    @SerializedName("subLevel")
    private int subLevel;
    /**
     * The service also defaults this when it is null. An empty string from the server is kept as
     * it is and counts as empty in the service's show check.
     */
    @SerializedName("totalWinPinYin")
    private String totalWinPinYin;
    @SerializedName("totalPointNum")
    private int totalPointNum;
    @SerializedName("stuId")
    private int stuId;
    /**
     * slaveContext and slaveContextV2 are read from separate keys and stored independently, and
     * neither falls back to the other here.
     */
    @SerializedName("slaveContext")
    private String slaveContext;
    @SerializedName("slaveContextV2")
    private String slaveContextV2;
    /**
     * The service shows the settlement panel only when this list is non-null and holds at least
     * one item; otherwise the panel is skipped.
     */
    @SerializedName("dataList")
    private List<DataListItem> dataList;
    /**
     * This is stored as a plain int, so a missing value reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    @SerializedName("honorTitleIndex")
    private int honorTitleIndex;
    @SerializedName("stuName")
    private String stuName;
    @SerializedName("stuAvatar")
    private String stuAvatar;
    @SerializedName("honorTitle")
    private String honorTitle;
    @SerializedName("masterContext")
    private String masterContext;

    public String getBigTagKeyName() {
        return bigTagKeyName;
    }

    public void setBigTagKeyName(String bigTagKeyName) {
        this.bigTagKeyName = bigTagKeyName;
    }

    public String getBigTagKey() {
        return bigTagKey;
    }

    public void setBigTagKey(String bigTagKey) {
        this.bigTagKey = bigTagKey;
    }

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

    public void setSlaveContextV2(String slaveContextV2) {
        this.slaveContextV2 = slaveContextV2;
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

    /**
     * The service logs the fetched bean through this method, and dataList is printed through each
     * DataListItem's toString.
     */
    @Override
    public String toString() {
        return "FinishSettlementBean{" +
                "totalPointNum=" + totalPointNum +
                ", stuId=" + stuId +
                ", slaveContext='" + slaveContext + '\'' +
                ", slaveContextV2='" + slaveContextV2 + '\'' +
                ", dataList=" + dataList +
                ", honorTitleIndex=" + honorTitleIndex +
                ", level=" + level +
                ", bigTagKey='" + bigTagKey + '\'' +
                ", bigTagKeyName='" + bigTagKeyName + '\'' +
                ", subLevel=" + subLevel +
                ", totalWinPinYin='" + totalWinPinYin + '\'' +
                ", stuName='" + stuName + '\'' +
                ", stuAvatar='" + stuAvatar + '\'' +
                ", honorTitle='" + honorTitle + '\'' +
                ", masterContext='" + masterContext + '\'' +
                '}';
    }



    /**
     * One task item in dataList. It must be Serializable too, because the list is serialized
     * inside the outer bean when the Bundle is written.
     */
    public static class DataListItem implements Serializable {

        @SerializedName("eid")
        private String eid;

        @SerializedName("context")
        private String context;

        /**
         * This is kept as a String, not a boolean, so whatever text the server sends is stored
         * unchanged.
         */
        @SerializedName("isReceive")
        private String isReceive;

        /**
         * A missing type or pointNum reads as 0 after Gson parsing.
         */
        @SerializedName("type")
        private int type;

        @SerializedName("pointNum")
        private int pointNum;

        /**
         * The url is stored exactly as received; nothing here checks or reshapes it.
         */
        @SerializedName("url")
        private String url;

        /**
         * These four fields have no SerializedName, so Gson matches them by their Java field names
         * under its field naming policy. Renaming one of them changes the JSON key that is read.
         */
        private int afterEvaluateGameId;

        private int afterEvaluateGameTemplateId;

        private String afterEvaluateType;

        private String afterEvaluateGameTemplatePackageName;

        public String getAfterEvaluateGameTemplatePackageName() {
            return afterEvaluateGameTemplatePackageName;
        }

        public void setAfterEvaluateGameTemplatePackageName(String afterEvaluateGameTemplatePackageName) {
            this.afterEvaluateGameTemplatePackageName = afterEvaluateGameTemplatePackageName;
        }

        public int getAfterEvaluateGameId() {
            return afterEvaluateGameId;
        }

        public void setAfterEvaluateGameId(int afterEvaluateGameId) {
            this.afterEvaluateGameId = afterEvaluateGameId;
        }

        public int getAfterEvaluateGameTemplateId() {
            return afterEvaluateGameTemplateId;
        }

        public void setAfterEvaluateGameTemplateId(int afterEvaluateGameTemplateId) {
            this.afterEvaluateGameTemplateId = afterEvaluateGameTemplateId;
        }

        public String getAfterEvaluateType() {
            return afterEvaluateType;
        }

        public void setAfterEvaluateType(String afterEvaluateType) {
            this.afterEvaluateType = afterEvaluateType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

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

        /**
         * Gives each item a readable form, so the outer bean's log output shows item contents
         * instead of object references.
         */
        @Override
        public String toString() {
            return "DataListItem{" +
                    "eid='" + eid + '\'' +
                    ", context='" + context + '\'' +
                    ", isReceive='" + isReceive + '\'' +
                    ", type=" + type +
                    ", pointNum=" + pointNum +
                    ", url='" + url + '\'' +
                    ", afterEvaluateGameId=" + afterEvaluateGameId +
                    ", afterEvaluateGameTemplateId=" + afterEvaluateGameTemplateId +
                    ", afterEvaluateType='" + afterEvaluateType + '\'' +
                    '}';
        }
    }




}

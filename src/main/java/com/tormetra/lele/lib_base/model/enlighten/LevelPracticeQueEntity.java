/*
 * Gson builds this model from JSON, reading each field under the key its @SerializedName gives, so
 * a Java field can be renamed without changing the key it reads. The outer object carries the
 * level, its title and name, and the page list, and each PageListDTO carries one page's type
 * markers and ids. A key missing from the JSON leaves an int field at 0 and a String or list at
 * null. title and levelName have no setters, so only parsing fills them.
 */
package com.tormetra.lele.lib_base.model.enlighten;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a graded practice's question list (the "data" of the level practice query): the
 * practice level and its pages in order. A page is a question ("que") or a video ("video"); a
 * question page may name the video page that explains it.
 */
public class LevelPracticeQueEntity {
    @SerializedName("level")
    private int level;
    /**
     * Kept in the JSON array's order, and null rather than empty when the key is absent, so check
     * it before iterating.
     */
    @SerializedName("pageList")
    private List<PageListDTO> pageList;
    @SerializedName("title")
    private String title;
    @SerializedName("levelName")
    private String levelName;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /** The practice's title, shown in the navigation bar. */
    public String getTitle() {
        return title;
    }

    /** The level's name, shown beside the level in the navigation bar. */
    public String getLevelName() {
        return levelName;
    }

    public List<PageListDTO> getPageList() {
        return pageList;
    }

    public void setPageList(List<PageListDTO> pageList) {
        this.pageList = pageList;
    }

    /**
     * One entry of pageList. type and pageType are read from two separate keys and kept as the raw
     * strings sent; nothing here checks them against known values.
     */
    public static class PageListDTO {
        @SerializedName("type")
        private String type;
        @SerializedName("pageType")
        private String pageType;
        @SerializedName("pageId")
        private String pageId;
        /**
         * Null when the page names no video page, since Gson leaves an absent String at null.
         */
        @SerializedName("videoPageId")
        private String videoPageId;
        @SerializedName("studentAnswerState")
        private String studentAnswerState;
        /**
         * This id and the three below are plain ints, so an absent id reads as 0 and cannot be
         * told apart from an id of 0.
         */
        @SerializedName("mainQueId")
        private int mainQueId;
        @SerializedName("queId")
        private int queId;
        @SerializedName("taskId")
        private int taskId;
        @SerializedName("taskGroupId")
        private int taskGroupId;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPageType() {
            return pageType;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

        public String getPageId() {
            return pageId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        public String getVideoPageId() {
            return videoPageId;
        }

        public void setVideoPageId(String videoPageId) {
            this.videoPageId = videoPageId;
        }

        public String getStudentAnswerState() {
            return studentAnswerState;
        }

        public void setStudentAnswerState(String studentAnswerState) {
            this.studentAnswerState = studentAnswerState;
        }

        public int getMainQueId() {
            return mainQueId;
        }

        public void setMainQueId(int mainQueId) {
            this.mainQueId = mainQueId;
        }

        public int getQueId() {
            return queId;
        }

        public void setQueId(int queId) {
            this.queId = queId;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getTaskGroupId() {
            return taskGroupId;
        }

        public void setTaskGroupId(int taskGroupId) {
            this.taskGroupId = taskGroupId;
        }
    }
}

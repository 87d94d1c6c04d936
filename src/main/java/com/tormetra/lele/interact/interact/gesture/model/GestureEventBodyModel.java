/*
 * The @SerializedName keys bind the body of a gesture interaction's start event to JSON through
 * Gson. The interaction settings are nested in ExtDTO, which carries timing, question source,
 * display flags, the recognition type and the gesture list, all as strings. gestureIdentityList is
 * a plain String. No field in this file has the GestureIdentityListDTO type, so Gson never fills
 * those per-question entries while reading this body. Getters and setters only store and return
 * values.
 */
package com.tormetra.lele.interact.interact.gesture.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @description: 手势互动开始时body实体类
 */
public class GestureEventBodyModel {


    @SerializedName("liveMode")
    private String liveMode;
    @SerializedName("actId")
    private String actId;
    @SerializedName("actTempId")
    private String actTempId;
    /**
     * timestamp is a boxed Long and actTime a boxed Integer. Both stay null when their keys are
     * missing, so unboxing them needs a null check first.
     */
    @SerializedName("timestamp")
    private Long timestamp;
    /**
     * The nested settings object. It is null when the JSON has no ext key.
     */
    @SerializedName("ext")
    private ExtDTO ext;
    /**
     * Integer here, while GestureAnswerBodyModel types its actTime as Object. The same key
     * therefore reads differently in the two bodies.
     */
    @SerializedName("actTime")
    private Integer actTime;
    @SerializedName("module")
    private String module;
    @SerializedName("command")
    private String command;
    /**
     * Question ids as strings. The list is null, not empty, when the key is absent. setQueIds
     * keeps the given list reference, so later changes to that list show up in this body.
     */
    @SerializedName("queIds")
    private List<String> queIds;

    public String getLiveMode() {
        return liveMode;
    }

    public void setLiveMode(String liveMode) {
        this.liveMode = liveMode;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActTempId() {
        return actTempId;
    }

    public void setActTempId(String actTempId) {
        this.actTempId = actTempId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public ExtDTO getExt() {
        return ext;
    }

    public void setExt(ExtDTO ext) {
        this.ext = ext;
    }

    public Integer getActTime() {
        return actTime;
    }

    public void setActTime(Integer actTime) {
        this.actTime = actTime;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public List<String> getQueIds() {
        return queIds;
    }

    public void setQueIds(List<String> queIds) {
        this.queIds = queIds;
    }

    /**
     * Every setting here is a String, even the flags, times and page id. The class keeps the raw
     * text and converts nothing, so readers must parse values such as answerTime or the display
     * flags themselves.
     */
    public static class ExtDTO {
        /**
         * 答题时间
         */
        @SerializedName("answerTime")
        private String answerTime;
        /**
         * 题目来源
         */
        @SerializedName("queSource")
        private String queSource;
        /**
         * 课堂状态
         */
        @SerializedName("classroomStage")
        private String classroomStage;
        /**
         * 手势识别类型
         */
        @SerializedName("gestureIdentityType")
        private String gestureIdentityType;
        /**
         * 弹幕区域是否显示
         */
        @SerializedName("bulletCommentAreaDisplayFlag")
        private String bulletCommentAreaDisplayFlag;
        /**
         * 页码
         */
        @SerializedName("pageId")
        private String pageId;
        /**
         * 幻灯片区域是否显示
         */
        @SerializedName("slideAreaDisplayFlag")
        private String slideAreaDisplayFlag;
        /**
         * 视频区域是否显示
         */
        @SerializedName("videoAreaDisplayFlag")
        private String videoAreaDisplayFlag;
        /**
         * 题目缩略图
         */
        @SerializedName("queAbbrUrl")
        private String queAbbrUrl;
        /**
         * 手势图片和题目列表
         */
        @SerializedName("gestureIdentityList")
        private String gestureIdentityList;

        /**
         * Returns the raw string. GestureRecoverBodyModel's answer entries, by contrast, carry
         * answerTime as an Integer.
         */
        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public String getQueSource() {
            return queSource;
        }

        public void setQueSource(String queSource) {
            this.queSource = queSource;
        }

        public String getClassroomStage() {
            return classroomStage;
        }

        public void setClassroomStage(String classroomStage) {
            this.classroomStage = classroomStage;
        }

        /**
         * Returns the recognition type as raw text. If it holds one of the GestureTypeEnum codes,
         * GestureTypeEnum.getType turns it into a constant; getType returns null for any other
         * value.
         */
        public String getGestureIdentityType() {
            return gestureIdentityType;
        }

        public void setGestureIdentityType(String gestureIdentityType) {
            this.gestureIdentityType = gestureIdentityType;
        }

        /**
         * Kept as a string, like the slide and video area flags. The class defines no true/false
         * encoding for these flags.
         */
        public String getBulletCommentAreaDisplayFlag() {
            return bulletCommentAreaDisplayFlag;
        }

        public void setBulletCommentAreaDisplayFlag(String bulletCommentAreaDisplayFlag) {
            this.bulletCommentAreaDisplayFlag = bulletCommentAreaDisplayFlag;
        }

        public String getPageId() {
            return pageId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        public String getSlideAreaDisplayFlag() {
            return slideAreaDisplayFlag;
        }

        public void setSlideAreaDisplayFlag(String slideAreaDisplayFlag) {
            this.slideAreaDisplayFlag = slideAreaDisplayFlag;
        }

        public String getVideoAreaDisplayFlag() {
            return videoAreaDisplayFlag;
        }

        public void setVideoAreaDisplayFlag(String videoAreaDisplayFlag) {
            this.videoAreaDisplayFlag = videoAreaDisplayFlag;
        }

        public String getQueAbbrUrl() {
            return queAbbrUrl;
        }

        public void setQueAbbrUrl(String queAbbrUrl) {
            this.queAbbrUrl = queAbbrUrl;
        }

        /**
         * Returns the gesture and question list as one unparsed string. This class never turns it
         * into GestureIdentityListDTO objects.
         */
        public String getGestureIdentityList() {
            return gestureIdentityList;
        }

        public void setGestureIdentityList(String gestureIdentityList) {
            this.gestureIdentityList = gestureIdentityList;
        }

        /**
         * Describes one question of the gesture list: how many seconds it is shown, its id, the
         * expected gesture and the URL of the gesture image.
         */
        public static class GestureIdentityListDTO {
            /**
             * 题目显示的时间
             */
            @SerializedName("displaySecond")
            private Integer displaySecond;
            /**
             * 题目id
             */
            @SerializedName("queId")
            private String queId;
            /**
             * 题目的答案
             */
            @SerializedName("gestureIdentity")
            private String gestureIdentity;
            /**
             * 手势图片url
             */
            @SerializedName("gestureIdentityUrl")
            private String gestureIdentityUrl;

            public String getGestureIdentityUrl() {
                return gestureIdentityUrl;
            }

            public void setGestureIdentityUrl(String gestureIdentityUrl) {
                this.gestureIdentityUrl = gestureIdentityUrl;
            }

            /**
             * Display time in seconds as a boxed Integer. It is null when absent, so unboxing it
             * without a check throws NullPointerException.
             */
            public Integer getDisplaySecond() {
                return displaySecond;
            }

            public void setDisplaySecond(Integer displaySecond) {
                this.displaySecond = displaySecond;
            }

            public String getQueId() {
                return queId;
            }

            public void setQueId(String queId) {
                this.queId = queId;
            }

            /**
             * The expected gesture for this question. If it holds a GestureImageEnum code,
             * GestureImageEnum.getType maps it to a constant; otherwise getType returns null.
             */
            public String getGestureIdentity() {
                return gestureIdentity;
            }

            public void setGestureIdentity(String gestureIdentity) {
                this.gestureIdentity = gestureIdentity;
            }
        }
    }
}

/*
 * The @SerializedName keys bind this answer body for a gesture question to JSON through Gson. The
 * student's id, name, avatar and avatar frame are nested under stuInfo. Setters store values
 * exactly as given and getters return them, with no checks or defaults. Any field that was never
 * set, or is absent from the JSON, stays null.
 */
package com.tormetra.lele.interact.interact.gesture.model;

import com.google.gson.annotations.SerializedName;

/**
 * @description: 手势答题时,答案的body
 */
public class GestureAnswerBodyModel {


    /**
     * 时间戳
     */
    @SerializedName("timestamp")
    private Object timestamp;
    /**
     * actTempId
     */
    @SerializedName("actTempId")
    private Object actTempId;
    /**
     * 互动流程 id
     */
    @SerializedName("actId")
    private String actId;
    /**
     * 发送消息的时间
     */
    @SerializedName("actTime")
    private Object actTime;
    /**
     * 答案
     */
    @SerializedName("answer")
    private String answer;
    /**
     * 题目 id 列表
     */
    @SerializedName("queIds")
    private Object queIds;
    /**
     * 手势识别结果
     */
    @SerializedName("gestureIdentity")
    private String gestureIdentity;
    /**
     * 内容
     */
    @SerializedName("content")
    private Object content;
    /**
     * 答题结果,表示答题对错
     */
    @SerializedName("result")
    private String result;
    /**
     * 学生信息
     */
    @SerializedName("stuInfo")
    private StuInfoDTO stuInfo;

    /**
     * Null when no student info was set or when the JSON has no stuInfo key.
     */
    public StuInfoDTO getStuInfo() {
        return stuInfo;
    }

    public void setStuInfo(StuInfoDTO stuInfo) {
        this.stuInfo = stuInfo;
    }

    /**
     * The timestamp is typed as Object, like actTempId, actTime, queIds and content. Gson writes
     * whatever is set according to its runtime type. On reading, Gson gives a generic value, for
     * example a Double for a JSON number, so callers must not assume a Long or a String.
     */
    public Object getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    public Object getActTempId() {
        return actTempId;
    }

    public void setActTempId(Object actTempId) {
        this.actTempId = actTempId;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public Object getActTime() {
        return actTime;
    }

    public void setActTime(Object actTime) {
        this.actTime = actTime;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Also untyped: a JSON array read here arrives as a generic list. GestureEventBodyModel, by
     * contrast, declares queIds as List<String>.
     */
    public Object getQueIds() {
        return queIds;
    }

    public void setQueIds(Object queIds) {
        this.queIds = queIds;
    }

    public String getGestureIdentity() {
        return gestureIdentity;
    }

    public void setGestureIdentity(String gestureIdentity) {
        this.gestureIdentity = gestureIdentity;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    /**
     * Holds whether the answer was right as a plain string. The class does not interpret or
     * validate it.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Nested under the stuInfo key. stuId is a boxed Integer, so it is null rather than zero when
     * absent, and unboxing it then throws NullPointerException. avatarFrame is an Object and
     * follows the same generic reading as the top-level Object fields.
     */
    public static class StuInfoDTO {
        /**
         * 学生 id
         */
        @SerializedName("stuId")
        private Integer stuId;
        /**
         * 学生姓名
         */
        @SerializedName("stuName")
        private String stuName;
        /**
         * 学生头像
         */
        @SerializedName("avatar")
        private String avatar;
        /**
         * 学生头像框
         */
        @SerializedName("avatarFrame")
        private Object avatarFrame;

        public Integer getStuId() {
            return stuId;
        }

        public void setStuId(Integer stuId) {
            this.stuId = stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Object getAvatarFrame() {
            return avatarFrame;
        }

        public void setAvatarFrame(Object avatarFrame) {
            this.avatarFrame = avatarFrame;
        }
    }
}

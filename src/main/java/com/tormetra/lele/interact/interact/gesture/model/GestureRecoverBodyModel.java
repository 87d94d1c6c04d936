/*
 * The @SerializedName keys bind the body used when gesture answers are resent to JSON through
 * Gson. The body holds the interaction id, two timestamps and a list of per-question answers. Each
 * answer has an ext block with the total answer time, the gesture and its image URL. Setters store
 * values as given and getters return them. Lists and boxed numbers are null when unset or missing
 * from the JSON.
 */
package com.tormetra.lele.interact.interact.gesture.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @description: 手势补发时使用的 body model
 */
public class GestureRecoverBodyModel {

    /**
     * 发送补发会话消息时的时间戳
     */
    @SerializedName("timestamp")
    private Long timestamp;
    /**
     * 互动 id
     */

    @SerializedName("actId")
    private String actId;
    /**
     * 答题信息列表
     */
    @SerializedName("answerList")
    private List<AnswerListDTO> answerList;
    /**
     * 接收到消息时的时间戳
     */
    @SerializedName("receiveTimeStamp")
    private Long receiveTimeStamp;

    /**
     * receiveTimeStamp is the time the message was received; timestamp is the time the resend
     * message was sent. Both are boxed Longs and null when absent.
     */
    public Long getReceiveTimeStamp() {
        return receiveTimeStamp;
    }

    public void setReceiveTimeStamp(Long receiveTimeStamp) {
        this.receiveTimeStamp = receiveTimeStamp;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the stored list itself. setAnswerList keeps the reference passed in, so later
     * changes to that list show up in this body.
     */
    public List<AnswerListDTO> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerListDTO> answerList) {
        this.answerList = answerList;
    }

    /**
     * One entry per answered question. answerTime is an Integer here, whereas the start event's
     * ExtDTO carries answerTime as a string.
     */
    public static class AnswerListDTO {
        /**
         * 题目 id
         */
        @SerializedName("queId")
        private String queId;
        /**
         * 答题时间
         */
        @SerializedName("answerTime")
        private Integer answerTime;
        /**
         * 答案
         */
        @SerializedName("answer")
        private String answer;
        /**
         * 答题类型
         */
        @SerializedName("queType")
        private String queType;
        /**
         * 扩展的数据
         */
        @SerializedName("ext")
        private ExtDTO ext;

        public ExtDTO getExt() {
            return ext;
        }

        public void setExt(ExtDTO ext) {
            this.ext = ext;
        }

        public String getQueId() {
            return queId;
        }

        public void setQueId(String queId) {
            this.queId = queId;
        }

        public Integer getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(Integer answerTime) {
            this.answerTime = answerTime;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getQueType() {
            return queType;
        }

        public void setQueType(String queType) {
            this.queType = queType;
        }

        /**
         * A separate class from GestureEventBodyModel.ExtDTO, despite the same simple name. Refer
         * to it as AnswerListDTO.ExtDTO when importing or constructing it, so the two are not
         * mixed up.
         */
        public static class ExtDTO {
            /**
             * 答题总共时间
             */
            @SerializedName("totalAnswerTime")
            private Integer totalAnswerTime;
            /**
             * 手势的类型
             */
            @SerializedName("gestureIdentity")
            private String gestureIdentity;
            /**
             * 手势的图片路径
             */
            @SerializedName("gestureIdentityUrl")
            private String gestureIdentityUrl;

            public String getGestureIdentityUrl() {
                return gestureIdentityUrl;
            }

            public void setGestureIdentityUrl(String gestureIdentityUrl) {
                this.gestureIdentityUrl = gestureIdentityUrl;
            }

            public String getGestureIdentity() {
                return gestureIdentity;
            }

            public void setGestureIdentity(String gestureIdentity) {
                this.gestureIdentity = gestureIdentity;
            }

            /**
             * Null, not zero, when the key is missing. Unboxing it directly then throws
             * NullPointerException.
             */
            public Integer getTotalAnswerTime() {
                return totalAnswerTime;
            }

            public void setTotalAnswerTime(Integer totalAnswerTime) {
                this.totalAnswerTime = totalAnswerTime;
            }
        }
    }
}

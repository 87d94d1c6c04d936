/*
 * Holds a graded result made of two lists of question records, filled from the JSON keys
 * "errorQueIdList" and "extQueIdList" through the Gson field annotations. Both nested record types
 * carry the same five serialized fields. ExtQueIdListDTO adds three public fields for index,
 * answer status and correction state, which code can write directly. Each getter returns the
 * stored list reference itself, and a list stays null when its key is missing from the JSON.
 */
package com.tormetra.lele.lib_base.model.enlighten;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GradedQueEntity {
    /**
     * Stays null rather than empty when the key is absent, so callers must check for null before
     * iterating.
     */
    @SerializedName("errorQueIdList")
    private List<ErrorQueIdListDTO> errorQueIdList;
    @SerializedName("extQueIdList")
    private List<ExtQueIdListDTO> extQueIdList;

    public List<ErrorQueIdListDTO> getErrorQueIdList() {
        return errorQueIdList;
    }

    public void setErrorQueIdList(List<ErrorQueIdListDTO> errorQueIdList) {
        this.errorQueIdList = errorQueIdList;
    }

    public List<ExtQueIdListDTO> getExtQueIdList() {
        return extQueIdList;
    }

    public void setExtQueIdList(List<ExtQueIdListDTO> extQueIdList) {
        this.extQueIdList = extQueIdList;
    }

    /**
     * String concatenation prints an absent list as "null", and prints each element through that
     * element's own toString.
     */
    @Override
    public String toString() {
        return "GradedQueEntity{" +
                "errorQueIdList=" + errorQueIdList +
                ", extQueIdList=" + extQueIdList +
                '}';
    }

    /**
     * Unlike ErrorQueIdListDTO, this record adds index, answerStatus and isCorrected. Under Gson's
     * default field rules these would be read from keys of the same names. When those keys are
     * absent they keep 0 and false.
     */
    public static class ExtQueIdListDTO {
        /**
         * The boxed ids stay null when their keys are missing, so unboxing a getter result into an
         * int throws a NullPointerException.
         */
        @SerializedName("gameId")
        private Integer gameId;
        @SerializedName("gameTemplateId")
        private Integer gameTemplateId;
        @SerializedName("templateName")
        private String templateName;
        @SerializedName("studentAnswerState")
        private String studentAnswerState;
        @SerializedName("queType")
        private String queType;
        /**
         * Has no accessor, so it is read and written directly, and it holds 0 until something
         * assigns it.
         */
        public int index;
        public boolean answerStatus;  // true 作答正确
        public boolean isCorrected;   // true 批改过

        public String getQueType() {
            return queType;
        }

        public void setQueType(String queType) {
            this.queType = queType;
        }

        public Integer getGameId() {
            return gameId;
        }

        public void setGameId(Integer gameId) {
            this.gameId = gameId;
        }

        public Integer getGameTemplateId() {
            return gameTemplateId;
        }

        public void setGameTemplateId(Integer gameTemplateId) {
            this.gameTemplateId = gameTemplateId;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public String getStudentAnswerState() {
            return studentAnswerState;
        }

        public void setStudentAnswerState(String studentAnswerState) {
            this.studentAnswerState = studentAnswerState;
        }

        /**
         * Includes the three unannotated fields, so the output shows their current values
         * alongside the parsed ones.
         */
        @Override
        public String toString() {
            return "ExtQueIdListDTO{" +
                    "gameId=" + gameId +
                    ", gameTemplateId=" + gameTemplateId +
                    ", templateName='" + templateName + '\'' +
                    ", studentAnswerState='" + studentAnswerState + '\'' +
                    ", queType='" + queType + '\'' +
                    ", index=" + index +
                    ", answerStatus=" + answerStatus +
                    ", isCorrected=" + isCorrected +
                    '}';
        }
    }

    /**
     * Carries only the five serialized fields, with no index or status flags of its own.
     */
    public static class ErrorQueIdListDTO {
        @SerializedName("gameId")
        private Integer gameId;
        @SerializedName("gameTemplateId")
        private Integer gameTemplateId;
        @SerializedName("templateName")
        private String templateName;
        @SerializedName("studentAnswerState")
        private String studentAnswerState;
        @SerializedName("queType")
        private String queType;

        public String getQueType() {
            return queType;
        }

        public void setQueType(String queType) {
            this.queType = queType;
        }

        public Integer getGameId() {
            return gameId;
        }

        public void setGameId(Integer gameId) {
            this.gameId = gameId;
        }

        public Integer getGameTemplateId() {
            return gameTemplateId;
        }

        public void setGameTemplateId(Integer gameTemplateId) {
            this.gameTemplateId = gameTemplateId;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public String getStudentAnswerState() {
            return studentAnswerState;
        }

        public void setStudentAnswerState(String studentAnswerState) {
            this.studentAnswerState = studentAnswerState;
        }

        @Override
        public String toString() {
            return "ErrorQueIdListDTO{" +
                    "gameId=" + gameId +
                    ", gameTemplateId=" + gameTemplateId +
                    ", templateName='" + templateName + '\'' +
                    ", studentAnswerState='" + studentAnswerState + '\'' +
                    ", queType='" + queType + '\'' +
                    '}';
        }
    }
}

/*
 * Holds one interaction-time entry for playback: a status and last flag, a pause value, an
 * activity id with its ActInfo description and StuActHistoryInfo answer result, int start, stop
 * and finish offsets, and display and unlimited flags. Its outer fields match part of
 * AllBodyTypeBean's, and AllBodyTypeBean.ActInfo reuses this file's Ext type. ActInfo is a static
 * nested class, while StuActHistoryInfo and Ext are inner classes created through an enclosing
 * instance of this model. Only ActInfo.getVersion does more than return a field; every other
 * accessor reads or writes its field directly.
 */
package com.garrora.xol.online.playback.common.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with only the implicit no-argument constructor, so fields hold Java defaults until
 * setters run.
 */
public class PlayBackInteractionTimesModel implements Serializable {
    /**
     * Starts false; the isLast and setLast pair names the bean property last.
     */
    private boolean isLast = false;

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    private String status;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * pause is an int, so an unset value reads 0 just like an explicit 0.
     */
    private int pause;
    private String actId;

    private ActInfo actInfo;

    private StuActHistoryInfo stuActHistoryInfo;

    public void setPause(int pause) {
        this.pause = pause;
    }

    public int getPause() {
        return this.pause;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActId() {
        return this.actId;
    }

    public void setActInfo(ActInfo actInfo) {
        this.actInfo = actInfo;
    }

    public ActInfo getActInfo() {
        return this.actInfo;
    }

    public void setStuActHistoryInfo(StuActHistoryInfo stuActHistoryInfo) {
        this.stuActHistoryInfo = stuActHistoryInfo;
    }

    public StuActHistoryInfo getStuActHistoryInfo() {
        return this.stuActHistoryInfo;
    }

    /**
     * Non-static inner class, so instances are built as model.new StuActHistoryInfo() and keep a
     * reference to that enclosing model; correctRate and score read 0 when unset, the same as a
     * real zero.
     */
    public class StuActHistoryInfo implements Serializable {
        private String actType;
        private String answerState;
        private int correctRate;

        public String getProtocolVersion() {
            return protocolVersion;
        }

        public void setProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
        }

        private String protocolVersion;

        public String getVoiceType() {
            return voiceType;
        }

        public void setVoiceType(String voiceType) {
            this.voiceType = voiceType;
        }

        private String voiceType;
        private int score;

        public String getActType() {
            return this.actType;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public String getAnswerState() {
            return this.answerState;
        }

        public void setAnswerState(String answerState) {
            this.answerState = answerState;
        }

        public int getCorrectRate() {
            return this.correctRate;
        }

        public void setCorrectRate(int correctRate) {
            this.correctRate = correctRate;
        }

        public int getScore() {
            return this.score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    /**
     * Plain int offsets with no ordering check between start, stop and finish; unset ones read 0,
     * which a caller cannot tell from a real offset of 0.
     */
    private int startOffset;
    private int stopOffset;
    private int finishOffset;
    private boolean isInteractDisplay;//互动块是否显示
    private boolean unlimited;

    public int getStartOffset() {
        return this.startOffset;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public int getStopOffset() {
        return this.stopOffset;
    }

    public void setStopOffset(int stopOffset) {
        this.stopOffset = stopOffset;
    }

    public int getFinishOffset() {
        return this.finishOffset;
    }

    public void setFinishOffset(int finishOffset) {
        this.finishOffset = finishOffset;
    }

    public boolean isInteractDisplay() {
        return isInteractDisplay;
    }

    public void setInteractDisplay(boolean interactDisplay) {
        isInteractDisplay = interactDisplay;
    }

    /**
     * Uses a get prefix on a primitive boolean, so bean tools see a property named unlimited; it
     * reads false until set.
     */
    public boolean getUnlimited() {
        return unlimited;
    }

    public void setUnlimited(boolean unlimited) {
        this.unlimited = unlimited;
    }


    /**
     * Static nested, so it can be created and passed without an outer model, unlike the Ext type
     * its ext field holds.
     */
    public static class ActInfo implements Serializable {
        private String actId;
        private int actTime;
        private String actType;

        private String actTempId;

        // 未设置版本时默认 "0.0"
        public String getVersion() {
            // isEmpty treats null and "" alike and the default is stored back: with version null
            // the first call saves and returns "0.0", and the field keeps "0.0" afterwards, so
            // this getter never returns null or empty.
            if (TextUtils.isEmpty(version)) {
                version = "0.0";
            }
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        private String version;

        public Ext getExt() {
            return ext;
        }

        /**
         * Takes this class's inner Ext, so a value must first be built from some
         * PlayBackInteractionTimesModel instance as model.new Ext(), even though ActInfo itself is
         * static.
         */
        public void setExt(Ext ext) {
            this.ext = ext;
        }

        private Ext ext;
        private List<String> queIds;

        /**
         * Keeps the caller's list itself, not a copy, so later changes to it show through
         * getQueIds.
         */
        public void setQueIds(List<String> queIds) {
            this.queIds = queIds;
        }

        public List<String> getQueIds() {
            return queIds;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getActId() {
            return this.actId;
        }

        public void setActTime(int actTime) {
            this.actTime = actTime;
        }

        public int getActTime() {
            return this.actTime;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public String getActType() {
            return this.actType;
        }

        public void setActTempId(String actTempId) {
            this.actTempId = actTempId;
        }

        public String getActTempId() {
            return this.actTempId;
        }
    }

    /**
     * Inner class holding six string settings with no parsing or defaults; answerTime stays a
     * String, so any numeric use needs conversion by the caller.
     */
    public class Ext implements Serializable {
        private String actMode;
        private String answerTime;
        private String pointNecessary;
        private String queSource;
        private String analysisNecessary;
        private String timerMode;

        public String getQueSource() {
            return queSource;
        }

        public void setQueSource(String queSource) {
            this.queSource = queSource;
        }

        //是否需要讲解
        public void setAnalysisNecessary(String analysisNecessary) {
            this.analysisNecessary = analysisNecessary;
        }

        public String getAnalysisNecessary() {
            return analysisNecessary;
        }

        public void setTimerMode(String timerMode) {
            this.timerMode = timerMode;
        }

        public String getTimerMode() {
            return timerMode;
        }

        //是否需要讲重难点
        public void setPointNecessary(String pointNecessary) {
            this.pointNecessary = pointNecessary;
        }

        public String getPointNecessary() {
            return pointNecessary;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setActMode(String actMode) {
            this.actMode = actMode;
        }

        public String getActMode() {
            return actMode;
        }
    }
}

/*
 * Holds one entry of playback data as a mutable bean: timing offsets, an activity id with nested
 * descriptions, the student's answer results, mark times, and courseware, paper and class
 * references, each read and written through its own getter and setter. Three nested types carry
 * the detail: Ext for string settings, the static ActInfo for activity details, and the inner
 * StuActHistoryInfo for answer results. Nothing relates one field to another or checks values, and
 * only ActInfo.getVersion and getClassStatus do more than return a field. Wrapper-typed fields
 * stay null when unset, while primitive ones read 0 or false.
 */
package com.garrora.xol.online.playback.common.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field at its Java
 * default until setters run; unlike PlayBackInteractionTimesModel, this outer class does not
 * implement Serializable.
 */
public class AllBodyTypeBean {
    /**
     * Set to false explicitly, which matches the default; the isLast and setLast pair makes the
     * bean property last, not isLast.
     */
    private boolean isLast = false;

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    /**
     * Plain String with no allowed values enforced here; it is null until set.
     */
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
    private String coursewarePage;
    private int actTime;
    /**
     * Boxed, so it is null until set; unboxing it, as in if (getDelete()), throws
     * NullPointerException, so callers test it with Boolean.TRUE.equals.
     */
    private Boolean delete;//是否已删除
    private Long duration;
    private String version;
    private Ext ext;
    /**
     * fromOffset and toOffset are boxed Longs held apart from the int startOffset, stopOffset and
     * finishOffset further down; nothing links the two sets or checks that fromOffset is at most
     * toOffset.
     */
    private Long fromOffset;
    private Long index;
    private String interactType;
    private String interactionName;
    private List<String> queIds;
    private String templateId;
    private Long toOffset;
    /**
     * Boxed like duration and index, so null means never set, and unboxing a null Integer throws
     * NullPointerException.
     */
    private Integer type;

    public void setCoursewarePage(String coursewarePage) {
        this.coursewarePage = coursewarePage;
    }

    public String getCoursewarePage() {
        return coursewarePage;
    }

    public int getActTime() {
        return actTime;
    }

    public void setActTime(int actTime) {
        this.actTime = actTime;
    }

    public Boolean getDelete() {
        return delete;
    }

    public void setDelete(Boolean delete) {
        this.delete = delete;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Ext getExt() {
        return ext;
    }

    public void setExt(Ext ext) {
        this.ext = ext;
    }

    public Long getFromOffset() {
        return fromOffset;
    }

    public void setFromOffset(Long fromOffset) {
        this.fromOffset = fromOffset;
    }

    public Long getIndex() {
        return index;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public String getInteractType() {
        return interactType;
    }

    public void setInteractType(String interactType) {
        this.interactType = interactType;
    }

    public String getInteractionName() {
        return interactionName;
    }

    public void setInteractionName(String interactionName) {
        this.interactionName = interactionName;
    }

    public List<String> getQueIds() {
        return queIds;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getQueIds; null is stored as is.
     */
    public void setQueIds(List<String> queIds) {
        this.queIds = queIds;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public Long getToOffset() {
        return toOffset;
    }

    public void setToOffset(Long toOffset) {
        this.toOffset = toOffset;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }


    /**
     * Non-static inner class, so each instance belongs to an enclosing AllBodyTypeBean and is
     * created as bean.new Ext(); its six settings are plain strings with no parsing or defaults,
     * and it is a separate type from PlayBackInteractionTimesModel.Ext despite having the same
     * fields.
     */
    public class Ext implements Serializable{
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
    /**
     * pause and the activity fields below follow the shape of PlayBackInteractionTimesModel, but
     * the nested ActInfo and StuActHistoryInfo types here are this class's own and are not
     * interchangeable with that model's.
     */
    private int pause;
    private String actId;

    private ActInfo actInfo;

    private StuActHistoryInfo stuActHistoryInfo;

    public void setPause(int pause){
        this.pause = pause;
    }
    public int getPause(){
        return this.pause;
    }
    public void setActId(String actId){
        this.actId = actId;
    }
    public String getActId(){
        return this.actId;
    }
    public void setActInfo(ActInfo actInfo){
        this.actInfo = actInfo;
    }
    public ActInfo getActInfo(){
        return this.actInfo;
    }
    public void setStuActHistoryInfo(StuActHistoryInfo stuActHistoryInfo){
        this.stuActHistoryInfo = stuActHistoryInfo;
    }
    public StuActHistoryInfo getStuActHistoryInfo(){
        return this.stuActHistoryInfo;
    }

    /**
     * Static nested, so it can be built without an outer bean; its ext field uses
     * PlayBackInteractionTimesModel.Ext, which is an inner class of that model, so filling it
     * needs some PlayBackInteractionTimesModel instance to construct the Ext.
     */
    public static class ActInfo implements Serializable{
        private String actId;
        private int actTime;
        private String actType;
        private String actTempId;
        private String version;
        private PlayBackInteractionTimesModel.Ext ext;
        private List<String> queIds;

        // 未设置版本时默认 "0.0"
        public String getVersion() {
            // TextUtils.isEmpty is true for both null and "", and the default is written back into
            // the field: with version "" the first call stores and returns "0.0", and every later
            // read sees "0.0" until setVersion replaces it.
            if (TextUtils.isEmpty(version)) {
                version = "0.0";
            }
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public PlayBackInteractionTimesModel.Ext getExt() {
            return ext;
        }

        public void setExt(PlayBackInteractionTimesModel.Ext ext) {
            this.ext = ext;
        }

        public void setQueIds(List<String> queIds){
            this.queIds = queIds;
        }
        public List<String> getQueIds(){
            return this.queIds;
        }
        public void setActId(String actId){
            this.actId = actId;
        }
        public String getActId(){
            return this.actId;
        }
        public void setActTime(int actTime){
            this.actTime = actTime;
        }
        public int getActTime(){
            return this.actTime;
        }
        public void setActType(String actType){
            this.actType = actType;
        }
        public String getActType(){
            return this.actType;
        }
        public void setActTempId(String actTempId){
            this.actTempId = actTempId;
        }
        public String getActTempId(){
            return this.actTempId;
        }
    }

    /**
     * Inner, not static, so it is created as bean.new StuActHistoryInfo(); correctRate and score
     * are ints that read 0 when unset, which cannot be told apart from a real zero.
     */
    public class StuActHistoryInfo implements Serializable{
        private String actType;
        private String answerState;
        private int correctRate;
        private String protocolVersion;

        public String getProtocolVersion() {
            return protocolVersion;
        }

        public void setProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
        }

        public String getVoiceType() {
            return voiceType;
        }

        public void setVoiceType(String voiceType) {
            this.voiceType = voiceType;
        }

        private String voiceType;
        private int score;
        public void setActType(String actType){
            this.actType = actType;
        }
        public String getActType(){
            return this.actType;
        }
        public void setAnswerState(String answerState){
            this.answerState = answerState;
        }
        public String getAnswerState(){
            return this.answerState;
        }
        public void setCorrectRate(int correctRate){
            this.correctRate = correctRate;
        }
        public int getCorrectRate(){
            return this.correctRate;
        }
        public void setScore(int score){
            this.score = score;
        }
        public int getScore(){
            return this.score;
        }

    }
    /**
     * These read 0 when never set, and no ordering among start, stop and finish is checked.
     */
    private int startOffset;
    private int stopOffset;
    private int finishOffset;
    private boolean isInteractDisplay;//互动块是否显示
    private boolean unlimited;

    public void setStartOffset(int startOffset){
        this.startOffset = startOffset;
    }
    public int getStartOffset(){
        return this.startOffset;
    }
    public void setStopOffset(int stopOffset){
        this.stopOffset = stopOffset;
    }
    public int getStopOffset(){
        return this.stopOffset;
    }
    public void setFinishOffset(int finishOffset){
        this.finishOffset = finishOffset;
    }
    public int getFinishOffset(){
        return this.finishOffset;
    }

    public boolean isInteractDisplay() {
        return isInteractDisplay;
    }

    public void setInteractDisplay(boolean interactDisplay) {
        isInteractDisplay = interactDisplay;
    }

    /**
     * Uses a get prefix on a primitive boolean, so bean tools still see a property named
     * unlimited; it reads false until set.
     */
    public boolean getUnlimited() {
        return unlimited;
    }

    public void setUnlimited(boolean unlimited) {
        this.unlimited = unlimited;
    }

    /**
     * Boxed, so null when never set, unlike the int offsets above that read 0.
     */
    private Long offsetTime;

    public void setOffsetTime(Long offsetTime) {
        this.offsetTime = offsetTime;
    }

    public Long getOffsetTime() {
        return offsetTime;
    }
    private int videoType;
    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }
    public int getVideoType(){
        return videoType;
    }
    private String previewPictureUrl;
    public void setPreviewPictureUrl(String previewPictureUrl) {
        this.previewPictureUrl = previewPictureUrl;
    }
    public String getPreviewPictureUrl() {
        return previewPictureUrl;
    }

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }


    /**
     * numId is an int and id a String, stored and set independently; nothing keeps them
     * consistent.
     */
    private int numId;

    public int getNumId() {
        return numId;
    }

    public void setNumId(int numId) {
        this.numId = numId;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String paperId;

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    /**
     * paperPage is an int defaulting to 0, while coursewarePage above is a String; the two are
     * unrelated fields.
     */
    private int paperPage;

    public int getPaperPage() {
        return paperPage;
    }

    public void setPaperPage(int paperPage) {
        this.paperPage = paperPage;
    }

    private String coursewareId;

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    /**
     * 标记
     */
    private int markType;
    /**
     * markTime, markRealTime and the two calculated times are independent longs that read 0 until
     * set; nothing here derives a calculated value from its raw one, so whoever fills the bean
     * must set each.
     */
    private String markTypeName;
    private long markTime;
    private long markRealTime;
    private long calculatedMarkTime;
    private long calculatedMarkRealTime;

    public int getMarkType() {
        return markType;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public String getMarkTypeName() {
        return markTypeName;
    }

    public void setMarkTypeName(String markTypeName) {
        this.markTypeName = markTypeName;
    }

    public long getMarkTime() {
        return markTime;
    }

    public void setMarkTime(long markTime) {
        this.markTime = markTime;
    }

    public long getMarkRealTime() {
        return markRealTime;
    }

    public void setMarkRealTime(long markRealTime) {
        this.markRealTime = markRealTime;
    }

    public long getCalculatedMarkTime() {
        return calculatedMarkTime;
    }

    public void setCalculatedMarkTime(long calculatedMarkTime) {
        this.calculatedMarkTime = calculatedMarkTime;
    }

    public long getCalculatedMarkRealTime() {
        return calculatedMarkRealTime;
    }

    public void setCalculatedMarkRealTime(long calculatedMarkRealTime) {
        this.calculatedMarkRealTime = calculatedMarkRealTime;
    }


    /**
     * 缩略图
     */
    private String coursewareScreenshotUrl;

    public String getCoursewareScreenshotUrl() {
        return coursewareScreenshotUrl;
    }

    public void setCoursewareScreenshotUrl(String coursewareScreenshotUrl) {
        this.coursewareScreenshotUrl = coursewareScreenshotUrl;
    }

    //班级课状态
    private String classStatus;

    public String getClassStatus() {
        // Turns null into "" only on read; the field stays null, so after setClassStatus(null)
        // this returns "" while no empty string is stored.
        return classStatus==null?"":classStatus;
    }

    public void setClassStatus(String classStatus) {
        this.classStatus = classStatus;
    }
}

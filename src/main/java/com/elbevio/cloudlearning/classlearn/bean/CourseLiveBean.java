/*
 * Serializable data holder for one lesson entry. It holds ids, a name, display and live time
 * windows in milliseconds, an icon, a thumbnail, audit status and URL, progress, a resource id, a
 * video type and a nested accompany object. Most fields are private with plain getters and
 * setters, but liveType, emergencyUrl and timeDisplayDTO are public fields. Integer and String
 * constants give names to status codes and video type values. The numeric fields use boxed Integer
 * and Long, so any of them can be null.
 */
package com.elbevio.cloudlearning.classlearn.bean;

import java.io.Serializable;
import java.util.List;

public class CourseLiveBean implements Serializable {
    /**自习教室课节状态-待学习**/
    public static final int STATUS_STUDY_ROOM_GO_STUDY = 61;
    /** 自习教室课节状态-即将开课**/
    public static final int STATUS_STUDY_ROOM_NOT_START = 60;
    /**自习教室课节状态-已完成**/
    public static final int STATUS_STUDY_ROOM_FINISH = 62;
    /**自习教室课节状态-未解锁**/
    public static final int STATUS_STUDY_ROOM_LOCK = 66;
    /* videoClassType类型*/
    public static final String TYPE_STUDY_HALL = "studyHall";
    /* videoClassType类型*/
    public static final String TYPE_NORMAL_PLAYBACK = "normal_playback";
    /**
     * These are further video type strings alongside the two above. Since they are Strings,
     * compare them with equals.
     */
    public static final String TYPE_RECORD_CLASS_SKU = "record_class_sku";
    public static final String TYPE_REAL_RECORD = "real_record";
    /**
     * This is a primitive long, so it reads 0 when never set, not null.
     */
    public long liveType;
    public String emergencyUrl;
    /****自习教室相关属性开始****/
    //timeDisplay: String – 课节状态（显示在时间位置）
    //uiList: –  课节状态列表
    //   highlightTxt: String – 课节状态文案
    //   colourTxt: String – 课节状态文案颜色
    public  TimeDisplayDTO timeDisplayDTO;
    private String studyRoomCurriculumId;
    /**标题左侧数字 数据来自自习教室课节序号**/
    private Integer studyRoomCurriculumNo;
    /**
     * 课程名称
     */
    private String name;
    /**
     * 班级课程ID
     */
    private String classCourseId;
    /**
     * 章节ID
     */
    private String chapterId;
    /**
     * 视频状态
     */
    private Integer videoStatus;
    /**
     * 显示开始时间，毫秒数
     */
    private Long showStartTime;
    /**
     * 显示结束时间，毫秒数
     */
    private Long showEndTime;
    /**
     * 图标ID
     */
    private String iconId;
    /**
     * 图标地址
     */
    private String iconUrl;
    /**
     * 直播开始时间，毫秒数
     */
    private Long startTime;
    /**
     * 直播结束时间，毫秒数
     */
    private Long endTime;
    /**
     * 是否分段
     */
    private boolean segmentsFlag;
    /**
     * 缩略图
     */
    private String thumbnail;
    /**
     * 直播录播审核状态
     */
    private Integer videoAuditStatus;

    /**
     * 陪学带学数据
     */
    private AccompanyBean accompany;
    /**
     * 视频进度
     */
    private String rateProcess;

    /**
     * 资源id
     */
    private String resourceId;
    /**
     * 视频的类型，同视频播放视频类型一致
     */
    private String videoClassType;
    /**是否开启自习教室**/
    private Integer isOpenStudyRoom;

    /** 审核视频地址**/
    private String videoAuditUrl;

    /**
     * This is a primitive boolean, so it is false until set, unlike the boxed fields.
     */
    private boolean weakenButtonStatus;

    /**
     * The getter uses the get prefix even though the field is a primitive boolean, unlike
     * isSegmentsFlag.
     */
    public boolean getWeakenButtonStatus() {
        return weakenButtonStatus;
    }

    public void setWeakenButtonStatus(boolean weakenButtonStatus) {
        this.weakenButtonStatus = weakenButtonStatus;
    }

    public Integer getStudyRoomCurriculumNo() {
        return studyRoomCurriculumNo;
    }

    public void setStudyRoomCurriculumNo(Integer studyRoomCurriculumNo) {
        this.studyRoomCurriculumNo = studyRoomCurriculumNo;
    }

    public String getStudyRoomCurriculumId() {
        return studyRoomCurriculumId;
    }

    public void setStudyRoomCurriculumId(String studyRoomCurriculumId) {
        this.studyRoomCurriculumId = studyRoomCurriculumId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassCourseId() {
        return classCourseId;
    }

    public void setClassCourseId(String classCourseId) {
        this.classCourseId = classCourseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * Returns null when unset. Unboxing that null into an int throws a NullPointerException.
     */
    public Integer getVideoStatus() {
        return videoStatus;
    }

    /**
     * The finishStatus field is declared further down, after these accessors. Field placement has
     * no effect on behaviour.
     */
    public Integer getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(Integer finishStatus) {
        this.finishStatus = finishStatus;
    }

    /**
     * 完成任务状态
     */
    private Integer finishStatus;

    public void setVideoStatus(Integer videoStatus) {
        this.videoStatus = videoStatus;
    }

    /**
     * The value is in milliseconds. Being a boxed Long, it is null when unset.
     */
    public Long getShowStartTime() {
        return showStartTime;
    }

    public void setShowStartTime(Long showStartTime) {
        this.showStartTime = showStartTime;
    }

    public Long getShowEndTime() {
        return showEndTime;
    }

    public void setShowEndTime(Long showEndTime) {
        this.showEndTime = showEndTime;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns false unless set.
     */
    public boolean isSegmentsFlag() {
        return segmentsFlag;
    }

    public void setSegmentsFlag(boolean segmentsFlag) {
        this.segmentsFlag = segmentsFlag;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Integer getVideoAuditStatus() {
        return videoAuditStatus;
    }

    public void setVideoAuditStatus(Integer videoAuditStatus) {
        this.videoAuditStatus = videoAuditStatus;
    }

    /**
     * Returns the nested object itself, so changes made through it affect this bean.
     */
    public AccompanyBean getAccompany() {
        return accompany;
    }

    public void setAccompany(AccompanyBean accompany) {
        this.accompany = accompany;
    }

    public String getRateProcess() {
        return rateProcess;
    }

    public void setRateProcess(String rateProcess) {
        this.rateProcess = rateProcess;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getVideoClassType() {
        return videoClassType;
    }

    public void setVideoClassType(String videoClassType) {
        this.videoClassType = videoClassType;
    }

    public Integer getIsOpenStudyRoom() {
        return isOpenStudyRoom;
    }

    public void setIsOpenStudyRoom(Integer isOpenStudyRoom) {
        this.isOpenStudyRoom = isOpenStudyRoom;
    }

    public String getVideoAuditUrl() {
        return videoAuditUrl;
    }

    public void setVideoAuditUrl(String videoAuditUrl) {
        this.videoAuditUrl = videoAuditUrl;
    }
    /**
     * This class is static and Serializable, so it can be serialized as a field of the outer bean.
     * The list stored in uiList must also be of a serializable type.
     */
    public static class TimeDisplayDTO implements Serializable {
        public String timeDisplay;
        public List<UiListDTO> uiList;

    }

    /**
     * Each entry pairs a piece of text with its colour, both stored as strings.
     */
    public static class UiListDTO implements Serializable {
        public String highlightTxt;
        public String colourTxt;
    }
}

/*
 * Lists the course kinds, each with a fixed name string returned by getName. The is... methods
 * test the kind by comparing that name with the names of chosen constants. All names are distinct,
 * so each test is true for exactly the constants it names.
 */
package com.tormetra.lele.lib_base.business.global;

public enum CourseStatusType {
    /**
     * 直播课
     */
    LIVE_CLASS("live"),

    /**
     * 自习室类型
     */
    STUDY_ROOM("studyHall"),

    /**
     * 回放
     */
    PLAYBACK("playback"),

    /**
     * 录课
     */
    RECORD_LESSON("record"),

    /**
     * 引流课
     */
    INTRODUCTORY_LESSON("introductoryLesson"),

    /**
     * 课后练习课
     */
    CLASS_AFTER_EXERCISE("classAfterExercise"),

    /**
     * 中班直播课
     */
    ENLIGHTEN_MIDDLE_CLASS("enlightenMiddleClass"),

    /**
     * Its name is "_unknown", so every is... check returns false for it.
     */
    UNKNOWN("_unknown")
    ;


    /**
     * 课程类型名称
     */
    private final String courseStatusName;

    public String getName() {
        return courseStatusName;
    }

    CourseStatusType(String courseStatusTypeName) {
        this.courseStatusName = courseStatusTypeName;
    }

    /**
     * True for PLAYBACK and RECORD_LESSON only; isPlaybackTypeLesson and isRecordLesson each test
     * one of them.
     */
    public boolean isPlaybackOrRecordLesson() {
        return PLAYBACK.getName().equals(getName()) ||
                RECORD_LESSON.getName().equals(getName());
    }

    public boolean isPlaybackTypeLesson() {
        return PLAYBACK.getName().equals(getName());
    }

    public boolean isRecordLesson() {
        return RECORD_LESSON.getName().equals(getName());
    }

    public boolean isStudyHallLesson() {
        return STUDY_ROOM.getName().equals(getName());
    }

    public boolean isIntroductoryLesson() {
        return INTRODUCTORY_LESSON.getName().equals(getName());
    }
    /**
     * True for LIVE_CLASS and STUDY_ROOM only; ENLIGHTEN_MIDDLE_CLASS returns false here and in
     * isLiveLesson.
     */
    public boolean isLiveOrStudyHallLesson() {
        return LIVE_CLASS.getName().equals(getName()) ||
                STUDY_ROOM.getName().equals(getName());
    }

    public boolean isLiveLesson(){
        return LIVE_CLASS.getName().equals(this.getName());
    }

}

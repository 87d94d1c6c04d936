/*
 * Plain holder of after-class exercise launch parameters, all public strings, filled from the keys
 * of the same name in the intent's "ext" JSON and then read by the data and download managers.
 * When the data manager fills it, a missing key becomes an empty string from optString, not null.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.model;

/**
 * 课后练习页面intent参数
 */

public class ClassAfterExerciseIntentModel {
    public String branchId;
    public String cityCode;
    public String curriculumId;
    public String curriculumNo;
    public String productId;
    public String stdCourseId;
    public String stdGrade;
    public String classId;
    public String liveId;
    /**
     * Parsed as an integer into the global UserInfo when non-empty; a non-numeric value skips the
     * avatar and token setup there.
     */
    public String stuId;
    //课后练习类型
    public String questionType;
    public String questionName;
    public String queId;
    //作业自增ID
    public String questionAfterClassId;
    /**
     * homeworkId, version and queId are the three arguments of the resource-list request in the
     * download manager.
     */
    public String homeworkId;
    public String version;
    //视频播放地址
    public String videoPlayerUrl;
    //原始的ext字符串
    public String originalExtString;
    //进入课后练习的教室类型
    public String stdClassroomMode;
    public String taskId;
    public String taskGroupId;
    //表达练习状态
    public String practiceType;
    //用户信息
    public String userInfo;
    //表达练习学科
    public String stdSubject;
    //老师ID
    public String lecturerId;
    //直播类型
    public String liveType;
    //辅导老师ID
    public String tutorId;

    @Override
    public String toString() {
        // Used in the download log line; lists the fields from branchId through userInfo, each
        // single-quoted, so an unset field prints as 'null'.
        return "ClassAfterExerciseIntentModel{" +
                "branchId='" + branchId + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", curriculumId='" + curriculumId + '\'' +
                ", curriculumNo='" + curriculumNo + '\'' +
                ", productId='" + productId + '\'' +
                ", stdCourseId='" + stdCourseId + '\'' +
                ", stdGrade='" + stdGrade + '\'' +
                ", classId='" + classId + '\'' +
                ", liveId='" + liveId + '\'' +
                ", stuId='" + stuId + '\'' +
                ", questionType='" + questionType + '\'' +
                ", questionName='" + questionName + '\'' +
                ", queId='" + queId + '\'' +
                ", questionAfterClassId='" + questionAfterClassId + '\'' +
                ", homeworkId='" + homeworkId + '\'' +
                ", version='" + version + '\'' +
                ", videoPlayerUrl='" + videoPlayerUrl + '\'' +
                ", originalExtString='" + originalExtString + '\'' +
                ", stdClassroomMode='" + stdClassroomMode + '\'' +
                ", taskId='" + taskId + '\'' +
                ", taskGroupId='" + taskGroupId + '\'' +
                ", practiceType='" + practiceType + '\'' +
                ", userInfo='" + userInfo + '\'' +
                '}';
    }
}

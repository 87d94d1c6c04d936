/*
 * Plain data holder for launch parameters read from the ext JSON extra; all fields are public and
 * mutable and are assigned directly by the view model's parser.
 */
package com.tormetra.lele.enlighten.init.vm;

public class CommonIntentModel {
    public String branchId;
    public String cityCode;
    public String curriculumId;
    public String curriculumNo;
    public String productId;
    public String stdCourseId;
    public String stdGrade;
    public String classId;
    public String liveId;
    public String lang;
    public String terminal;
    public String version;
    public String stuId;
    public String stdClassId;
    public String stdSubject;
    public String lecturerId; //老师
    public String liveType;
    public String tutorId;
    public String token;
    public String expireTime;
    public String stdClassroomMode;
    public String homeworkId;
    public String videoPlayerUrl; //回看链接
    public String queId;

    /**
     * Holds the ext JSON after lang, version, terminal and stdClassId were written into it, not
     * the unchanged input.
     */
    public String originalExtString;//端外原始数据
    public String online_trace_id; // 埋点字段

    public String practiceType;//练习类型
    public String practiceSection;//练习环节
    public String questionAfterClassId;
    public String questionType;//随课做题类型
    public String questionName;//随课做题名称
    public String userInfo;
    /**
     * Filled via optInt, so a missing key gives 0.
     */
    public int level;// 级别

    public String slideId;
    public int slideVersion;

    public String taskGroupId;
    public String taskId;

    public CommonIntentModel() {
    }
}

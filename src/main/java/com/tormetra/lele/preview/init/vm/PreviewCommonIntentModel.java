/*
 * Holds the launch parameters of a preview class as PreviewClassVM reads them from the intent's
 * "ext" JSON, before it copies them into AppGlobal objects and request headers. Fields filled
 * there with optString hold "" rather than null when a key is absent.
 */
package com.tormetra.lele.preview.init.vm;

public class PreviewCommonIntentModel {

    /**
     * 全链路跟踪id
     */
    public String online_trace_id;

    public String token;

    /**
     * 分校id
     */
    public String branchId;

    /**
     * 城市编码
     */
    public String cityCode;

    public String curriculumId;

    public String curriculumNo;

    /**
     * 产品id
     */
    public String productId;

    /**
     * 学生课程包id
     */
    public String stdCourseId;

    /**
     * 学生年级
     */
    public String stdGrade;

    /**
     * 班级id
     */
    public String classId;

    /**
     * 直播课id
     */
    public String liveId;

    /**
     * 学生id
     */
    public String stuId;

    /**
     * Resolved to classId when ext has no stdClassId, before it reaches CourseInfo, ClassInfo and
     * the headers.
     */
    public String stdClassId;

    /**
     * 学科
     */
    public String stdSubject;

    /**
     * 过期时间
     */
    public String expireTime;

    /**
     * 语言
     */
    public String lang;

    /**
     * 终端
     */
    public String terminal;

    /**
     * 版本号
     */
    public String version;

    //直播间类型
    public String liveType;

    public String tutorId;

    //用户信息
    public String userInfo;

    //老师id
    public String lecturerId;

    public String videoPlayerUrl;

    public String queId;

    /**
     * etj学生课堂模式
     */
    public String stdClassroomMode;

    /**
     * 课后问题
     */
    public String questionAfterClassId;
    /**
     * 课后问题类型
     */
    public String questionType;

    public String questionName;

    public String homeworkId;

    /**
     * 练习类型
     */
    public String practiceType;

    public String taskGroupId;

    /**
     * Kept as a string and copied into CourseTask, while the network requests take an int taskId.
     */
    public String taskId;

    /**
     * 0 when ext lacks a numeric level; copied into CourseInfo.level.
     */
    public int level;

    /**
     * 资源ID
     */
    public String slideId;

    /**
     * 资源版本
     */
    public int slideVersion;

    /**
     * 练习section
     */
    public String practiceSection;

    /**
     * 原始ext参数
     */
    public String originalExtString;
}

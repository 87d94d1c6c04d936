package com.tormetra.lele.ai.expression.init.vm;

/**
 * Describe: intent model
 */
public class AICommonIntentModel {

    public String branchId; //分支机构ID
    public String cityCode; //城镇编码
    public String curriculumId;
    public String curriculumNo;
    public String productId;   //产品ID
    public String stdCourseId;//课程简约ID
    public String stdGrade;//数据库年级
    public String classId;//班级ID
    public String stuId; //学生ID
    public String queId; //问题ID
    public String stdClassId;//标准班级Id
    public String lecturerId;//老师ID
    public String liveId;//直播间ID
    public String liveType;
    public String videoPlayerUrl; //录播视频地址
    public String tutorId; //辅导老师ID
    public String homeworkId; //作业ID
    public String stdClassroomMode; //课型
    public String token;
    public String version;//version string
    /**
     * Holds the ext JSON after lang, version, terminal and the stdClassId fallback were added, so
     * it differs from the raw intent extra.
     */
    public String originalExtString; // 原始解析数据
    public String terminal;
    public String questionType; //课后题类型
    public String questionAfterClassId;
    public String lang;
    public String expireTime;
    public String questionName; //问题名称
    public String practiceType; //练习题类型
    public String online_trace_id;
    /**
     * Raw JSON text; only its "token" and "info.user_name" are read when the student info is
     * built.
     */
    public String userInfo; // 这里是字符串
    public String stdSubject; //标准学科
    public String taskId;
    public String taskGroupId;
    public String slideId;
    /**
     * 0 when the key is absent or not numeric.
     */
    public int slideVersion; //PPT版本id
    /**
     * 0 when the key is absent or not numeric.
     */
    public int level;
    public String practiceSection; //练习题位置
}

/*
 * Plain course descriptor fields. The strings start empty and the numbers start at zero, so an
 * unset field reads as an empty string or 0 rather than null.
 */
package com.garrora.xol.base.business.global;

import java.io.Serializable;

public class CourseInfo implements Serializable {

    //标准科目
    public String stdSubject = "";
    public String branchId = "";
    //课程名称
    public String courseName = "";
    //年级
    public int stdGrade;
    public String stdCourseId = "";
    public int stdTerm;
    //几星级
    public int level;
    //题型，若有多个，用英文逗号隔开
    public String courseAfterQuestionType = "";
    //是否无助教模式
    public boolean noTutorMode;
    public String practiceType = "";
    //第几次课
    public int pos;
    //  扩展字段
    public String ext = "";
    //班级编号
    public String stdClassId = "";
    //课程属性 -- 考试目标，逗号隔开的标签
    public String labelCourseObjectives = "";
}

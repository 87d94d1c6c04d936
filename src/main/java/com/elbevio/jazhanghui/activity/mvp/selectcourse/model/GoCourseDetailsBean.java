/*
 * Carries subject, grade, term and class-level ids; each starts as an empty string rather than
 * null, so reads give a non-null value until a field is set to null.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;

/**
 * 第一次进入课程详情传输数据实体类
 */
public class GoCourseDetailsBean implements Serializable {

    public String subjectId = "";  // 课程科目id
    public String gradeId = "";    // 课程年级id
    public String termId = "";     // 课程学期id
    public String classLevelId = "";  // 班级层次id
}

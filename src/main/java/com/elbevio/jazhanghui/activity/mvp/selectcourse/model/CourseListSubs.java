/*
 * Carries grade, subject and term ids and a grade name; the only constructor takes all four, so
 * every instance is built with them.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;

/**
 * 选课列表界面 科目数据传输保存 实体类
 */
public class CourseListSubs implements Serializable {

    public String gradeId;        // 年级id
    public String subjectId;      // 科目id
    public String termId;         // 学期id
    public String gradName;      //年级名字


    /**
     * Stores the four arguments exactly as given; nothing rejects null.
     */
    public CourseListSubs(String gradeId, String subjectId, String termId, String gradName) {
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        this.termId = termId;
        this.gradName = gradName;
    }
}

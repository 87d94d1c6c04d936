/*
 * Request parameters for the second-level filter query, built on CommonRequestParam. It holds
 * grade, subjects, term, levels, business type, optional teacher numbers and the groups to
 * request. Private fields use accessors, while the two teacher fields are public.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import com.elbevio.jazhanghui.activity.common.http.CommonRequestParam;

/**
 * 面授班筛选第二级接口的请求参数
 */
public class PYSecondFilterRequestParam extends CommonRequestParam{
    private String gradeId;
    private String subjectIds;
    private String term;
    private String levelIds;
    /**
     * Defaults to four comma-separated group names, so a request asks for all four unless
     * setGroups replaces the string. A caller that wants fewer passes something like
     * "time,teacher".
     */
    private String groups = "time,address,teacher,tutor";
    /**
     * Public with no accessor, so it is set directly and stays null when unused.
     */
    public String tea_emp_no; // 开班老师工号
    public String tutor_emp_no;  // 辅导老师工号

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getSubjectIds() {
        return subjectIds;
    }

    public void setSubjectIds(String subjectIds) {
        this.subjectIds = subjectIds;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getLevelIds() {
        return levelIds;
    }

    public void setLevelIds(String levelIds) {
        this.levelIds = levelIds;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }


    private String claBizType;

    public String getClaBizType() {
        return claBizType;
    }

    public void setClaBizType(String claBizType) {
        this.claBizType = claBizType;
    }

}

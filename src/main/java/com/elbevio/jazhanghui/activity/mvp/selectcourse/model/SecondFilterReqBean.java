/*
 * Base of the second-filter request chain: it keeps the original request parameter and copies its
 * shared values onto itself through inherited setters. The copy happens in the one-argument
 * constructor or in setmRequestParam. The no-arg constructor copies nothing until setmRequestParam
 * is called.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYSecondFilterRequestParam;

public class SecondFilterReqBean extends PYSecondFilterRequestParam {

    protected PYSecondFilterRequestParam mRequestParam;
    private int isHiddenFull;
    /**
     * 班级课程类型
     */
    private String claCourseType = "";

    public SecondFilterReqBean() {
    }

    public void setmRequestParam(PYSecondFilterRequestParam mRequestParam) {
        this.mRequestParam = mRequestParam;
        initCommonParam();
    }

    public SecondFilterReqBean(PYSecondFilterRequestParam mRequestParam) {
        this.mRequestParam = mRequestParam;
        initCommonParam();
    }

    public String getClaCourseType() {
        return claCourseType;
    }

    public void setClaCourseType(String claCourseType) {
        this.claCourseType = claCourseType;
    }

    public int getIsHiddenFull() {
        return isHiddenFull;
    }

    public void setIsHiddenFull(int isHiddenFull) {
        this.isHiddenFull = isHiddenFull;
    }

    /**
     * Copies grade, term, subject ids, level ids, token, client type and groups from
     * mRequestParam. mRequestParam must be non-null here, or the first getter call throws
     * NullPointerException. Calling the method again overwrites those values with the current
     * source.
     */
    public void initCommonParam() {

        //以下四个参数不用通过页面交互，页面获取到该数据，二次筛选也得使用
        setGradeId(mRequestParam.getGradeId());//年级id
        setTerm(mRequestParam.getTerm());
        setSubjectIds(mRequestParam.getSubjectIds());//科目ids
        setLevelIds(mRequestParam.getLevelIds());

        setToken(mRequestParam.getToken());
        setClient_type(mRequestParam.getClient_type());

        setGroups(mRequestParam.getGroups());

    }

}

/*
 * Serializable pair of String fields for a lesson number and a lesson id, each with a getter and
 * setter. Both start as null, and the number is kept as text rather than as an integer.
 */
package com.elbevio.cloudlearning.classlearn.bean;

import java.io.Serializable;

/**
 * 引导栏参数
 */
public class GuideBarBean implements Serializable {
    /**课次no**/
    private String curriculumNo;
    /**课次id**/
    private String curriculumId;

    public String getCurriculumNo() {
        return curriculumNo;
    }

    public void setCurriculumNo(String curriculumNo) {
        this.curriculumNo = curriculumNo;
    }

    public String getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }
}

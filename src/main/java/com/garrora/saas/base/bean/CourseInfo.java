/*
 * Serializable course position and settings. Strings start empty, numbers at 0 and noTutorMode at
 * false.
 */
package com.garrora.saas.base.bean;

import java.io.Serializable;

public class CourseInfo implements Serializable {

    //当前所在的课节
    public int pos;
    public int stdGrade;
    public int level;
    public String stdSubject = "";
    public String branchId = "";
    public String courseName = "";
    public String stdCourseId = "";
    public String courseAfterQuestionType = "";

    public String practiceType = "";
    public String ext = "";
    public int stdTerm;
    public boolean noTutorMode;
}

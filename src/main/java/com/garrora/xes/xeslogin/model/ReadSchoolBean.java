package com.garrora.xes.xeslogin.model;

/**
 * The school the user attends (getReadingSchool).
 */
public class ReadSchoolBean {
    /** The school's id, name and district id (the user center stores them as the student's reading school). */
    public String schoolId;
    public String schoolName;
    public String schoolDistrict;
}

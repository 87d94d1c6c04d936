/*
 * Holds one class's values read-only. There are getters but no setters and no constructor
 * arguments, so each field keeps its default unless something fills it from outside, for example a
 * deserializer.
 */
package com.elbevio.cloudlearning.englishtools.utills.bean;

import java.io.Serializable;

/**
 * One of the learner's classes: its subject, grade type, city, class level, grade, term and year.
 */
public class ClassSubjectBean implements Serializable {
    private String ipsSubject;
    /**
     * This is the only numeric field, so it reads 0 when never set, while the string fields read
     * null.
     */
    private int gradeType;
    private String cityCode;
    private String classlevelId;
    private String gradeId;
    private String termId;
    private String year;

    public String getIpsSubject() {
        return ipsSubject;
    }

    public int getGradeType() {
        return gradeType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getClasslevelId() {
        return classlevelId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getTermId() {
        return termId;
    }

    public String getYear() {
        return year;
    }
}

package com.elbevio.cloudlearning.englishtools.utills.bean;

import java.io.Serializable;

/**
 * One of the learner's English classes as the radio's requests carry it: its city, class level, grade, term and
 * year.
 */
public class EnglishClassBean implements Serializable {
    public String cityCode;
    public String classLevelId;
    public String gradeId;
    public String termId;
    public String year;
}

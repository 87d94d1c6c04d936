package com.elbevio.cloudlearning.englishtools.utills.bean;

import java.io.Serializable;

/**
 * The learner and one English class of theirs, as the exercise server takes them before the exercise pages open.
 */
public class CommitStudentInfoModule implements Serializable {
    public String cityCode;
    public String classLevelId;
    public String gradeId;
    public String termId;
    public String year;
    public String stuId;
}

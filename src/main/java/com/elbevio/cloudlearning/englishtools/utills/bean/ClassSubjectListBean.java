package com.elbevio.cloudlearning.englishtools.utills.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The learner's classes by subject: those in study (or about to start) and those ended.
 */
public class ClassSubjectListBean implements Serializable {
    private ClassMapBean classMap;

    public ClassMapBean getClassMap() {
        return classMap;
    }

    public static class ClassMapBean implements Serializable {
        private List<ClassSubjectBean> inStudy;
        private List<ClassSubjectBean> endStudy;

        public List<ClassSubjectBean> getInStudy() {
            return inStudy;
        }

        public List<ClassSubjectBean> getEndStudy() {
            return endStudy;
        }
    }
}

package com.garrora.xol.base.business.global;

import java.util.List;

/**
 * Both lists have no default and are null until set; getters return the stored list itself.
 */
public class CourseAndGradeConf {

        /**
         * 科目列表，一定包括的结构如下: [{ subjectId: $subjectId, subjectType: $subjectType,
         * subjectName: $subjectName }, ...]
         */
        private List<SubjectList> subjectList;

        /**
         * 年级类型列表，一定包括的结构如下: [{ gradeType: $gradeType, gradeName: $gradeName, gradeId: $gradeId},
         * ...]
         */
        private List<GradeList> gradeList;

        public void setSubjectList(List<SubjectList> subjectList) {
            this.subjectList = subjectList;
        }

        public List<SubjectList> getSubjectList() {
            return subjectList;
        }

        public void setGradeList(List<GradeList> gradeList) {
            this.gradeList = gradeList;
        }

        public List<GradeList> getGradeList() {
            return gradeList;
        }

        /**
         * 年级类型列表，一定包括的结构如下: [{ gradeType: $gradeType, gradeName: $gradeName, gradeId: $gradeId},
         * ...]
         */
        public class GradeList {

            /**
             * GradeList is a non-static inner class: creating one needs an enclosing instance, as
             * in conf.new GradeList(), and each holds a reference to it.
             */
            private int gradeId;

            /**
             * Unset strings stay null and gradeId stays 0.
             */
            private String gradeType;

            private String gradeName;

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeType(String gradeType) {
                this.gradeType = gradeType;
            }

            public String getGradeType() {
                return gradeType;
            }

            public void setGradeId(int gradeId) {
                this.gradeId = gradeId;
            }

            public int getGradeId() {
                return gradeId;
            }

        }

        /**
         * 科目列表，一定包括的结构如下: [{ subjectId: $subjectId, subjectType: $subjectType,
         * subjectName: $subjectName }, ...]
         */
        public class SubjectList {
            /**
             * Same inner-class rule as GradeList. subjectId is a String here, while gradeId is an
             * int.
             */
            private String subjectId;
            private String subjectType;
            private String subjectName;
            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            public String getSubjectType() {
                return subjectType;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectId() {
                return subjectId;
            }
        }
}

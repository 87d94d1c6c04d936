/*
 * Holds recommended classes; the outer type has no fields of its own, and ClassesBean carries one
 * class's data. Every ClassesBean field is text exposed through a getter only, except tagId and
 * tagName, which are public. Getter names keep the field spelling as it stands, such as
 * getCst_class_time and getTemrId. The nested Coupon and TeachersBean have no members.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import java.io.Serializable;
import java.util.*;

public class ExpandRecommendBean implements Serializable {

    /**
     * There are no setters, so apart from tagId and tagName nothing outside the class can change
     * these values once it has been filled.
     */
    public static class ClassesBean implements Serializable {
        private String address;
        private String claBizType;
        private String classId;
        private String className;
        private String classTime;
        private String classType;
        private String courseId;
        private String cst_class_time;
        private String gradeId;
        private String gradeName;
        /**
         * price and remainingCount are held as text, so any caller doing arithmetic must parse
         * them and cope with null or non-numeric values.
         */
        private String price;
        /**
         * Null unless filled; getPromotion returns it as it is, so callers check before reading
         * the promotion name.
         */
        private PromotionBean promotion;
        private String recommend_reason;
        private String remainingCount;
        private String startEndDate;
        private String subjectId;
        private String subjectName;
        private String teacherName;
        private String teacherTypeName;
        private String temrId;
        private String tutorTeacherName;
        private String tutorTypeName;
        public String tagId;
        public String tagName;

        public String getAddress() {
            return address;
        }

        public String getClaBizType() {
            return claBizType;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getClassTime() {
            return classTime;
        }

        public String getClassType() {
            return classType;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCst_class_time() {
            return cst_class_time;
        }

        public String getGradeId() {
            return gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getPrice() {
            return price;
        }

        public PromotionBean getPromotion() {
            return promotion;
        }

        public String getRecommend_reason() {
            return recommend_reason;
        }

        public String getRemainingCount() {
            return remainingCount;
        }

        public String getStartEndDate() {
            return startEndDate;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherTypeName() {
            return teacherTypeName;
        }

        public String getTemrId() {
            return temrId;
        }

        public String getTutorTeacherName() {
            return tutorTeacherName;
        }

        public String getTutorTypeName() {
            return tutorTypeName;
        }

        /**
         * This Coupon is a different type from buycourse.model.Coupon in the same package tree, so
         * code using both must name them fully.
         */
        public static class Coupon implements Serializable {
        }

        public static class TeachersBean implements Serializable {
        }

        /** The class's promotion: its kind's name is shown as the class's time-limited offer tag. */
        public static class PromotionBean implements Serializable {
            private String promotionTypeName;

            public String getPromotionTypeName() {
                return promotionTypeName;
            }
        }

    }

}

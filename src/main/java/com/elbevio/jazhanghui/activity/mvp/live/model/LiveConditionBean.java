/*
 * Holds the option lists for filtering courses: terms, class types, teachers, levels, course
 * times, service venues and tutors. Most entries carry an itemType plus an id and a display name.
 * Teacher entries use teacherNo and an image, and venues point to a parent through parentId. Field
 * names mix snake_case and camelCase, so under name-based JSON mapping each must match its key
 * exactly as written.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import java.io.Serializable;
import java.util.List;

public class LiveConditionBean implements Serializable {

    /**
     * itemType : 1
     * id : 2
     * name : 五年级
     */

    public List<TermsBean> terms;
    public List<ClassTypesBean> class_types;
    public List<TeachersBean> teachers;
    public List<LevelDegreesBean> level_degrees;
    public List<CourseTimesBean> courseTimes;
    public List<ServiceVenuesBean> serviceVenues;
    public List<TutorTeachersBean> tutorTeachers;
    /**
     * TermsBean, ClassTypesBean and LevelDegreesBean have the same fields but are separate types,
     * so one list cannot be used as another.
     */
    public static class TermsBean implements Serializable {

        public int itemType;
        public String id;
        public String name;
    }

    public static class ClassTypesBean implements Serializable {

        public int itemType;
        public String id;
        public String name;
    }

    public static class TeachersBean implements Serializable {

        public int itemType;
        public String teacherName;
        public String teacherNo;
        public boolean isRecommend;
        public String teacherImg;
    }

    public static class LevelDegreesBean implements Serializable {

        public int itemType;
        public String id;
        public String name;

    }

    public static class CourseTimesBean implements Serializable {
        public String timeTypeId;
        public String timeTypeName;
        public List<String> times; //返回时间节点数组,例：13:00-14:00(主要用于筛选展示)
    }

    /**
     * Same fields as TeachersBean, kept as its own type for the tutorTeachers list.
     */
    public static class TutorTeachersBean implements Serializable {
        public int itemType;
        public String teacherName;
        public String teacherNo;
        public boolean isRecommend;
        public String teacherImg;
    }

    public static class ServiceVenuesBean implements  Serializable {
        public int itemType;
        public String venueName;
        public String venueId;
        public String classAddressDetail;
        public String parentName;
        public String parentId;
    }
}

/*
 * Holds seven filter lists: terms, levels, times, venues, class types, teachers and tutor
 * teachers. The constructor stores all seven in private fields.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.util.List;

public class CopyFliterBean {

    private List<CourseConditionResponseBean.LevelDegreeBean> level_degrees;
    private List<CourseConditionResponseBean.TermsBean> terms;
    private List<TimeOtherRequestBean> courseTimes;
    private List<CourseConditionResponseBean.Tag> class_types;
    private List<TeacherBean> tutorTeachers;
    private List<TeacherBean> teachers;
    private List<ServiceVenuesBean.VenuesBean> serviceVenues;

    /**
     * Argument order differs from field order: terms comes before level_degrees, and the last two
     * lists go to teachers and then tutorTeachers. Each list is stored as given, not copied.
     */
    public CopyFliterBean(List<CourseConditionResponseBean.TermsBean> terms, List<CourseConditionResponseBean.LevelDegreeBean> level_degrees, List<TimeOtherRequestBean> timeOtherRequestBeans,List<ServiceVenuesBean.VenuesBean> venuesBeanList,List<CourseConditionResponseBean.Tag> typesBeanList,List<TeacherBean> teacherBeanList,List<TeacherBean> teacherBeans) {
        this.terms = terms;
        this.level_degrees = level_degrees;
        this.courseTimes = timeOtherRequestBeans;
        this.serviceVenues = venuesBeanList;
        this.class_types = typesBeanList;
        this.teachers = teacherBeanList;
        this.tutorTeachers = teacherBeans;
    }


}

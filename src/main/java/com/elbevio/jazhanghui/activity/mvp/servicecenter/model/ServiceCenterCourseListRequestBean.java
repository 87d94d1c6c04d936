/*
 * Adds no fields to CourseListRequestBean. Each constructor forwards to the matching superclass
 * constructor, one taking grade id and term, one taking an existing request bean.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListRequestBean;

public class ServiceCenterCourseListRequestBean extends CourseListRequestBean {

    public ServiceCenterCourseListRequestBean(String gradeId, String term) {
        super(gradeId, term);
    }

    public ServiceCenterCourseListRequestBean(CourseListRequestBean bean) {
        super(bean);
    }
}

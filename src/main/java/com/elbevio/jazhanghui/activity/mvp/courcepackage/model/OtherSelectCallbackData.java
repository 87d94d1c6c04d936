/*
 * Carries the result of the other-filters step on the schedule page back to its caller. It holds a
 * view code, a check code, the updated condition request, and the teachers, tutor teachers and
 * class type tags picked. It does not implement Serializable, unlike the beans around it.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.util.List;

/**
 * 描述：排课表页，其它筛选项完成后返回的数据
 */

public class OtherSelectCallbackData {
    public int viewCode ;
    public String checkCode;
    public CourseConditionRequestBean courseConditionRequestBean;
    public List<TeacherBean> addTeacherList;
    public List<TeacherBean> addTutorTeacherList;
    public List<CourseConditionResponseBean.Tag> selectTypeList ;

    /**
     * The parameter addTudorTeacherList fills the field addTutorTeacherList. Every list and the
     * request are stored as given, not copied.
     */
    public OtherSelectCallbackData(int viewCode, String checkCode, CourseConditionRequestBean courseConditionRequestBean, List<TeacherBean> addTeacherList, List<TeacherBean> addTudorTeacherList, List<CourseConditionResponseBean.Tag> selectTypeList) {
        this.viewCode = viewCode;
        this.checkCode = checkCode;
        this.courseConditionRequestBean = courseConditionRequestBean;
        this.addTeacherList = addTeacherList;
        this.addTutorTeacherList = addTudorTeacherList;
        this.selectTypeList = selectTypeList;
    }
}

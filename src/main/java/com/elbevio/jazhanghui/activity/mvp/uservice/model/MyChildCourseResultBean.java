/*
 * Holds one class's result: queue number, ids, class, term, grade, subject, place, price and date
 * text, teacher and tutor lists, and attention values, sortable by index.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;
import java.util.List;

public class MyChildCourseResultBean implements Serializable,Comparable<MyChildCourseResultBean>{
    //抢课结果、抢课时间、排队人数、剩余名额、优先排序、班级类型、班级名称、每周几几点、上课地点、实际剩余
    public String preNum;
    public String preId;
    public String registTimeMsg;
    /**
     * sortNum and index are separate ints; only index drives compareTo.
     */
    public int sortNum;
    public String claClassType;
    public String claName;
    public String claStartEndTimeNames;
    /**
     * Surplus is an int here, while CourseInfoBean keeps the similar value as a string.
     */
    public int claSurplusPersons;
    /**
     * Starts false on each new instance until something sets it.
     */
    public boolean executeRes = false;
    public String cst_class_time;


    public int index;//排序

    //报名状态-未开班、可抢课、未开抢、候补、抢完、温馨、未开跟报、开放跟报、跟报阶段未开班
    public String registStatus;

    /* 班级ID */
    public String claId;

    /* 班级年份 */
    public String claYear;

    /* 报名的学期id */
    public String claTermId;

    /* 报名的学期名称 */
    public String claTermName;

    /* 报名的年级id */
    public String claGradeId;

    /* 报名的年级名称 */
    public String claGradeName;

    /* 报名的科目ids */
    public String claSubjectIds;

    /* 报名的科目名称 */
    public String claSubjectNames;

    /* 服务中心ID */
    public String claServicecenterId;

    /* 服务中心名称 */
    public String claServicecenterName;

    /* 教室ID */
    public String claClassroomId;

    /* 教室名称 */
    public String claClassroomName;

    /* 校区ID */
    public String claAreaId;

    /* 校区名称 */
    public String claAreaName;

    /* 班级价格 */
    public String claPrice;

    /* 班级上课名称+时间 */
    public String claClasstimeNames;

    /* 开班时间 */
    public String claStartDate;

    /* 结束时间 */
    public String claEndDate;

    public String claGtName;
    /**
     * 报班类型 0: 普通班;1:国际化班;2:异班可报;3:特色班
     */
    public String claGtId;

    /* 关注人数 */
    public int attentionNum;

    /* 关注状态 1 已经关注 ，0或空 未关注*/
    public int attentionState;

    public String tagId;
    public String tagName;

    public String claQuotaNum;

    /**
     * The teacher and tutor lists use the flat TeacherInfoBean and TutorInfoBean, not the inner
     * classes of CourseInfoBean.
     */
    public List<TeacherInfoBean> teacherInfos;

    public List<TutorInfoBean>tutorInfos;

    /**
     * Sorts ascending by index: entries with index 1, 4, 2 sort to 1, 2, 4; equal indexes compare
     * as 0.
     */
    @Override
    public int compareTo(MyChildCourseResultBean myChildCourseResultBean) {
        return this.index-myChildCourseResultBean.index;
    }
}

/*
 * Describes one class inside an order: its ids, names, teachers, time, place and grade, together
 * with its stage list, coupons and promotion activity details. Every scalar field is a String, so
 * any numeric or date parsing is left to callers.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass.model;

import com.elbevio.jazhanghui.activity.mvp.buycourse.model.Coupon;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYShoppingActivityBean;

import java.io.Serializable;
import java.util.List;

public class OriginOrderBean implements Serializable {

    public String tagId,tagName;
    public String cst_class_time;
    public String gradeId;
    public String xesclassType;
    public String classId;
    public String xesclassName;
    public String teacherNames;
    public String tutorName;
    public String registId;
    public String classTime;
    public String gradeName;
    public String classPlace;
    /**
     * Per-stage details, one FenQiBean per stage, in the order received.
     */
    public List<FenQiBean> stageList;

    /**
     * Coupons attached to this class.
     */
    public List<Coupon> counponList;

    public List<PYShoppingActivityBean> promotionArray;
    public String activityType;
    public String activityName;
    public String activityTypeName;
}

/*
 * Holds one group of class entries: its ids, quota message and two lists, ClassItemsBean entries
 * and MyChildCourseResultBean results, plus term, grade and subject text and two view flags.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;
import java.util.List;

public class ClassGroupsBean implements Serializable {
    public String groupId;
    public String groupKey;
    public int isOptional;
    public String registId;
    public String sourceClassId;
    public boolean sourceClassPaied;//原班是否已报名
    public String surplusQuotaMsg;
    public List<ClassItemsBean> classItems;
    public List<MyChildCourseResultBean> childCourseResultBeans;


    public String kuabaoStatus;//跨报状态 2进入组队
    public String subjectId;
    public String subjectLong;
    public String subjectNames;
    public String gradeName;
    public String gradeId;
    public String termId;
    public String termName;
    public String tostMsg;//组队提醒
    public String successCount;
    public String pendingPayment;//支付状态

    public String showMsg;
    public String registTime;/* 报名完成时间 */

    /**
     * Both flags start true on each new instance, so a group begins chosen and folded until code
     * changes them.
     */
    public boolean choosed = true;
    public boolean isFold = true;
}

/*
 * Request body for a class conflict check, wrapping a list of FutureClassInfo.SelectedClassBean
 * entries, each a class id with its stage numbers.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import java.io.Serializable;
import java.util.List;

/**
 * 班级冲突检测请求参数
 */
public class ClassConflictRequestBean implements Serializable {
    List<FutureClassInfo.SelectedClassBean> classInfo;

    public ClassConflictRequestBean() {
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in this request.
     */
    public ClassConflictRequestBean(List<FutureClassInfo.SelectedClassBean> classInfo) {
        this.classInfo = classInfo;
    }

    public List<FutureClassInfo.SelectedClassBean> getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(List<FutureClassInfo.SelectedClassBean> classInfo) {
        this.classInfo = classInfo;
    }
}

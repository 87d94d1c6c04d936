/*
 * Serializable holder for a list of ClassinfoZhuanbanBean entries, reachable both as a public
 * field and through a getter and setter.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;
import java.util.List;

public class ZhuanbanListBean implements Serializable {
    public List<ClassinfoZhuanbanBean> classInfo;

    public List<ClassinfoZhuanbanBean> getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(List<ClassinfoZhuanbanBean> classInfo) {
        this.classInfo = classInfo;
    }

}

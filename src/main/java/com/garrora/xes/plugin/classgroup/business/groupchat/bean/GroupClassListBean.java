/*
 * Holds GroupClassBean entries in three separate lists for classes started, not yet started and
 * finished. The bean does no sorting or filtering itself.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import java.io.Serializable;
import java.util.List;

public class GroupClassListBean implements Serializable {

    public List<GroupClassBean> beginClass; //已开班级  暂取type:“open”
    public List<GroupClassBean> notBeginClass;  //未开班级   暂取type:“not”
    public List<GroupClassBean> endClass;  // 已结班级 // 暂取type:“finish”

}

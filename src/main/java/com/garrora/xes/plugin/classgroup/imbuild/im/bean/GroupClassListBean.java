package com.garrora.xes.plugin.classgroup.imbuild.im.bean;

import java.io.Serializable;
import java.util.List;

public class GroupClassListBean implements Serializable {

    public List<GroupClassBean> beginClass;

    public List<GroupClassBean> endClass;

    public List<GroupClassBean> notBeginClass;

}

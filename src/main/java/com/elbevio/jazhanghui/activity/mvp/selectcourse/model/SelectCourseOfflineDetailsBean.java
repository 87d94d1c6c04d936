/*
 * Response wrapper that holds only the class list under the cla_list JSON key; the list starts
 * empty.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SelectCourseOfflineDetailsBean {
    //门店信息
    @SerializedName(value = "cla_list")
    public List<SelectCourseOnlineBean> onLineList = new ArrayList<>();//(Array[ClaListResponse], optional): 班级列表数据 ,
}

/*
 * One store entry: location and contact data read from JSON, plus the store's class list and
 * display state such as the expanded, empty and load-more flags.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectCourseLocationBean implements Serializable {

    public int count;//用于更新这个门店搜索到多少个班级

    public String emptyText;//用于设置门店有没有加载完成

    //门店基础信息字段
    public String id;//分中心id ,
    public double distance;//距离 ,
    public String phone;//服务电话 ,
    public String name;//分中心名称 ,

    /**
     * Gson maps service_center_id and class_count to these camel-case fields; fields without an
     * annotation use their own names as keys.
     */
    @SerializedName(value = "service_center_id")
    public String serviceCenterId;

    @SerializedName(value = "service_center_name")
    public String serviceCenterName;//分中心公司名称 ,

    public String address;//分中心地址 ,

    @SerializedName(value = "class_count")
    public int classCount;//门店班级数

    public List<SelectCourseOnlineBean> offLineList = new ArrayList<>();//门店下班级数据

    public boolean showInfo;//是否展开此门店，用于管理门店列表
    public boolean showEmptyView;//是否为空班级或加载更多
    public boolean showOfflineInfo;//是否为线下班级Item

}

/*
 * Row model for a multi-type course detail list, where itemType tells the adapter whether the row
 * is the header, a location block or an online block. The same class carries header data mapped
 * from JSON by Gson, the class and store lists, and UI state such as filter choices, expand flags
 * and more-data flags. Each row uses only the fields its type needs.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.MediaBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectCourseDetailsBean implements MultiItemEntity, Serializable {


    /**
     * These are the values getItemType returns; MultiItemEntity adapters choose a row layout by
     * this value.
     */
    public static final int SELECT_COURSE_DETAILS_HEAD = 0;
    public static final int SELECT_COURSE_DETAILS_LOCATION_INFO = 1;
    public static final int SELECT_COURSE_DETAILS_ONLINE_INFO = 2;

    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    //header数据
    @SerializedName(value = "title")
    public String title;//(string, optional): 标题，显示在顶部 ,

    /**
     * Filled from the package_detail JSON object; stays null when that key is absent.
     */
    @SerializedName(value = "package_detail")
    public PackageDetailBean packageDetail;

    @SerializedName(value = "package_detail_pv")
    public PackageDetailPvBean packageDetailPv;

    @SerializedName(value = "online_is_top")
    public String onlineIsTop;//(string, optional): 线上课程是否置顶 ,

    @SerializedName(value = "online_title")
    public String onlineTitle;//(string, optional): 线上课程标题 ,

    //底部搜索数据
    public NewCourseListDataBean newCourseListDataBean = new NewCourseListDataBean();


    //线下课程数据

    @SerializedName(value = "cla_list")
    public List<SelectCourseOnlineBean> onLineList = new ArrayList<>();//(Array[ClaListResponse], optional): 班级列表数据 ,

    //地址数据
    public List<SelectCourseLocationBean> locationInfoList = new ArrayList<>();//门店基础信息

    //过滤
    public boolean selectAddress;
    /**
     * Together with selectAddress above, these hold a boolean selected state for the teacher, time
     * and type filters, with matching display texts below.
     */
    public boolean selectTeacher;
    public boolean selectTime;
    public boolean selectType;
    public String selectAddressText;
    public String selectTeacherText;
    public String selectTimeText;
    public String selectTypeText;


    // 是否展开线下课程
    public boolean offLineSelect;
    // 是否展开线上课程
    public boolean onLineSelect;
    //门店是否为空
    public boolean hasOfflineData;
    //线上课程是否为空
    public boolean hasOnlineData;
    //门店列表是否有更多
    public boolean locationHasMore;
    //线上课程列表是否有更多
    public boolean onLineHasMore;

    //列表展示
    public String emptyText;//空白文案

    //关联搜索数据
    public boolean isMach;//是否为相关配书搜索内容。


    /**
     * This is the only constructor, so every row is created with its type given; the public field
     * can still be changed later.
     */
    public SelectCourseDetailsBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Video and picture media lists, both starting empty.
     */
    public static class PackageDetailPvBean implements Serializable {
        public ArrayList<MediaBean> videos = new ArrayList<>();

        public ArrayList<MediaBean> pictures = new ArrayList<>();
    }

    public static class PackageDetailBean implements Serializable {
        @SerializedName(value = "intent")
        public String intent;

        @SerializedName(value = "intent_detail")
        public String intentDetail;

        @SerializedName(value = "difficult_level")
        public String difficultLevel;

        @SerializedName(value = "suitable_goal")
        public String suitableGoal;

        @SerializedName(value = "study_date")
        public String studyDate;
    }


}

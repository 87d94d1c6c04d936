/*
 * Gathers every home-page section into one serializable bean: banners, entrances, course lists,
 * recommendations, live and recorded classes, assessment, newcomer plans and bale recommendations.
 * Most setters also record the section they changed in updateMap, keyed by the ordinal of a
 * HomePageItemType value. A consumer reading getUpdateMap can therefore tell which sections
 * received data. The subject list is not stored here; it is read on each call from the shared
 * HomePageSubjectListBean instance.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseGroupBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListResponseBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.adapter.HomePageItemType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePageDataBean implements Serializable {
    public String requestId;
    /*City*/
    private String city;
    /*广告条*/
    private List<BannerBean> bannerBeans;
    /*入口条*/
    private ClassEntranceResponseData classEntranceData;
    /*课程列表*/
    private List<CourseListResponseBean> courseInfoBeanList = new ArrayList<>();
    /*课程列表*/
    public List<CourseGroupBean> course_bale_list;

    /*席位资讯数据源*/
    private List<RecommendationDataBean> recommendationDataBeanList = new ArrayList<>();

    /**
     * Values are only ever put as true and nothing here removes them, so the presence of a key
     * means the matching setter ran at least once. Keys are enum ordinals, so reordering
     * HomePageItemType changes which section a key stands for.
     */
    private HashMap<Integer, Boolean> updateMap = new HashMap<>();

    private List<NewComerRecommendBean> mNewComerRecommendBeans; // 新生规划
    private OpenClassResponse openClassResponse; // 直播
    private OpenCourseResponse openCourseResponse; // 录播
    //测评
    private EntranceAssessment entranceAssessment;

    //课程向导
    private List<HomePageBaleRecomend> baleRecomends = new ArrayList<>();
    private String likeTitle;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public void setBannerBeans(List<BannerBean> bannerBeans) {
        updateMap.put(HomePageItemType.ITEM_BANNER.ordinal(), true);
        this.bannerBeans = bannerBeans;
    }

    public ClassEntranceResponseData getClassEntranceData() {
        return classEntranceData;
    }

    public void setClassEntranceData(ClassEntranceResponseData classEntranceData) {
        this.classEntranceData = classEntranceData;
        updateMap.put(HomePageItemType.ITEM_ENTRANCE.ordinal(), true);
    }

    //测评
    public EntranceAssessment getEntranceAssessment() {
        return entranceAssessment;
    }

    public void setEntranceAssessment(EntranceAssessment entranceAssessment) {
        updateMap.put(HomePageItemType.ITEM_ADMISSION_CHECK.ordinal(), true);
        this.entranceAssessment = entranceAssessment;
    }

    //新，新生成长
    public void setNewComerRecommend(List<NewComerRecommendBean> recommendBeans) {
        // Sets the same ITEM_ADMISSION_CHECK key as setEntranceAssessment, so newcomer data and
        // assessment data share one section flag.
        updateMap.put(HomePageItemType.ITEM_ADMISSION_CHECK.ordinal(), true);
        mNewComerRecommendBeans = recommendBeans;
    }


    public HashMap<Integer, Boolean> getUpdateMap() {
        return updateMap;
    }

    public void setCourseInfoList(List<CourseListResponseBean> courseInfoList) {
        updateMap.put(HomePageItemType.ITEM_CLASS_CARD.ordinal(), true);
        this.courseInfoBeanList = courseInfoList;
    }

    public List<CourseListResponseBean> getCourseInfoList() {
        return courseInfoBeanList;
    }

    public void setRecommendationDataBean(List<RecommendationDataBean> recommendationDataBeanList) {
        updateMap.put(HomePageItemType.ITEM_CHAIR_INFO.ordinal(), true);
        this.recommendationDataBeanList = recommendationDataBeanList;
    }

    public List<RecommendationDataBean> getRecommendationDataBean() {
        return recommendationDataBeanList;
    }

    public List<NewComerRecommendBean> getNewComerRecommendBeans() {
        return mNewComerRecommendBeans;
    }

    public OpenClassResponse getOpenClassResponse() {
        return openClassResponse;
    }

    public void setOpenClassResponse(OpenClassResponse openClassResponse) {
        updateMap.put(HomePageItemType.ITEM_OPEN_CLASS.ordinal(), true);
        this.openClassResponse = openClassResponse;
    }

    public OpenCourseResponse getOpenCourseResponse() {
        return openCourseResponse;
    }

    public void setOpenCourseResponse(OpenCourseResponse openCourseResponse) {
        updateMap.put(HomePageItemType.ITEM_OPEN_COURSE.ordinal(), true);
        this.openCourseResponse = openCourseResponse;
    }

    public String getLikeTitle() {
        return likeTitle;
    }

    /**
     * Unlike the section setters, setLikeTitle and setCity leave updateMap untouched, so setting
     * either one flags no section.
     */
    public void setLikeTitle(String likeTitle) {
        this.likeTitle = likeTitle;
    }

    public void setHomeBaleRecommend(List<HomePageBaleRecomend> recommends) {
        updateMap.put(HomePageItemType.ITEM_BALE_RECOMMEND.ordinal(), true);
        this.baleRecomends = recommends;
    }

    public List<HomePageBaleRecomend> getHomeBaleRecommend() {
        return baleRecomends;
    }

    /**
     * Reads through the Kotlin companion singleton on every call, so the result reflects whatever
     * that shared instance holds at the time, and no update flag is involved.
     */
    public List<PackageSubjectResponse> getHomeSubjectCommend() {
        return HomePageSubjectListBean.Companion.getINSTANCE().getSubjectList();
    }
}

/*
 * Holds the home data (banners, entrances, course groups, the live entry and activity), a cached
 * RecyclerView, layout and request flags, and the ad-slot data. release lets the holder drop most
 * of it.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean

class HomeBean {
    var banners: List<BannerBean>? = null
    var entranceItems: List<HomeEntranceItemBean>? = null
    var entranceMore: HomeEntranceItemBean? = null
    var coursesGroups: List<HomeCourseGroupBean>? = null
    var liveBean: LiveBean? = null
    var bottomEntranceItemBean: HomeEntranceItemBean? = null
    var homeActivityBean: HomeActivityBean? = null
    var experienceClassBean:HomeCourseGroupBean?=null//体验课实体类
    var recyclerview:RecyclerView?=null //缓存RecycleView

    var rowsStyle=false //true一行样式，false两行样式

    var isCourseGroupsAPIFinished = false //记录 CourseGroups 请求是否完成

    //广告位
    val adviserWechatBeanTrackable = TrackableBean()
    var adviserWechatBean: AdviserWechatBean? = null

    var resourceLocList:List<ResourceLocBean>?=null

    var newBanners:MutableList<HomeBannerBean>?=null


    /**
     * Nulls the data lists and the cached RecyclerView. rowsStyle, isCourseGroupsAPIFinished, the
     * ad-slot fields, resourceLocList and newBanners keep their values.
     */
    fun release() {
        banners = null
        entranceItems = null
        entranceMore = null
        coursesGroups = null
        liveBean = null
        bottomEntranceItemBean = null
        homeActivityBean = null
        experienceClassBean=null
        recyclerview=null
    }

}

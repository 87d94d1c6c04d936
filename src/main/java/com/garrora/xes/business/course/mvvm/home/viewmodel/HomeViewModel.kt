/*
 * Loads the data for a course home screen. Each query method builds its request parameters from
 * the selected grade, the user's city, the location or the tab type. It then passes a lambda to
 * the shared request helper along with the LiveData field that receives the resulting UI state.
 * The screen observes those fields, and the methods keep no state between calls apart from them,
 * so they can be called in any order. The adviser lookup is the exception: it uses a
 * callback-based request and writes to its LiveData only when it gets a non-null result.
 */
package com.garrora.xes.business.course.mvvm.home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserRequestBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net.CommonCourseAdviserRequest
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.business.course.base.CourseViewModel
import com.garrora.xes.business.course.mvvm.home.entity.BannerBean
import com.garrora.xes.business.course.mvvm.home.entity.BannerNewBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeActivityBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceItemBean
import com.garrora.xes.business.course.mvvm.home.entity.LiveBean
import com.garrora.xes.business.course.mvvm.home.utils.HomeUtils
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.spi.login.LoginSpiManager

class HomeViewModel: CourseViewModel() {
    /**
     * Each LiveData field holds the latest BaseMvvmUiState written for one query, and observers
     * pick up results from here rather than from return values.
     */
    var homeCourseData: MutableLiveData<BaseMvvmUiState<HomeCourseBean>> = MutableLiveData()
    var homeBannerData: MutableLiveData<BaseMvvmUiState<List<BannerBean>>> = MutableLiveData()
    var homeEntranceData: MutableLiveData<BaseMvvmUiState<List<HomeEntranceItemBean>>> = MutableLiveData()
    var homeLiveFloatData: MutableLiveData<BaseMvvmUiState<LiveBean>> = MutableLiveData()
    var homeBannerData2: MutableLiveData<BaseMvvmUiState<BannerNewBean>> = MutableLiveData()
    var homeEntranceData2: MutableLiveData<BaseMvvmUiState<HomeEntranceBean>> = MutableLiveData()

    var homeActivityData: MutableLiveData<BaseMvvmUiState<HomeActivityBean>> = MutableLiveData()

    var adviserWechatBean: MutableLiveData<BaseMvvmUiState<com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean>> = MutableLiveData()

    /**
     * With Gson's JsonObject, a null lat or lng is added as a JSON null property, not omitted.
     */
    fun queryHomeCourse(lat: String?, lng: String?, tabType: String = "0") {
        val params = JsonObject()
        params.addProperty("scene", "001")
        params.addProperty("lat", lat)
        params.addProperty("lng", lng)
        params.addProperty("courseStrategyStatus", ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS)
        params.addProperty("gradeId", HomeUtils.getPYSelectCourseGradeId())
        params.addProperty("area", XesCityUtils.getUserCity().cityCode)
        // If no IHomeBaseInfoManager implementation is found or no city is selected, the chain
        // yields null and localCity is sent as JSON null.
        params.addProperty("localCity", getImplementation(IHomeBaseInfoManager::class.java)?.getUserSelectedSpecificTypeCity()?.cityCode)
        params.addProperty("tabType", tabType)

        request({
            api.queryHomeCourseGroup(params)
        }, homeCourseData)
    }

    fun queryHomeBanner() {
        val params = JsonObject()
        params.addProperty("phoneType", 1)
        params.addProperty("courseStrategyStatus", ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS)
        params.addProperty("gradeId", HomeUtils.getPYSelectCourseGradeId())
        params.addProperty("area", XesCityUtils.getUserCity().cityCode)
        request({
            api.queryBanner(params)
        }, homeBannerData)
    }

    /**
     * Differs from queryHomeBanner only by the extra bannerPutPosition of 1, the endpoint and the
     * LiveData it fills.
     */
    fun queryHomeBanner2() {
        val params2 = JsonObject()
        params2.addProperty("phoneType", 1)
        params2.addProperty("bannerPutPosition", 1)
        params2.addProperty("courseStrategyStatus", ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS)
        params2.addProperty("gradeId", HomeUtils.getPYSelectCourseGradeId())
        params2.addProperty("area", XesCityUtils.getUserCity().cityCode)
        request({
            api.queryBanner2(params2)
        }, homeBannerData2)
    }

    fun queryHomeEntrance() {
        val studentId: String? = PreferenceUtil.getStr("student_id")
        // TextUtils.isEmpty treats null and "" alike, so with no stored student_id nothing is
        // requested and homeEntranceData keeps its previous value with no new emission.
        if (TextUtils.isEmpty(studentId)) {
            return
        }

        request({
            // The map holds non-null strings, so a null grade id or city code becomes "" here,
            // unlike the JsonObject queries where it becomes JSON null. Because the map is built
            // inside the lambda, its values are read when the request block runs.
            val params = mapOf(
                "clientConfig" to "1",
                "gradeId" to (HomeUtils.getPYSelectCourseGradeId() ?: ""),
                "area" to (XesCityUtils.getUserCity().cityCode ?: "")
            )
            api.queryHomeEntrance(params)
        }, homeEntranceData)
    }

    /**
     * Unlike queryHomeEntrance, this runs without checking for a stored student_id and also sends
     * the tab type.
     */
    fun queryHomeEntrance2(tabType: String = "0") {
        request({
            val params = mapOf(
                "clientConfig" to "1",
                "gradeId" to (HomeUtils.getPYSelectCourseGradeId() ?: ""),
                "area" to (XesCityUtils.getUserCity().cityCode ?: ""),
                "tabType" to tabType
            )
            api.queryHomeEntrance2(params)
        }, homeEntranceData2)
    }

    fun getHomeLiveFloat() {
        request({
            api.getLiveFloat()
        }, homeLiveFloatData)
    }

    fun queryHomeActivity(tabType: String = "0") {
        // Only false when no specific city is selected and a guest or default-city user has the guest flag set
        val showDefaultCity = !getImplementation(IHomeBaseInfoManager::class.java)?.getUserSelectedSpecificTypeCity()?.cityName.isNullOrEmpty()
                || !((LoginSpiManager.instance.isGuest() || XesCityUtils.isDefault())
                && PreferenceUtil.getBoolFalse("client_create_guest_key"))
        // showDefaultCity is computed once, when the method is called, and is not re-read inside
        // the request.
        request({
            api.getRegionalList(showDefaultCity, tabType)
        }, homeActivityData)
    }

    /**
     * The result goes into a new MutableLiveData that nothing observes, so the response is
     * discarded and only the server-side call matters.
     */
    fun addReceiveCount(bannerId: String) {
        request({
            api.addReceiveCount(bannerId)
        }, MutableLiveData())
    }

    fun getAdviserWechat(mTabType: String) {
        val channelCode: String =
            if (mTabType == "1") "62" else "4"
        val requestBean = AdviserRequestBean()
        requestBean.channelId = channelCode
        requestBean.tabType = mTabType
        CommonCourseAdviserRequest.getAdviserInfo(requestBean, object : CommonCourseAdviserRequest.CallBack{
            override fun onSuccess(bean: com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean?) {
                // A null bean on success leaves adviserWechatBean unchanged.
                bean?.let {
                    adviserWechatBean.value = BaseMvvmUiState(true, "", it, null, "", false, null, null)
                }
            }

            // Failures are ignored, so observers receive no error state and keep the previous
            // value.
            override fun onFailure(errorMsg: String) {

            }
        })
    }
}

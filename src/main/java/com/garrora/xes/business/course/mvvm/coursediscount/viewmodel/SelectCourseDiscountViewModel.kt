/*
 * Loads the tab list and the paged course list for a discount page, and each result goes into its
 * own LiveData through the shared request helper. Both requests add the current city code and the
 * home tab id, looked up from IHomeBaseInfoManager with getImplementation on every call. The tab
 * request builds a new bean, but the course request changes the caller's bean in place, so its
 * grade and filter stay the same from page to page.
 */
package com.garrora.xes.business.course.mvvm.coursediscount.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.business.course.base.CourseViewModel
import com.garrora.xes.business.course.entity.CoursePkgCardListBean
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.entity.FilterItem
import com.garrora.xes.business.course.entity.SubjectListBean
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

class SelectCourseDiscountViewModel : CourseViewModel(){

    val tabListLiveData = MutableLiveData<BaseMvvmUiState<SubjectListBean>>()

    fun getPkgDiscountTabList(promotionId: String?, mGroupType: String?, couponId: String?,grade:Int?,selectCity : String?) {
        val bean = CoursePkgCardListReqBean()
        // mGroupType must be numeric text or null, because toInt throws NumberFormatException on
        // any other string.
        bean.groupType = mGroupType?.toInt()
        bean.promotionId = promotionId
        bean.couponId = couponId
        bean.gradeType = grade

        bean.isLocationOn = if (PreferenceUtil.getBoolTrue("privacy_recommend_location")) 1 else 0
        bean.localCity = getImplementation(IHomeBaseInfoManager::class.java)?.userSelectedSpecificTypeCity?.cityCode


        // If the service or its tab is missing, id.toString() gives the text "null", not a null
        // value.
        bean.tabType = getImplementation(IHomeBaseInfoManager::class.java)?.homeTab4Request?.id.toString()
        bean.selectCity = selectCity

        request({
            api.getPkgDiscountTabList(bean)
        }, tabListLiveData)
    }

    val courseListLiveData = MutableLiveData<BaseMvvmUiState<CoursePkgCardListBean>>()

    /**
     * Loading text appears only when the caller passes showLoading = true.
     */
    fun getPkgDiscountCourseList(currentPage: Int, reqBean: CoursePkgCardListReqBean?, showLoading : Boolean = false) {
        if (showLoading){
            showLoading(LOADING_HINT)
        }
        // A missing grade defaults to 1 and a missing filterItem to an empty FilterItem, and the
        // page size is always 20.
        if (reqBean?.gradeType == null) {
            reqBean?.gradeType = 1
        }
        reqBean?.page = currentPage
        reqBean?.pageSize = 20
        if (reqBean?.filterItem == null) {
            reqBean?.filterItem = FilterItem()
        }
        reqBean?.localCity = getImplementation(IHomeBaseInfoManager::class.java)?.userSelectedSpecificTypeCity?.cityCode
        reqBean?.tabType = getImplementation(IHomeBaseInfoManager::class.java)?.homeTab4Request?.id.toString()
        request({
            api.getPkgDiscountCourseList(reqBean!!)
        }, courseListLiveData)
    }
    
    companion object {
        private const val LOADING_HINT = "加载中"
    }
}

/*
 * Loads the data for the class-transfer screens: each public method builds a parameter map or
 * request bean, then passes an API call and one LiveData of BaseMvvmUiState to request. Every
 * method writes to its own LiveData, so observers of one screen's data are not touched by calls
 * for another. The methods share only the api instance and need no call order.
 */
package com.garrora.xes.business.transf.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.entity.nps.NPSRequestBean
import com.garrora.xes.app.common.ktx.entity.nps.NPSResponseBean
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SearchCityResponseBean
import com.garrora.xes.app.common.ktx.mvvm.nps.constant.Occasion
import com.garrora.xes.business.transf.api.TransfClassAPI
import com.garrora.xes.business.transf.entity.TransfClassesBean
import com.garrora.xes.business.transf.entity.TransfCourseBale
import com.garrora.xes.business.transf.entity.TransfSuccBean
import com.garrora.xes.business.transf.net.TransfClassNetManager
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.ISPI
import com.elbevio.business.spi.getImplementation

class TransfClassViewModel : BaseViewModel() {
    /**
     * The net manager's api is cast to TransfClassAPI, so any other implementation there makes
     * creating this view model throw ClassCastException.
     */
    private val api = TransfClassNetManager.api as TransfClassAPI

    /**
     * 可转班课列表
     */
    val transfClassesData = MutableLiveData<BaseMvvmUiState<TransfClassesBean>>()

    /**
     * 城市弹窗数据
     */
    var cityInfo = MutableLiveData<BaseMvvmUiState<SearchCityResponseBean>>()

    /**
     * 转班班次详情列表
     */
    val transfDetailData = MutableLiveData<BaseMvvmUiState<List<TransfCourseBale>>>()

    /**
     * 转班成功页数据
     */
    val transfSuccData = MutableLiveData<BaseMvvmUiState<TransfSuccBean>>()

    /**
     * nps数据
     */
    val transfSuccNpsViewData = MutableLiveData<BaseMvvmUiState<ArrayList<NPSResponseBean>>>()

    fun getTransfClassesData(page: Int) {
        // Page size is fixed at 10; page is sent as given, with no range check.
        val params: Map<String, Int> = mapOf(
            "page" to page,
            "pageSize" to 10
        )
        request({ api.getCourseList(params) }, transfClassesData)
    }


    /**
     * The map key is classState in text form, so a classState of 2 is sent as "2".
     */
    fun searchSellCities(classState: Int, classId: String) {
        //固定的1,启用
        val isLocationOn = "1"
        // The implementation is looked up on every call, and the !! below throws
        // NullPointerException if none is registered.
        val implementation: ISPI? = getImplementation(IHomeBaseInfoManager::class.java)
        val params: Map<String, String> = mapOf(
            "isLocationOn" to isLocationOn,
            "classState" to classState.toString(),
            "classId" to classId,
            "tabType" to ((implementation!! as IHomeBaseInfoManager).getHomeTab4Request().id).toString()
        )
        request({ api.searchSellCities(params) }, cityInfo)
    }

    fun getTransfDetailData(registerID: String) {
        // The map key is registId while the parameter is registerID; only the key reaches the API.
        request({ api.getChangeClassList(mapOf("registId" to registerID)) }, transfDetailData)
    }

    fun getTransfSuccessData(originalClassId: String, targetClassId: String) {
        val params: Map<String, String> = mapOf(
            "originalClassId" to originalClassId,
            "targetClassId" to targetClassId
        )
        request({ api.getSuccessPage(params) }, transfSuccData)
    }

    fun requestNPS() {
        val bean = NPSRequestBean()
        // The request carries just one occasion ID, the transfer-class one.
        bean.occasionIds = arrayListOf(Occasion.getTransformClassId())
        request({ api.requestNPS(bean) }, transfSuccNpsViewData)
    }
}

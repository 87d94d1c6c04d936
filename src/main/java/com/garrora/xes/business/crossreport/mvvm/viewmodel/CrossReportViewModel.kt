/*
 * Each public method turns one cross-report action into a single call on the shared API and sends
 * the outcome to its own MutableLiveData, wrapped in BaseMvvmUiState. Every method passes
 * `request` a lambda making the call plus the LiveData to fill, so the UI observes the matching
 * field. Only two methods build their payload here: the term lookup may add a fallback grade id,
 * and re-reporting wraps the group id in a map.
 */
package com.garrora.xes.business.crossreport.mvvm.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.business.crossreport.bean.CrossListRequestBean
import com.garrora.xes.business.crossreport.bean.CrossReporQueryKeyResutBean
import com.garrora.xes.business.crossreport.bean.CrossReportGroupBean
import com.garrora.xes.business.crossreport.bean.CrossReportListBean
import com.garrora.xes.business.crossreport.bean.CrossReportResultBean
import com.garrora.xes.business.crossreport.bean.CrossReportSucRes
import com.garrora.xes.business.crossreport.bean.CrossReportTermBean
import com.garrora.xes.business.crossreport.net.CrossReportClassAPI
import com.garrora.xes.business.crossreport.net.CrossReportNetManager

class CrossReportViewModel : BaseViewModel() {

    /**
     * Read once when the view model is built; every call below goes through this instance.
     */
    private val api: CrossReportClassAPI = CrossReportNetManager.api

    val crossReportTermLiveData = MutableLiveData<BaseMvvmUiState<CrossReportTermBean>>()
    val crossReportLiveData = MutableLiveData<BaseMvvmUiState<CrossReportListBean>>()
    val crossReportPreResultBean = MutableLiveData<BaseMvvmUiState<CrossReportResultBean>>()
    val crossReporQueryKeyResutBean = MutableLiveData<BaseMvvmUiState<CrossReporQueryKeyResutBean>>()
    /**
     * Receives the outcome of crossReportCourse, typed as CrossReportResultBean like the
     * pre-result holder.
     */
    val crossReportGroupBean = MutableLiveData<BaseMvvmUiState<CrossReportResultBean>>()
    val crossReportSucData = MutableLiveData<BaseMvvmUiState<CrossReportSucRes>>()
    val reCrossReportData = MutableLiveData<BaseMvvmUiState<Any>>()

    fun getCrossReportTermList(){
            // The map stays empty when user_grade_id is stored, so no gradeId is sent. Otherwise
            // default_user_grade_id is sent, even if it is empty too.
            val map = hashMapOf<String?, String?>()
            if (TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_id"))) {// 没年级
                val gradeId = PreferenceUtil.getStr("default_user_grade_id")
                map["gradeId"] = gradeId
            }
        request({ api.getCrossReportTerm(map) }, crossReportTermLiveData)
    }

    fun getCrossReportList(bean:CrossListRequestBean){
        request({ api.getCrossReportList(bean) }, crossReportLiveData)
    }

    fun getCrossPreResult(){
        request({ api.getCrossPreResult() }, crossReportPreResultBean)
    }
    fun getQueryKeyResult(bean:CrossReportResultBean){
        request({ api.queryCrossResutKey(bean) }, crossReporQueryKeyResutBean)
    }

    fun crossReportCourse(crossGroupsBean: CrossReportGroupBean){
        request({ api.crossReportCourse(crossGroupsBean) }, crossReportGroupBean)

    }

    fun getCrossReportSucList(crossGroupsBean: CrossListRequestBean){
        request({ api.getCrossReportSucList(crossGroupsBean) }, crossReportSucData)
    }


    fun reCrossReport(groupId:String){
        // Sends a one-entry map keyed "groupId" holding the given string unchanged, including an
        // empty one.
        request({ api.reCrossReport(mapOf("groupId" to groupId)) }, reCrossReportData)
    }
}

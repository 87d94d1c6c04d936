/*
 * Fetches course information for the original class of one registration id and publishes it
 * through a single LiveData, using the shared request helper.
 */
package com.garrora.xes.business.crossreport.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.business.crossreport.bean.CourseInfoBean
import com.garrora.xes.business.crossreport.net.CrossReportClassAPI
import com.garrora.xes.business.crossreport.net.CrossReportNetManager

/**
 * Description:原课程信息介绍
 */
class CrossReportOriginalClassViewModel :BaseViewModel(){

    /**
     * Taken from CrossReportNetManager.api, the same property the preselection view model uses.
     */
    private val api: CrossReportClassAPI = CrossReportNetManager.api

    /**原班课程信息*/
    val originalClassData = MutableLiveData<BaseMvvmUiState<CourseInfoBean>>()
    fun getOriginClass(registId: String) {
        // registId goes straight to getCourseInfo, and every call reports into the same
        // originalClassData.
        request({ api.getCourseInfo(registId) }, originalClassData)
    }
}

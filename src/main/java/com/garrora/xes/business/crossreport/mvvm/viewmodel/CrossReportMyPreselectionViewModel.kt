/*
 * Loads the preselection list and sends reorder and cancel requests for it. Each public method
 * hands its API call and its own LiveData to the shared request helper, so observers watch one
 * LiveData per action.
 */
package com.garrora.xes.business.crossreport.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.business.crossreport.bean.ClassItemsBean
import com.garrora.xes.business.crossreport.bean.MyPreselection
import com.garrora.xes.business.crossreport.bean.PreselectionReq
import com.garrora.xes.business.crossreport.net.CrossReportClassAPI
import com.garrora.xes.business.crossreport.net.CrossReportNetManager

/**
 * Description:我的预选列表
 */
class CrossReportMyPreselectionViewModel :BaseViewModel(){

    /**
     * Taken from CrossReportNetManager.api, the same property CrossReportOriginalClassViewModel
     * reads.
     */
    private val api: CrossReportClassAPI = CrossReportNetManager.api

    /**我的预选*/
    val myPreSelectionData = MutableLiveData<BaseMvvmUiState<List<MyPreselection>>>()
    fun getMyPreselection(classParamList: List<ClassItemsBean>) {
        // The class list is wrapped in a PreselectionReq before the call, and the outcome goes to
        // myPreSelectionData.
        request({ api.getMyPreselection(PreselectionReq(classParamList)) }, myPreSelectionData)
    }

    /**调整顺序*/
    val updateSortLiveData = MutableLiveData<BaseMvvmUiState<Any>>()
    fun updateSort(preIds: String){
        // preIds is passed on unchanged as one String, so the order of the ids is set by the
        // caller.
        request({api.updateSort(preIds)}, updateSortLiveData)
    }

    /**删除-取消预选*/
    val deleteLiveData = MutableLiveData<BaseMvvmUiState<Any>>()
    fun delete(preId: String){
        // Only deleteLiveData receives the outcome; myPreSelectionData is not reloaded here.
        request({api.cancelReport(preId)}, deleteLiveData)
    }
}

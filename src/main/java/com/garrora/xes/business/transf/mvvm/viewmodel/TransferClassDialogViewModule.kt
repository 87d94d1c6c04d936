/*
 * Wraps the transfer-class API for a dialog. Each public method builds a parameter map and drops
 * every entry whose value is the empty string. It then hands the API call to the shared request
 * helper, together with one of the LiveData fields that the UI observes for the outcome.
 * Submitting a change with addChangeClass posts into queryKey. queryChangeClassResult takes a
 * registId and a key string and posts into queryResult, and both of these fields carry OperaBean.
 */
package com.garrora.xes.business.transf.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.business.transf.api.TransfClassAPI
import com.garrora.xes.business.transf.entity.OperaBean
import com.garrora.xes.business.transf.entity.TransfClassTimeConflict
import com.garrora.xes.business.transf.entity.TransferClassDialogRespBean
import com.garrora.xes.business.transf.net.TransfClassNetManager

class TransferClassDialogViewModule : BaseViewModel() {


    /**
     * Taken once from TransfClassNetManager when the view model is created, and every request
     * below goes through it.
     */
    private val api: TransfClassAPI = TransfClassNetManager.api


    /**
     * Fed by queryCourseDiff. It is a var, so assigning a new instance would leave observers of
     * the old one without updates, and the same holds for the fields below.
     */
    var viewData = MutableLiveData<BaseMvvmUiState<TransferClassDialogRespBean>>()


    var conflictData = MutableLiveData<BaseMvvmUiState<TransfClassTimeConflict>>()

    var queryKey = MutableLiveData<BaseMvvmUiState<OperaBean>>()


    var queryResult = MutableLiveData<BaseMvvmUiState<OperaBean>>()


    //历史对比
    fun queryCourseDiff(originalClassId: String, targetClassId: String, registerId: String) {
        // The filter removes blank arguments. For example, an empty registerId sends only
        // originalClassId and targetClassId.
        request({ api.queryCourseDiff(mapOf("originalClassId" to originalClassId, "targetClassId" to targetClassId, "registerId" to registerId).filter { it.value != "" }) }, viewData)
    }

    //调班查询时间冲突
    fun queryConflict(targetClassId: String, registerId: String, targetSelfClassId: String) {
        request({ api.queryConflict(mapOf("registerId" to registerId, "targetClassId" to targetClassId, "targetSelfClassId" to targetSelfClassId).filter { it.value != "" }) }, conflictData)
    }

    //提交转班申请
    fun addChangeClass(registId: String, sourceClassId: String, targetClassId: String, operationType: String, beginNum: String, targetSelfClassId: String,) {
        request({
            // The key here is registId, not registerId as in the two queries above.
            api.addChangeClass(
                mapOf(
                    "registId" to registId,
                    "sourceClassId" to sourceClassId,
                    "targetClassId" to targetClassId,
                    "operationType" to operationType,
                    "beginNum" to beginNum,
                    "targetSelfClassId" to targetSelfClassId
                ).filter { it.value != "" }
            )
        }, queryKey)
    }

    //轮询转班结果
    fun queryChangeClassResult(registId: String, queryKey: String) {
        // Inside this method queryKey is the String parameter, which shadows the LiveData field,
        // and results go to queryResult. Only this call passes the delay list and the
        // operateStatus pair to request.
        request({ api.queryChangeClassResult(mapOf("registId" to registId, "queryKey" to queryKey).filter { it.value != "" }) }, queryResult
        , mutableListOf(800L, 1500L, 2000L)
        , mutableMapOf("operateStatus" to "5001"))
    }
}

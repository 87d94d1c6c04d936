/*
 * Holds state for choosing a new class: each request method hands an API call and its target
 * LiveData to the shared request helper, so observers of transferClassesLiveData or
 * tutorTeachersLiveData get the results. Sift-condition setup goes straight to a
 * TransferDataHandler owned by this view model.
 */
package com.garrora.xes.business.transf.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList
import com.garrora.xes.business.transf.api.TransfClassAPI
import com.garrora.xes.business.transf.entity.ChooseClassesReq
import com.garrora.xes.business.transf.entity.ChooseClassesRes
import com.garrora.xes.business.transf.entity.TutorTeachersReq
import com.garrora.xes.business.transf.entity.TutorTeachersRes
import com.garrora.xes.business.transf.net.TransfClassNetManager

class NewClassChooseViewModel : BaseViewModel() {

    /**
     * Taken once from TransfClassNetManager when the view model is created.
     */
    private val api: TransfClassAPI = TransfClassNetManager.api
    /**
     * One instance per view model; every initTransferCondition call is forwarded to it.
     */
    private val dataHandler = TransferDataHandler()

    val transferClassesLiveData = MutableLiveData<BaseMvvmUiState<ChooseClassesRes>>()

    val tutorTeachersLiveData = MutableLiveData<BaseMvvmUiState<TutorTeachersRes>>()

    /**
     * @param req 转班信息
     */
    fun requestTransferClassesData(req: ChooseClassesReq) {
        // The call is passed as a lambda, so the request helper decides when to run it.
        request({ api.getTransferClasses(req) }, transferClassesLiveData)
    }

    /**
     * 班主任信息
     * @param req 转班信息
     */
    fun requestTutorTeachersData(req: TutorTeachersReq) {
        request({ api.getTutorTeachers(req) }, tutorTeachersLiveData)
    }

    /**
     * 请求筛选列表
     */
    fun initTransferCondition(siftView: CourseSelectItemList, data: Map<String, String>, onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener) {
        // Forwarded unchanged; the listener is non-null here, though the handler interface also
        // accepts null.
        dataHandler.initTransferCondition(siftView, data, onRealSelectChangeListener)
    }
}

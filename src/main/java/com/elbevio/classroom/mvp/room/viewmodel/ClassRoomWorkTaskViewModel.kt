/*
 * Holds the filter values and two LiveData outputs for a classroom work list screen. The
 * filter-condition request has no inputs, while the list request sends subjectId, courseTermType,
 * timeType and statusType as a JSON body, so callers set those four fields before calling
 * getClassRoomWorkBoxList. Each request hands its API call and its target LiveData to request.
 */
package com.elbevio.classroom.mvp.room.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.request
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkBoxListBean
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkStatusConditionBean
import com.elbevio.classroom.net.NewClassRoomApis
import com.elbevio.classroom.net.NewClassRoomNetManager

/**
 * @description 课堂作业任务的列表
 */
class ClassRoomWorkTaskViewModel : BaseViewModel() {
    /**
     * Assigned once in init from the shared NewClassRoomNetManager instance, and used by both
     * request methods.
     */
    private val mApi: NewClassRoomApis
    /**
     * Each filter defaults to an empty string, which is sent as "" rather than left out of the
     * JSON body.
     */
    var subjectId: String = ""
    var courseTermType: String = ""
    var timeType: String = ""
    var statusType: String = ""

    val workBoxConditionBean = MutableLiveData<BaseMvvmUiState<ClassRoomWorkStatusConditionBean>>()
    val workBoxListData = MutableLiveData<BaseMvvmUiState<ClassRoomWorkBoxListBean>>()

    init {
        mApi =  NewClassRoomNetManager.getInstance().api
    }

    /**
     * 获取过滤条件数据
     */
    fun getClassRoomWorkBoxConditionList() {
        // The lambda only calls the API; nothing from the filter fields is read here.
        request({
            mApi.getClassRoomWorkBoxConditionList()
        }, workBoxConditionBean)
    }

    /**
     * 获取列表数据
     */
    fun getClassRoomWorkBoxList(){
        request({
            // The fields are read when the lambda runs, so the request sends whatever filter
            // values are current at that moment.
            val mJsonObject = JsonObject()
            mJsonObject.addProperty("subjectId",subjectId)
            mJsonObject.addProperty("courseTermType",courseTermType)
            mJsonObject.addProperty("timeType",timeType)
            mJsonObject.addProperty("statusType",statusType)
            mApi.getClassRoomWorkBoxList(mJsonObject)
        }, workBoxListData)
    }
}

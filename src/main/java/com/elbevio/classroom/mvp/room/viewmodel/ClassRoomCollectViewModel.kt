/*
 * Holds the collection screen's network calls. Each call builds its parameters, hands the API call
 * to request() together with the LiveData meant for its result, and that LiveData carries the
 * result wrapped in BaseMvvmUiState. The list request is filtered by subjectId and courseTermType,
 * which callers set before asking for a page. isUpdateData records the kind of the latest list
 * request. The collect and learned operations choose their operation code from the class's current
 * flag, so the same call both sets and clears that flag.
 */
package com.elbevio.classroom.mvp.room.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.request
import com.elbevio.classroom.mvp.room.model.ClassBean
import com.elbevio.classroom.mvp.room.model.ClassRoomCollectConditionBean
import com.elbevio.classroom.mvp.room.model.ClassRoomCollectRequestBean
import com.elbevio.classroom.mvp.room.model.ClassRoomCourseBean
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskBean
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskRequestBean
import com.elbevio.classroom.net.NewClassRoomApis
import com.elbevio.classroom.net.NewClassRoomNetManager

/**
 * 收藏列表
 */
class ClassRoomCollectViewModel : BaseViewModel() {
    // 是否为更新数据的请求
    var isUpdateData = false
    /**
     * The cast throws if the manager's api is not a NewClassRoomApis.
     */
    private val mApi = NewClassRoomNetManager.getInstance().api as NewClassRoomApis
    val cancelCollect = MutableLiveData<BaseMvvmUiState<String>>()
    val operateFinishFlg = MutableLiveData<BaseMvvmUiState<JsonObject>>()
    val collectConditionBean = MutableLiveData<BaseMvvmUiState<ClassRoomCollectConditionBean>>()
    val collectListData = MutableLiveData<BaseMvvmUiState<ClassRoomCourseBean>>()
    val unfinishedTaskList =
        MutableLiveData<BaseMvvmUiState<ArrayList<UnfinishedTaskBean>>>()
    var subjectId: String = ""
    var courseTermType: String = ""
    /**
     * Despite its name, this chooses between two operations: collectFlag 1 sends operType 2, and
     * any other value, for example 0, sends operType 1.
     */
    fun cancelClassCollect(classBean: ClassBean) {
        val operType = when (classBean.collectFlag) {
            1 -> 2
            else -> 1
        }
        val bean = ClassRoomCollectRequestBean().apply {
            this.operType = operType
            this.registIdList = classBean.registIdList
        }
        request({ mApi.updateClassRoomCourseCollect(bean) }, cancelCollect)
    }

    /**
     * 获取分类版本
     */
    fun getClassRoomCollectConditionList() {
        request({ mApi.getClassRoomCollectConditionList() }, collectConditionBean)
    }

    /**
     * 获取收藏列表
     */
    fun getClassRoomCollectList(pageNo: Int, updateData: Boolean = false) {
        // Set before the request is issued, so it holds this call's value when the result arrives;
        // a later call overwrites it.
        isUpdateData = updateData
        request({
            val param = JsonObject().apply {
                addProperty("subjectId", subjectId)
                addProperty("courseTermType",courseTermType)
                // Page size is fixed at 10 for every page.
                addProperty("pageSize", 10)
                addProperty("pageNo", pageNo)
            }
            mApi.getClassRoomCollectList(param)
        }, collectListData)
    }


    fun markClassComplete(completeClass: ClassBean) {
        // learnedFlag 1 sends operateType 0 and any other value sends 1, so calling this on a
        // learned class clears the mark.
        val operType = when (completeClass.learnedFlag) {
            1 -> 0
            else -> 1
        }
        request({
            val params = JsonObject().apply {
                addProperty("classId", completeClass.classId)
                addProperty("operateType", operType)
            }
            (mApi.operateFinishFlg(params))
        }, operateFinishFlg)
    }
    /**
     * 获取待办列表
     */
    fun getUnfinishedTaskList(body: UnfinishedTaskRequestBean) {
        // Unlike the list request, the caller supplies the whole request body.
        request({ mApi.getUnfinishedTasks(body) }, unfinishedTaskList)
    }


}

package com.garrora.xes.business.course.mvvm.detail

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.business.course.base.CourseViewModel
import com.garrora.xes.business.course.mvvm.detail.entity.EntranceSchoolAssessResultBean

/**
 * Requests assessment data for a class and passes the call, with coursePkgHeaderBean as the
 * target, to request. The activity observes that LiveData.
 */
class EntranceSchoolAssessViewModel : CourseViewModel() {

    val coursePkgHeaderBean = MutableLiveData<BaseMvvmUiState<EntranceSchoolAssessResultBean>>()

    fun getEntranceSchoolAssessData(classId: String) {
        request({
            // For class "123" the body is
            // {"classId":"123","diagnosePlatForm":1,"sellChannelInfo":{"channelInfo":4}}, with
            // both numbers fixed in the code.
            val jsonObject = JsonObject()
            jsonObject.addProperty("classId", classId)
            jsonObject.addProperty("diagnosePlatForm", 1)
            val jsonObjectSell = JsonObject()
            jsonObjectSell.addProperty("channelInfo", 4)
            jsonObject.add("sellChannelInfo", jsonObjectSell)
            api.queryEntranceSchool(jsonObject)
        }, coursePkgHeaderBean)
    }
}

/*
 * Fetches a subject list for the given parameters and a registration count. request hands each
 * result to its matching LiveData for observers.
 */
package com.garrora.xes.business.course.mvvm.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.business.course.base.CourseViewModel
import com.garrora.xes.business.course.entity.SubjectBean
import com.garrora.xes.business.course.mvvm.detail.entity.CountBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectParamBean

class HomeParentNewViewModel : CourseViewModel() {
    val viewDataNum = MutableLiveData<BaseMvvmUiState<CountBean>>()
    /**
     * This is a var, unlike viewDataNum, so the LiveData instance itself can be replaced, and
     * observers of the old instance would then get no further updates.
     */
    var subjectsData = MutableLiveData<BaseMvvmUiState<List<SubjectBean>>>()

    fun querySubjects(param: HomeSubjectParamBean){
        request({
            api.querySubjectListNew(param)
        }, subjectsData)
    }

    fun queryRegistNum(){
        request({
            api.getRegistNum()
        }, viewDataNum)
    }
}

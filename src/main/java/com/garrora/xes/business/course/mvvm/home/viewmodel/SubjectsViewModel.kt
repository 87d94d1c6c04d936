/*
 * Holds the course home's subject list as UI state in subjectsData, which querySubjects fills
 * through the shared request helper.
 */
package com.garrora.xes.business.course.mvvm.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.business.course.base.CourseViewModel
import com.garrora.xes.business.course.entity.SubjectBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectParamBean

class SubjectsViewModel :  CourseViewModel() {

    var subjectsData: MutableLiveData<BaseMvvmUiState<List<SubjectBean>>> = MutableLiveData()


    fun querySubjects(param:HomeSubjectParamBean, scene_source: String){
        // The api call is passed as a lambda so the helper decides when to run it, and
        // subjectsData is the LiveData it reports the result state to.
        request(this,{api.querySubjectList(param,scene_source)},subjectsData)
    }

}

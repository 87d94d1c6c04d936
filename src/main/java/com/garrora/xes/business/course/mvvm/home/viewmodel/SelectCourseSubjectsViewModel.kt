/*
 * Loads the city list, with request passing the api result into viewDataCity. The call is the same
 * as CityAndGradeViewModel.queryCityList, but it fills this class's own LiveData.
 */
package com.garrora.xes.business.course.mvvm.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.business.course.base.CourseViewModel
import com.garrora.xes.business.course.mvvm.home.entity.CityBean

class SelectCourseSubjectsViewModel : CourseViewModel() {
    val viewDataCity = MutableLiveData<BaseMvvmUiState<List<CityBean>>>()

    /**
     * 城市列表
     */
    fun queryCityList(){
        request({
            api.queryCityList()
        },viewDataCity)
    }
}

/*
 * Loads a city's grade list and the city list, and exposes each result as a BaseMvvmUiState in its
 * own LiveData. When grades arrive, the selected grade stored in HomeUtils is set or refreshed
 * before the UI state is published, so observers that read HomeUtils find a selection that matches
 * the new list.
 */
package com.garrora.xes.business.course.mvvm.home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.business.course.base.CourseViewModel
import com.garrora.xes.business.course.mvvm.home.entity.CityBean
import com.garrora.xes.business.course.mvvm.home.entity.GradeGroupBean
import com.garrora.xes.business.course.mvvm.home.entity.GridInfo
import com.garrora.xes.business.course.mvvm.home.utils.HomeUtils

class CityAndGradeViewModel : CourseViewModel(){
    val viewDataGrade = MutableLiveData<BaseMvvmUiState<List<GradeGroupBean>>>()
    val viewDataCity = MutableLiveData<BaseMvvmUiState<List<CityBean>>>()

    /**
     *年级列表
     */
    fun queryGradeList(city: XesCityUtils.City) {
        request({
            api.queryGradeList(city.areaCode)
        },
            {
                it.data?.let { grades ->
                    var selGradeId = HomeUtils.getPYSelectCourseGradeId()
                    val selGradeName = HomeUtils.getPYSelectCourseGradeName()
                    // With no stored grade id, the first grade of the first group becomes the
                    // default. An empty list throws inside the try and leaves nothing stored.
                    if (TextUtils.isEmpty(selGradeId)){
                        try {
                            val grade = grades[0].gridInfo?.get(0)
                            HomeUtils.setPYSelectCourseGrade(grade?.gridId, grade?.gridName, grade?.schoolYear)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }else{
                        // With a stored id, every group is scanned. A grade whose id matches but
                        // whose name differs is stored again, so a renamed grade refreshes the
                        // saved name and school year.
                        grades.forEach { group ->
                            group.gridInfo?.forEach { grade ->
                                if (selGradeId == grade.gridId){
                                    if (selGradeName != grade.gridName){
                                        HomeUtils.setPYSelectCourseGrade(grade.gridId, grade.gridName, grade.schoolYear)
                                    }
                                }
                            }
                        }
                    }
                }
                // This is set after the selection update, with isSuccess true even when data is
                // null.
                viewDataGrade.value = BaseMvvmUiState<List<GradeGroupBean>>().apply {
                    isSuccess = true
                    data = it.data
                }
            },{
                // The third lambda publishes a failed state with no data.
                viewDataGrade.value = BaseMvvmUiState<List<GradeGroupBean>>().apply {
                    isSuccess = false
                    data = null
                }
            })
    }


    /**
     *城市列表
     */
    fun queryCityList() {
        request({
            api.queryCityList()
        },viewDataCity)
    }
}

/*
 * Collects the caller's query filters into one parameter map, adds a city code and a tab id taken
 * from the IHomeBaseInfoManager implementation found through getImplementation, and drops
 * empty-string entries before calling querySecondModeFirstList. The call runs inside the request
 * helper, which is also handed viewData.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.business.course.base.CourseViewModel
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeBean
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

class LongTermClassSecondViewModel: CourseViewModel() {
    fun queryModeList(
        subjectId: String,
        termIds: MutableList<String>,
        classModeIds: MutableList<String>,
        scene: String,
        groupType: String,
        serviceCenterId: String,
        pageSource: String,
        gradeId: String,
        gradeType: String,
        year: String,
        lat: String?,
        lng: String?,
        viewData: MutableLiveData<BaseMvvmUiState<HomeSubjectModeBean>>,
        scene_source: String
    ){
        // The API call is wrapped in a block passed to request together with viewData, and
        // queryModeList itself returns nothing.
        request({
            val data =
                LinkedHashMap<String, Any?>()
            data["subjectId"] = subjectId
            data["groupType"] = groupType
            data["termIds"] = termIds
            data["scene"] = scene
            data["pageSource"] = pageSource
            data["gradeId"] = gradeId
            data["serviceCenterId"] = serviceCenterId
            data["classModeIds"] = classModeIds
            data["gradeType"] = gradeType
            data["year"] = year
            // A null lat or lng stays in the map, because the filter drops only values equal to an
            // empty string; empty termIds or classModeIds lists stay too.
            data["lat"] = lat
            data["lng"] = lng
            // Null when no implementation or no selected city is available, and such a null is
            // kept like lat and lng.
            data["localCity"] =
                getImplementation<IHomeBaseInfoManager>()?.userSelectedSpecificTypeCity?.cityCode
            data["tabType"] =
                getImplementation<IHomeBaseInfoManager>()?.getHomeTab4Request()?.id.toString()
            // Entries with an empty string value are left out of the request
            api.querySecondModeFirstList(data.filterValues { it != "" }, scene_source)
        },viewData)

    }
}

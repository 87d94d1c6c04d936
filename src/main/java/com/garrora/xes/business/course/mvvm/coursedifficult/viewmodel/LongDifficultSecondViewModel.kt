/*
 * Builds parameter maps for a course-package header request and a difficulty-level first-list
 * request, then passes each API call to request along with a caller-supplied LiveData. Both
 * methods remove blank values before the call. Empty strings are filtered out of string lists.
 * Whole map entries whose value is an empty string, or null in the second method, are dropped. An
 * empty list still keeps its key.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.business.course.base.CourseViewModel
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseDifficultBean
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

class LongDifficultSecondViewModel : CourseViewModel() {

    fun getPkgHeaderInfo(
        subjectId: List<String>,
        classModelLevelId: List<String>,
        termId: List<String>,
        year: List<String>,
        gradeType: String,
        gradeId: String,
        viewData: MutableLiveData<BaseMvvmUiState<CoursePkgHeaderBean>>,
        scene_source: String
    ) {
        request({
            // clientConfig is always sent as "2". For example, subjectId ["", "3"] becomes ["3"],
            // and a gradeType of "" removes the gradeType key. A list that ends up empty is still
            // sent, because it never equals "".
            val paramMap = mapOf<String, Any>(
                "subjectId" to subjectId.filter { it.isNotEmpty() },
                "classModelLevelId" to classModelLevelId.filter { it.isNotEmpty() },
                "termId" to termId.filter { it.isNotEmpty() },
                "year" to year.filter { it.isNotEmpty() },
                "gradeType" to gradeType,
                "gradeId" to gradeId,
                "clientConfig" to "2",
            ).filter { it.value != "" }
            api.getPkgHeaderInfo(paramMap, scene_source)

        }, viewData)
    }

    fun queryHomeDifficultFirstList(
        subjectId: String?,
        termIds: MutableList<String>?,
        classModelLevelIds: MutableList<String>?,
        scene: String?,
        groupType: String?,
        serviceCenterId: String?,
        pageSource: String?,
        gradeId: String?,
        gradeType: String,
        year: String,
        lat: String?,
        lng: String?,
        viewData: MutableLiveData<BaseMvvmUiState<HomeCourseDifficultBean>>,
    ) {
        request({
            // Looked up inside the request block on every call. It is null when there is no
            // IHomeBaseInfoManager implementation or no selected city, and the filter below then
            // drops the localCity key.
            val localCity =
                getImplementation(IHomeBaseInfoManager::class.java)?.userSelectedSpecificTypeCity?.cityCode
            // termIds and classModelLevelIds lose null or empty items. A null list, a null scalar
            // or "" removes its key entirely, so only fields that are set are passed on.
            val paramMap = mapOf(
                "subjectId" to subjectId,
                "groupType" to groupType,
                "termIds" to termIds?.filter { !it.isNullOrEmpty() },
                "scene" to scene,
                "pageSource" to pageSource,
                "gradeId" to gradeId,
                "serviceCenterId" to serviceCenterId,
                "classModelLevelIds" to classModelLevelIds?.filter { !it.isNullOrEmpty() },
                "gradeType" to gradeType,
                "year" to year,
                "lat" to lat,
                "lng" to lng,
                "localCity" to localCity,
            ).filter { it.value != null && it.value != "" }
            api.querySecondDifficultFirstList(HashMap<String?, Any?>(paramMap))
        }, viewData)
    }

}

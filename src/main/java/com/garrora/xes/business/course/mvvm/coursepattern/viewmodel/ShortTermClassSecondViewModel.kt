/*
 * Builds request parameters for two server queries on a short-term class screen, a paged class
 * list and its filter options, and hands each call to the imported request helper along with a
 * caller-supplied LiveData of UI state. Both methods drop every parameter that is null or an empty
 * string before sending, so unset arguments never reach the server. Both read the tab type from
 * whatever IHomeBaseInfoManager implementation getImplementation returns. The list query also
 * takes its local city from that manager, while the filter query takes it from the caller.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.business.course.base.CourseViewModel
import com.garrora.xes.business.course.mvvm.coursepattern.entity.ShortListResultBean
import com.garrora.xes.business.course.widget.screening.ClassFilterModel
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

/**
 * Holds no state of its own, so the two queries can be called in any order and repeated freely.
 */
class ShortTermClassSecondViewModel : CourseViewModel() {
    /**
     * Page and pageSize default to 1 and 10 and are sent as strings, but an explicit null omits
     * them. For example, subjects ["", "math"] and classModes [""] give the filterItem {subjects:
     * [math]}.
     */
    fun queryShortClassList(
        termId: String?,
        iconType: String?,
        serviceCenterId: String?,
        groupId: String?,
        gradeId: String?,
        pageSource: String?,
        page: Int? = 1,
        pageSize: Int? = 10,
        subjectId: String?,
        subjects: List<String>?,
        classModes: List<String>?,
        scene: String?,
        lat: String?,
        lng: String?,
        selectCity: String?,
        viewData: MutableLiveData<BaseMvvmUiState<ShortListResultBean>>
    ) {
        // Only non-empty filter lists are sent; an empty filter map is dropped below
        val filterItem = mapOf(
            "subjects" to subjects?.filter { !it.isNullOrEmpty() },
            "classModes" to classModes?.filter { !it.isNullOrEmpty() }
        ).filterValues { !it.isNullOrEmpty() }

        // The caller supplies viewData, so each screen observes its own result state rather than
        // one shared here.
        request(
            {
                // If filterItem ends up empty, takeIf turns it into null and the filter below
                // removes the key. If no manager implementation is found, both localCity and
                // tabType are omitted.
                api.queryShortClassList(
                    mapOf(
                        "termId" to termId,
                        "iconType" to iconType,
                        "serviceCenterId" to serviceCenterId,
                        "groupId" to groupId,
                        "gradeId" to gradeId,
                        "pageSource" to pageSource,
                        "page" to page?.toString(),
                        "filterItem" to filterItem.takeIf { it.isNotEmpty() },
                        "pageSize" to pageSize?.toString(),
                        "scene" to scene,
                        "subjectId" to subjectId,
                        "lat" to lat,
                        "lng" to lng,
                        "localCity" to getImplementation(IHomeBaseInfoManager::class.java)?.userSelectedSpecificTypeCity?.cityCode,
                        "tabType" to getImplementation(IHomeBaseInfoManager::class.java)?.homeTab4Request?.id?.toString(),
                        "selectCity" to selectCity,
                    ).filterValues { it != null && it != "" }
                )
            },
            viewData
        )
    }

    /**
     * Sends no paging or subject/class-mode filters, only the context that scopes which filter
     * options apply.
     */
    fun queryFilterList(
        termId: String?,
        iconType: String?,
        serviceCenterId: String?,
        groupId: String?,
        gradeId: String?,
        pageSource: String?,
        subjectId: String?,
        lat: String?,
        lng: String?,
        localCity: String?,
        selectCity: String?,
        viewData: MutableLiveData<BaseMvvmUiState<ClassFilterModel>>
    ) {
        request(
            {
                // Null or empty-string values, including a blank localCity from the caller, are
                // removed before the map is sent.
                api.queryFilterList(
                    mapOf(
                        "termId" to termId,
                        "iconType" to iconType,
                        "serviceCenterId" to serviceCenterId,
                        "groupId" to groupId,
                        "gradeId" to gradeId,
                        "pageSource" to pageSource,
                        "subjectId" to subjectId,
                        "lat" to lat,
                        "lng" to lng,
                        "localCity" to localCity,
                        "tabType" to getImplementation(IHomeBaseInfoManager::class.java)?.homeTab4Request?.id?.toString(),
                        "selectCity" to selectCity
                    ).filterValues { it != null && it != "" }
                )
            },
            viewData
        )
    }

}

package com.garrora.xes.business.search.mvvm

import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList
import com.garrora.xes.business.search.entity.SearchResultResponse

/**
 * The search view model's data handling: the query being edited, the sift conditions and the
 * paging decision.
 */
interface DataHandler {
    fun initCourseCondition(
        siftView: CourseSelectItemList,
        data: List<String>,
        onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener
    )

    fun updateSift(data: List<String>)

    fun updateQuery(data: List<String>)

    fun updateQuery(str: String)

    fun getQuery(): String

    fun getQueryToSearchApi(data: List<String>): String

    fun isFooterNoMoreState(data: SearchResultResponse, pageSize: Int): Boolean
}

/*
 * Declares three operations for the course-choose screen: deciding the list footer's no-more state
 * from a card list bean and a size, updating a request bean, and wiring course conditions into a
 * selection view.
 */
package com.garrora.xes.business.adjust.mvvm.coursechoose.viewmodel

import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList
import com.garrora.xes.business.adjust.entity.CourseChooseCardListBean
import com.garrora.xes.business.adjust.entity.CourseChooseListReqBean

interface DataHandler {
    fun isFooterNoMoreState(bean: CourseChooseCardListBean, size: Int): Boolean
    fun updateSift(bean: CourseChooseListReqBean)
    fun initCourseCondition(
        siftView: CourseSelectItemList,
        courseMap: MutableMap<String, String>,
        listener: CourseSelectDialog.OnRealSelectChangeListener
    )
}

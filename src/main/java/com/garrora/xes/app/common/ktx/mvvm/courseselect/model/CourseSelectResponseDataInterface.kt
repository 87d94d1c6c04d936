/*
 * Declares the per-dimension display data a course-selection response exposes to the left/right
 * list widget. Time, site, level and adjusted level are grouped as ParentBean lists; the other
 * dimensions are flat child lists.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean
import java.io.Serializable

/**
 * 选课筛选各维度的展示数据
 */
interface CourseSelectResponseDataInterface : Serializable {

    val classCapactity: MutableList<ClassCapacityLabelModel>

    /**
     * The out projections let implementers return lists of any subtype, but callers cannot add
     * elements through these properties.
     */
    val timeData:MutableList<out ParentBean<out DataTypeChildBean>>
    val siteData:MutableList<out ParentBean<out DataTypeChildBean>>
    val classFormData:MutableList<out DataTypeChildBean>
    val schoolData:MutableList<out DataTypeChildBean>
    val levelData:MutableList<out ParentBean<out DataTypeChildBean>>
    val adjustLevelData:MutableList<out ParentBean<out DataTypeChildBean>>
    val teacherData:MutableList<out DataTypeChildBean>
    val termData:MutableList<out DataTypeChildBean>
    val order:MutableList<ConditionOrderModel>
    val subjectData:MutableList<out DataTypeChildBean>
    val bookData:MutableList<out DataTypeChildBean>
}

/*
 * Holds the chosen course-filter conditions as nullable lists, one per filter category, and can
 * copy another instance's selections into itself. The copy builds new list objects, so adding to
 * or removing from one instance's lists leaves the other's unchanged, while the list elements stay
 * shared.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import java.io.Serializable

data class ConditionFilterItem(
    var subjects:MutableList<String>? = null,
    var venues:MutableList<String>? = null,
    var classDiffs:MutableList<DiffConditionRequestBean>? = null,
    var teachers:MutableList<String>? = null,
    var teacherMaterials:MutableList<String>? = null,
    var schools:MutableList<String>? = null,
    var terms:MutableList<String>? = null,
    var classStates:MutableList<String>? = null,
    var classTimes:MutableList<TimeConditionRequestBean>? = null,
    var adjustTeachers:MutableList<Teacher>? = null,
    var transferTeachers:MutableList<Teacher>? = null,
    var adjustClassDiffs:MutableList<DiffConditionRequestBean>? = null,
    var transferClassDiffs:MutableList<DiffConditionRequestBean>? = null,
    var adjustClassTimes:MutableList<String>? = null,
    var classCapacityLabels:MutableList<String>? = null
):Serializable{
    /**
     * Overwrites all fifteen properties of this instance rather than building a new object, then
     * returns this. A null oldCondition sets every property to null, and a null list stays null
     * instead of becoming empty. Teacher and bean elements are the same references in both
     * instances, so changing one element shows in both.
     */
    fun deepCopy(oldCondition: ConditionFilterItem?): ConditionFilterItem {
        subjects = oldCondition?.subjects?.toMutableList()
        venues = oldCondition?.venues?.toMutableList()
        classDiffs = oldCondition?.classDiffs?.toMutableList()
        teachers = oldCondition?.teachers?.toMutableList()
        teacherMaterials = oldCondition?.teacherMaterials?.toMutableList()
        schools = oldCondition?.schools?.toMutableList()
        terms = oldCondition?.terms?.toMutableList()
        classStates = oldCondition?.classStates?.toMutableList()
        classTimes = oldCondition?.classTimes?.toMutableList()
        adjustTeachers = oldCondition?.adjustTeachers?.toMutableList()
        transferTeachers = oldCondition?.transferTeachers?.toMutableList()
        adjustClassDiffs = oldCondition?.adjustClassDiffs?.toMutableList()
        transferClassDiffs = oldCondition?.transferClassDiffs?.toMutableList()
        adjustClassTimes = oldCondition?.adjustClassTimes?.toMutableList()
        classCapacityLabels = oldCondition?.classCapacityLabels?.toMutableList()
        return this
    }

}

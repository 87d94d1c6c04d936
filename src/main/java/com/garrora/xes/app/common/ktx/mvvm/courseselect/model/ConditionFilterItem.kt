package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import java.io.Serializable

/**
 * As a data class, equality compares all fifteen lists element by element and in order, so the
 * same selections in a different order are unequal.
 */
data class ConditionFilterItem(
    var subjects:List<String>? = null,
    var venues:List<String>? = null,
    var classDiffs:List<DiffConditionRequestBean>? = null,
    var teachers:List<String>? = null,
    var teacherMaterials:List<String>? = null,
    var schools:List<String>? = null,
    var terms:List<String>? = null,
    var classStates:List<String>? = null,
    var classTimes:List<TimeConditionRequestBean>? = null,
    var adjustTeachers:List<Teacher>? = null,
    var transferTeachers:List<Teacher>? = null,
    var adjustClassDiffs:List<DiffConditionRequestBean>? = null,
    var transferClassDiffs:List<DiffConditionRequestBean>? = null,
    var adjustClassTimes:List<String>? = null,
    var classCapacityLabels:List<String>? = null
):Serializable{
    /**
     * Overwrites every field of this instance and returns it; no new object is made. A null
     * oldCondition sets every field to null.
     */
    fun deepCopy(oldCondition: ConditionFilterItem?): ConditionFilterItem {
        // toMutableList makes a new list, so adding or removing on one side leaves the other
        // unchanged, but the elements themselves stay shared.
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

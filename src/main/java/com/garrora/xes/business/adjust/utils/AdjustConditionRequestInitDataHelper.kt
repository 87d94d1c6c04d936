/*
 * Turns an optional list request bean into an ordered map of string query values, adding only the
 * fields that are non-null. List-valued fields, including those inside filterItem, are flattened
 * into one comma-joined string per key.
 */
package com.garrora.xes.business.adjust.utils

import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.business.adjust.entity.CourseChooseListReqBean

/**
 * 请求初始数据转化Map
 */
object AdjustConditionRequestInitDataHelper {
    fun initConditionRequestBean(listRequestBean: CourseChooseListReqBean?): MutableMap<String, String>? {
        // A null bean yields a null map rather than an empty one, so callers must handle both.
        return listRequestBean?.run {
            // LinkedHashMap keeps keys in insertion order, so parameters come out in the order
            // written below.
            val hashMap = LinkedHashMap<String, String>()
            classId?.let { hashMap["classId"] = it }
            classState?.let { hashMap["classState"] = it.toString() }
            lessonId?.let { hashMap["lessonId"] = it }
            isLocationOn?.let { hashMap["isLocationOn"] = it.toString() }
            lat?.let { hashMap["lat"] = it }
            lng?.let { hashMap["lng"] = it }
            filterItem?.let {
                it.venues?.let { item -> hashMap["venues"] = item.joinToString(",") }
                // joinToString renders each element with its toString, so the text sent for diffs
                // and teachers is whatever those classes print.
                it.adjustClassDiffs?.let { item: List<DiffConditionRequestBean> -> hashMap["adjustClassDiffs"] = item.joinToString(",") }
                it.adjustClassTimes?.let { item -> hashMap["adjustClassTimes"] = item.joinToString(",") }
                it.adjustTeachers?.let { item: List<Teacher> -> hashMap["adjustTeachers"] = item.joinToString(",") }
            }
            sellCities?.let { hashMap["sellCities"] = it.joinToString(",") }
            hashMap
        }
    }
}

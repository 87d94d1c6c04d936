/*
 * Flattens a course package card list request bean into a flat string-to-string query map. Each
 * non-null field becomes one entry, and null fields are left out rather than sent as empty values.
 * List fields are joined with commas, and two structured fields are encoded as JSON through Gson.
 * The nested default-scene filters are merged into the same map at top level, next to the bean's
 * own fields.
 */
package com.garrora.xes.business.course.utils

import com.google.gson.Gson
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean

object ConditionRequestInitDataHelper {

    /**
     * Returns null only when the bean itself is null. A bean whose fields are all null yields an
     * empty map, not null.
     */
    fun initConditionRequestBean(listRequestBean: CoursePkgCardListReqBean?): Map<String, String>? {
        listRequestBean ?: return null
        val requestParams = mutableMapOf<String, String>()
        listRequestBean.iconType?.let { requestParams["iconType"] = it }
        listRequestBean.courseStrategyStatus?.let { requestParams["courseStrategyStatus"] = it.toString() }
        // This key is written as grade_id, unlike the camelCase keys used for every other entry in
        // this map.
        listRequestBean.gradeId?.let { requestParams["grade_id"] = it }
        listRequestBean.isLocationOn?.let { requestParams["isLocationOn"] = it.toString() }
        listRequestBean.scene?.let { requestParams["scene"] = it }
        listRequestBean.groupType?.let { requestParams["groupType"] = it.toString() }
        listRequestBean.promotionId?.let { requestParams["promotionId"] = it }
        listRequestBean.couponId?.let { requestParams["couponId"] = it }
        listRequestBean.gradeType?.let { requestParams["gradeType"] = it.toString() }
        // Lists are joined with commas and no spaces, so [3, 7] becomes "3,7". An empty list still
        // adds an entry, with an empty string as its value.
        listRequestBean.curriculumIds?.let { requestParams["curriculumIds"] = it.joinToString(",") }
        listRequestBean.years?.let { requestParams["years"] = it.joinToString(",") }
        listRequestBean.serviceCenters?.let {
            requestParams["serviceCenters"] = it.joinToString(",")
        }
        listRequestBean.groupId?.let { requestParams["groupId"] = it }
        // Default-scene filters are written as top-level keys, so they share one namespace with
        // the bean's own fields.
        listRequestBean.defaultScene?.let { defaultScene ->
            defaultScene.classDiffs?.let {
                // Encoded as JSON rather than comma-joined, and a new Gson instance is created on
                // each call.
                requestParams["classDiffs"] = Gson().toJson(it)
            }
            defaultScene.classStates?.let { requestParams["classStates"] = it.joinToString(",") }
            defaultScene.subjects?.let { requestParams["subjects"] = it.joinToString(",") }
            defaultScene.terms?.let { requestParams["terms"] = it.joinToString(",") }
            defaultScene.classLevels?.let { requestParams["classLevels"] = it.joinToString(",") }
            defaultScene.classTimes?.let {
                requestParams["classTimes"] = Gson().toJson(it)
            }
            defaultScene.classTypes?.let {
                requestParams["classTypes"] = it.joinToString(",")
            }
            defaultScene.schools?.let {
                requestParams["schools"] = it.joinToString(",")
            }
            defaultScene.teacherMaterials?.let {
                requestParams["teacherMaterials"] = it.joinToString(",")
            }
            defaultScene.teachers?.let {
                requestParams["teachers"] = it.joinToString(",")
            }
            defaultScene.venues?.let {
                requestParams["venues"] = it.joinToString(",")
            }
            defaultScene.classCapacityLabels?.let {
                requestParams["classCapacityLabels"] = it.joinToString(",")
            }

        }
        listRequestBean.tabType?.let {
            requestParams["tabType"] = it
        }


        // The map holds only the keys whose source values were non-null.
        return requestParams
    }
}

/*
 * Flattens a nullable sift request into a string map of request parameters. A null request yields
 * null. Each present field becomes one entry, and list fields are joined with commas. Absent
 * fields are left out rather than sent as empty values.
 */
package com.garrora.xes.business.transf.utils

import com.garrora.xes.business.transf.entity.TransferClassSiftReq

/**
 * 将转班筛选请求转换为请求参数，列表类参数以逗号拼接
 */
object TransferConditionReqDataInitHelper {

    fun initConditionReq(siftReq: TransferClassSiftReq?): Map<String, String>? {
        // A non-null request always yields a map, possibly empty, even when filterItem is null.
        return siftReq?.let {
            val conditionReq = mutableMapOf<String, String>()
            conditionReq.apply {
                it.classId?.let {
                    put("classId", it)
                }
                it.classState?.let {
                    put("classState", it.toString())
                }
                it.isLocationOn?.let {
                    put("isLocationOn", it.toString())
                }
                it.sellCities?.let {
                    // Lists keep their element order, so [x, y] becomes "x,y".
                    put("sellCities", it.joinToString(","))
                }
            }
            it.filterItem?.let {
                conditionReq.apply {
                    it.venues?.let {
                        put("venues", it.joinToString(","))
                    }
                    it.transferClassDiffs?.let {
                        put("transferClassDiffs", it.joinToString(","))
                    }
                    it.classTimes?.let {
                        put("classTimes", it.joinToString(","))
                    }
                    it.transferTeachers?.let {
                        put("transferTeachers", it.joinToString(","))
                    }
                    it.classCapacityLabels?.let {
                        put("classCapacityLabels", it.joinToString(","))
                    }
                }
                // Both branches return the same map, so filter fields just add to the base
                // entries.
                conditionReq
            } ?: conditionReq
        }
    }

}

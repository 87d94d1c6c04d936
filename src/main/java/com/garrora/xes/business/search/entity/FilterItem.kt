/*
 * Holds the filter criteria of a search request as nullable mutable lists, one per dimension, each
 * defaulting to null.
 */
package com.garrora.xes.business.search.entity

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean

/**
 * Being a data class, copy() is shallow, so a copied FilterItem shares the same list instances
 * with the original.
 */
data class FilterItem(
    var classDiffs: MutableList<DiffConditionRequestBean>? = null,//难度集合
    var classStates: MutableList<String>? = null,//课程状态
    var classTimes: MutableList<TimeConditionRequestBean>? = null,//上课时间
    var schools: MutableList<String>? = null,
    var subjects: MutableList<String>? = null,//学科集合
    var teacherMaterials: MutableList<String>? = null,
    var teachers: MutableList<String>? = null,//教师集合
    var terms: MutableList<String>? = null,//期数集合
    var venues: MutableList<String>? = null,//场地集合
    var classCapacityLabels: MutableList<String>? = null //教室容量集合
)

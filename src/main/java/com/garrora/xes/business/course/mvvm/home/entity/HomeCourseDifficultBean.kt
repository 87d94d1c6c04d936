/*
 * Holds one home-page course difficulty section: optional course groups, grade, subject and a
 * route for the more button, plus a mutable request id and strategy map, made Parcelable by
 * generated code.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcelable
import com.garrora.xes.business.course.mvvm.coursepattern.entity.Grade
import com.garrora.xes.business.course.mvvm.coursepattern.entity.Subject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Because strategyInfo is marked RawValue, its map is written with Parcel.writeValue, so every key
 * and value must be a Parcel-supported type or parceling fails at runtime.
 */
@Parcelize
data class HomeCourseDifficultBean(
    /**
     * 分组数据
     */
    val courseGroups: List<HomeDifficultGroupBean>?,
    /**
     * 年级
     */
    val grade: Grade?,
    /**
     * 学科
     */
    val subject: Subject?,
    /**
     * 更多按钮 跳转的路由
     */
    val morePageRoute: String?,
    /**
     * requestId
     */
    var requestId: String? = "",

    var strategyInfo: @RawValue Map<*, *>? = null,
) : Parcelable

/*
 * Holds one grade and subject with their mutable list of course groups, packed as a Parcelable by
 * kotlinx.parcelize.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcelable
import com.garrora.xes.business.course.mvvm.coursepattern.entity.Grade
import com.garrora.xes.business.course.mvvm.coursepattern.entity.Subject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Parcelize generates the Parcel writing and CREATOR; strategyInfo, marked RawValue, is written
 * with generic Parcel value writing, so its entries must be types a Parcel can hold.
 */
@Parcelize
data class HomeSubjectModeBean(
    val grade: Grade?,
    val subject: Subject?,
    var courseGroups: MutableList<HomeSubjectModeGroupBean>?,
    val morePageRoute: String?, // more页面路由
    val strategyInfo: @RawValue Map<*, *>? = null
) : Parcelable

/*
 * Parcelable pair of an area code and its display name, both optional.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeSubjectModelCityBean(
    var area: String? = null,
    var areaName: String? = null
) : Parcelable

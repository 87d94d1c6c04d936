/*
 * Parcelable province record: id, name and a nullable list of its CityBean cities.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
 data class ProvinceBean(
        var cityDtoList: List<CityBean>?,
        var id: String?,
        var name: String?) : Parcelable

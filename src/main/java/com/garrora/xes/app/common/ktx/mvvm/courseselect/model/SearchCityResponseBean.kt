/*
 * Parcelable holder for a list of ProvinceBean entries and the currently selected province, city
 * and city name.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchCityResponseBean(var sellCities: List<ProvinceBean>?,
    var currentSelectedProvince: String?, var currentSelectedCity: String?,
    var currentSelectedCityName: String?,) : Parcelable

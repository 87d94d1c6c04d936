/*
 * Holds a nullable city name and city code, both defaulting to null.
 */
package com.garrora.xes.app.common.ktx.mvvm.location.model

data class CityInfoBean(var city: String? = null, var cityCode: String? = null)

/*
 * Holds latitude, longitude and city name as mutable non-null strings.
 */
package com.garrora.xes.app.common.ktx.mvvm.location.model

class CommonLocationInfo(var latitude: String, var longitude: String, var citiName: String)

/*
 * Plain holder for a classroom's venue details; every field is a nullable String that defaults to
 * empty, coordinates included.
 */
package com.elbevio.cloudlearning.classlearn.bean

data class venueBean(
        var classRoomName: String? = "",
        var classRoomId: String? = "",
        var venueId: String? = "",
        var venueCityName: String? = "",
        var venueName: String? = "",
        var venueAddress: String? = "",
        var venueLatitude: String? = "",
        var venueLongitude: String? = ""
)

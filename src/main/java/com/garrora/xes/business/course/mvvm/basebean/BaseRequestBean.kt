package com.garrora.xes.business.course.mvvm.basebean

/**
 * Base of the course module's Parcelable request beans (class detail, subject data, course card list):
 * they write their own fields (the position is sent, not parcelled) and take describeContents from here; a subclass may override it.
 */
open class BaseRequestBean {
    /** The device's position as the app sends it (LatLngEncryptUtil), set by the screens before a request. */
    var lat: String? = null
    var lng: String? = null

    open fun describeContents(): Int {
        return 0
    }
}

package com.garrora.xes.business.course.mvvm.basebean

/**
 * Base of the course module's Parcelable request beans (class detail, subject data, course card list):
 * they write their own fields and take describeContents from here; a subclass may override it.
 */
open class BaseRequestBean {

    open fun describeContents(): Int {
        return 0
    }
}

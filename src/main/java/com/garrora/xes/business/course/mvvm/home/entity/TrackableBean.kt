/*
 * Records whether an item should be reported and whether it already has been, and needTrack
 * combines the two. A Parcel round trip writes only a placeholder int, so both flags come back
 * false.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

open class TrackableBean : Parcelable,Serializable {

    var trackable = false

    var hasTracked = false

    fun needTrack() = trackable && !hasTracked

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(1)
    }

    class Creator : Parcelable.Creator<TrackableBean> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads the placeholder int so the Parcel position stays in step with writeToParcel.
            readInt()
            TrackableBean()
        }

        override fun newArray(size: Int) = arrayOfNulls<TrackableBean?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackableBean> = Creator()
    }
}

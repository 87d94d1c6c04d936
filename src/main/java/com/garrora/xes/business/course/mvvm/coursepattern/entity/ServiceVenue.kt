/*
 * Holds an optional venue id and name as a Parcelable, writing venueId then venueName and reading
 * them back in that same order.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.entity

import android.os.Parcel
import android.os.Parcelable

data class ServiceVenue(
    val venueId: String? = null,
    val venueName: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(venueId)
        parcel.writeString(venueName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceVenue> {
        override fun createFromParcel(parcel: Parcel): ServiceVenue {
            return ServiceVenue(
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Parcel calls this to allocate a typed array when it reads an array of ServiceVenue;
         * every slot starts as null.
         */
        override fun newArray(size: Int): Array<ServiceVenue?> {
            return arrayOfNulls(size)
        }
    }
}

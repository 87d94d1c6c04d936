/*
 * Holds the request parameters for one page of the course list: latitude and longitude as strings,
 * the page and the page size, parcelled in that order.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

data class MyCourseListReq(
        var lat: String? = null,
        var lng: String? = null,
        var page: Int = 1,
        var pageSize: Int = 20
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lat)
        parcel.writeString(lng)
        // page and pageSize are non-null, so they are written directly, without presence flags.
        parcel.writeInt(page)
        parcel.writeInt(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyCourseListReq> {
        override fun createFromParcel(parcel: Parcel): MyCourseListReq {
            // Arguments are evaluated left to right, so the reads match the write order lat, lng,
            // page, pageSize.
            return MyCourseListReq(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<MyCourseListReq?> {
            return arrayOfNulls(size)
        }
    }
}

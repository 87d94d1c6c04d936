/*
 * Carries the latitude, longitude, register id and class id of a class-choice request as nullable
 * strings, and makes them Parcelable so the request can travel in an Intent or Bundle.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 选课执行data类
 * @property lat String?
 * @property lng String?
 * @property registerId String?
 * @property classId String?
 * @constructor
 */
data class SelectLessonsReq(
        var lat: String? = null,
        var lng: String? = null,
        var registerId: String? = null,
        var classId: String? = null
) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them. Changing either order would
     * silently move values between fields, for example lat into lng.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeString(registerId)
        parcel.writeString(classId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SelectLessonsReq> {
        override fun createFromParcel(parcel: Parcel): SelectLessonsReq {
            return SelectLessonsReq(parcel)
        }

        override fun newArray(size: Int): Array<SelectLessonsReq?> {
            return arrayOfNulls(size)
        }
    }
}

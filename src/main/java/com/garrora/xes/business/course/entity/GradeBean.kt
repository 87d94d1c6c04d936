/*
 * Represents a grade option with an id and a display name, parcelled as two strings. writeToParcel
 * writes id then name, and the Parcel constructor reads them back in that order. Either value may
 * be null.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *  功能：年级选择
 */
data class GradeBean(val id: String? = null,
                      val name: String? = null):Parcelable {
    /**
     * Reads in write order, id first and then name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
       }

    companion object CREATOR : Parcelable.Creator<GradeBean> {
        override fun createFromParcel(parcel: Parcel): GradeBean {
            return GradeBean(parcel)
        }

        override fun newArray(size: Int): Array<GradeBean?> {
            return arrayOfNulls(size)
        }
    }
}

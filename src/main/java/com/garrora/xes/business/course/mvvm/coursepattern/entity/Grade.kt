/*
 * Holds an optional id and name pair as a Parcelable, so it can travel in an Intent or Bundle and
 * be rebuilt field by field.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.entity

import android.os.Parcel
import android.os.Parcelable

data class Grade(
    val id: String? = null,
    val name: String? = null,
) : Parcelable {

    /**
     * Null fields are written as null strings and read back as null, so a Grade with no values
     * comes back the same.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Grade> {
        override fun createFromParcel(parcel: Parcel): Grade {
            return Grade(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Grade?> {
            return arrayOfNulls(size)
        }
    }
}

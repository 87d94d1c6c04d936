/*
 * Holds a teacher's id, name and type name as nullable strings and carries them through an Android
 * Parcel.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

data class Teacher(
        var teacherId: String? = null,
        var teacherName: String? = null,
        var teacherTypeName: String? = null
        ) : Parcelable {
    /**
     * Reads the three strings in the same order writeToParcel writes them; swapping either side
     * would put the name into the id field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teacherId)
        parcel.writeString(teacherName)
        parcel.writeString(teacherTypeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Teacher> {
        override fun createFromParcel(parcel: Parcel): Teacher {
            return Teacher(parcel)
        }

        override fun newArray(size: Int): Array<Teacher?> {
            return arrayOfNulls(size)
        }
    }
}

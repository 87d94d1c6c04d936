/*
 * Holds a teacher shown on a search card and makes it Parcelable so it can travel in a Bundle or
 * Intent. The secondary constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR lets Android rebuild instances from a Parcel.
 */
package com.garrora.xes.business.search.entity

import android.os.Parcel
import android.os.Parcelable

data class CardTeacher(
    var teacherName: String? = "",
    var teacherEmpNo: String = "",
    var teacherUrl: String? = "",
    var teacherTypeName: String? = "",
    var displayType: Int = 0
) : Parcelable {
    /**
     * teacherEmpNo is non-null, so the !! holds for any parcel written by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teacherName)
        parcel.writeString(teacherEmpNo)
        parcel.writeString(teacherUrl)
        parcel.writeString(teacherTypeName)
        parcel.writeInt(displayType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardTeacher> {
        override fun createFromParcel(parcel: Parcel): CardTeacher {
            return CardTeacher(parcel)
        }

        override fun newArray(size: Int): Array<CardTeacher?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds one teacher's card data and lets it cross Android Parcel boundaries. writeToParcel writes
 * the nine fields in declaration order. The CREATOR's createFromParcel rebuilds an instance
 * through the Parcel constructor, which reads the fields back in that same order.
 */
package com.garrora.xes.app.common.ktx.entity

import android.os.Parcel
import android.os.Parcelable

data class CardTeacher(
    var teacherId: String? = "",
    var teacherType: Int = 0,
    var teacherName: String? = "",
    var accountType: String? = "",
    var teacherEmpNo: String? = "",
    var teacherUrl: String? = "",
    var teacherTypeName: String? = "",
    var displayType: Int = 0,
    var homePageUrl: String? = ""
) : Parcelable {

    /**
     * Reads must follow writeToParcel's exact sequence of two strings, an int, four strings, an
     * int and a string; swapping any pair shifts every later field. A string written as null comes
     * back as null, which the nullable properties accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teacherId)
        parcel.writeInt(teacherType)
        parcel.writeString(teacherName)
        parcel.writeString(accountType)
        parcel.writeString(teacherEmpNo)
        parcel.writeString(teacherUrl)
        parcel.writeString(teacherTypeName)
        parcel.writeInt(displayType)
        parcel.writeString(homePageUrl)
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

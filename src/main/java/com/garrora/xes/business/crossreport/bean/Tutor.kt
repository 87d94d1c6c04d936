/*
 * Holds a tutor's id, name and type name, all nullable, and carries them through an Android Parcel
 * as three strings.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

data class Tutor(
    var tutorId: String? = null,
    var tutorName: String? = null,
    var tutorTypeName: String? = null,
) : Parcelable{

    companion object CREATOR : Parcelable.Creator<Tutor> {
        override fun createFromParcel(parcel: Parcel): Tutor {
            // Reads the strings by position, so the order must match writeToParcel: id, name, then
            // type name.
            return Tutor(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Tutor?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents()=0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tutorId)
        parcel.writeString(tutorName)
        parcel.writeString(tutorTypeName)
    }
}

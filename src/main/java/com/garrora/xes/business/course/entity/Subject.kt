/*
 * A Parcelable subject id and name pair that writes both strings in order and reads them back in
 * the same order through Creator.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable

data class Subject(var subjectId: String? = null,
                   var subjectName: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel!!.writeString(subjectId)
        parcel.writeString(subjectName)
    }

    class Creator : Parcelable.Creator<Subject> {
        override fun newArray(size: Int): Array<Subject?> = arrayOfNulls(size)
        /**
         * The read order matches writeToParcel, id first and then name, and either value may come
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): Subject =
                Subject(parcel.readString(), parcel.readString())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subject> = Creator()
    }
}

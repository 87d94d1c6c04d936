/*
 * Defines a time type id, its name and a list of time strings as a Parcelable value. writeToParcel
 * writes the two strings and then the list, and Creator reads them back in the same order.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.entity

import android.os.Parcel
import android.os.Parcelable

data class CourseTime(
    val timeTypeId: String? = null,
    val timeTypeName: String? = null,
    val times: List<String>? = null,
): Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseTime> = Creator()
    }

    class Creator : Parcelable.Creator<CourseTime> {
        override fun createFromParcel(parcel: Parcel): CourseTime {
            return CourseTime(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<CourseTime?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timeTypeId)
        parcel.writeString(timeTypeName)
        parcel.writeStringList(times)
    }

}

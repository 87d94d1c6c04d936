/*
 * Carries a lecturer's name and staff number for filtering and passes them through a Parcel as two
 * strings, name first. Either string may be null, which writeString and readString keep as null.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 筛选讲师信息
 * @param teacherName 讲师名称
 * @param teacherNo 讲师工号
 */
data class TeacherFilter(
    val teacherName: String? = null,
    val teacherNo: String? = null
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teacherName)
        parcel.writeString(teacherNo)
    }

    class Creator : Parcelable.Creator<TeacherFilter> {
        override fun createFromParcel(parcel: Parcel): TeacherFilter {
            // The first string read is the name and the second is the staff number, following
            // writeToParcel.
            return TeacherFilter(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TeacherFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherFilter> = Creator()
    }
}

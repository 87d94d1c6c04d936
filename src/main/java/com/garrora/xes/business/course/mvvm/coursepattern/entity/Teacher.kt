/*
 * Carries a teacher's avatar address and id, writes them to a Parcel as two nullable strings, and
 * rebuilds them through Creator in the same order, avatar first.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 老师
 */
data class Teacher (
    /***
     * 头像地址
     */
    val avatarUrl: String? = null,
    /**
     * 老师ID
     */
    val id: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatarUrl)
        parcel.writeString(id)
    }

    class Creator : Parcelable.Creator<Teacher> {
        override fun createFromParcel(parcel: Parcel): Teacher {
            return Teacher(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Teacher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which the Parcelable mechanism needs in order to
         * find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Teacher> = Creator()
    }
}

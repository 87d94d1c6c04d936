/*
 * Carries a filter term's id and name and sends them through a Parcel as two nullable strings; the
 * read in Creator must keep the id-then-name order used by writeToParcel.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.entity

import android.os.Parcel
import android.os.Parcelable

/***
 * 筛选专用学期实体信息
 */
data class Term (
    /***
     * 主键id
     */
    val id: String? = null,
    /***
     * 名称
     */
    val name: String? = null
): Parcelable {

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<Term> {
        override fun createFromParcel(parcel: Parcel): Term {
            return Term(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Term?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Term> = Creator()
    }
}

/*
 * Parcels a non-null list of course groups as a count followed by each group's own record, and
 * rebuilds the list in that order.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable

data class HomeCourseBean(
        val courseGroups: MutableList<HomeCourseGroupBean>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(courseGroups.size)
        courseGroups.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HomeCourseBean> {
        override fun createFromParcel(parcel: Parcel): HomeCourseBean {
            // With a count of 2, two HomeCourseGroupBean records are read back to back. There is
            // no null marker, because courseGroups is never null.
            val size = parcel.readInt()
            return HomeCourseBean(
                    ArrayList<HomeCourseGroupBean>(size).apply {
                        repeat(size) {
                            add(HomeCourseGroupBean.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<HomeCourseBean?> {
            return arrayOfNulls(size)
        }
    }
}

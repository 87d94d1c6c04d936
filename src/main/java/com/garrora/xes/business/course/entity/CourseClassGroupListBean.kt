/*
 * Wraps an optional list of course groups for parceling. It writes a presence flag, then the
 * count, then each group inline through that group's own writeToParcel.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable

data class CourseClassGroupListBean(
    var courseGroups: List<CourseGroup>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (courseGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many groups to read. An
            // empty list writes 1 then 0 and comes back empty rather than null.
            parcel.writeInt(courseGroups!!.size)
            for (courseGroup in courseGroups!!) {
                courseGroup.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CourseClassGroupListBean> {
        override fun createFromParcel(parcel: Parcel): CourseClassGroupListBean {
            var list: ArrayList<CourseGroup>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // The items carry no class tag, so each one must be read with
                    // CourseGroup.CREATOR to match the inline writes.
                    list.add(CourseGroup.CREATOR.createFromParcel(parcel))
                }
            }
            return CourseClassGroupListBean(
                list
            )
        }

        override fun newArray(size: Int): Array<CourseClassGroupListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseClassGroupListBean> = Creator()
    }
}

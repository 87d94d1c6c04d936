/*
 * Describes one course group: its id, name, description, background image, a flag and label for
 * showing more, and its list of class cards. Parceling writes the six scalar fields in declaration
 * order, then the optional list as a presence flag, a count and each card inline. The Creator
 * reads back the same sequence into locals before building the object.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable

data class CourseGroup(
    var groupId: String? = null,
    var groupName: String? = null,
    var groupDesc: String? = null,
    var groupBgImg: String? = null,
    // 是否需要更多
    var hasMore: Int = 0,
    // 查看更多文案
    var hasMoreText: String? = null,
    // 课堂列表
    var classList: List<CoursePkgCardBean>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(groupName)
        parcel.writeString(groupDesc)
        parcel.writeString(groupBgImg)
        // hasMore is a plain Int written with no presence flag, so it always takes one slot.
        parcel.writeInt(hasMore)
        parcel.writeString(hasMoreText)
        if (classList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classList!!.size)
            for (coursePkgCardBean in classList!!) {
                coursePkgCardBean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CourseGroup> {
        override fun createFromParcel(parcel: Parcel): CourseGroup {
            val groupId = parcel.readString()
            val groupName = parcel.readString()
            val groupDesc = parcel.readString()
            val groupBgImg = parcel.readString()
            val hasMore = parcel.readInt()
            val hasMoreText = parcel.readString()
            var classList: ArrayList<CoursePkgCardBean>? = null
            // A zero flag means classList was null and no count follows. Otherwise the count, for
            // example 2, drives exactly two reads through CoursePkgCardBean.CREATOR, which must
            // read exactly what its writeToParcel wrote.
            if (parcel.readInt() != 0) {
                val size: Int = parcel.readInt()
                classList = ArrayList(size)
                for (i in 0 until size) {
                    classList.add(CoursePkgCardBean.CREATOR.createFromParcel(parcel))
                }
            }
            return CourseGroup(
                groupId,
                groupName,
                groupDesc,
                groupBgImg,
                hasMore,
                hasMoreText,
                classList
            )
        }

        override fun newArray(size: Int): Array<CourseGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseGroup> = Creator()
    }
}

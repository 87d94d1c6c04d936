/*
 * Represents one filter group, made of a term id, a term name and its subjects, as a
 * SearchResultDataType that parcels itself by hand. The subject list is written as a presence
 * flag, then a size, then each Subject through its own writeToParcel. The constructor mirrors this
 * and rebuilds each element through Subject.CREATOR.
 */
package com.garrora.xes.business.search.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述：一个条件筛选集合
 */
data class CourseGroup(
    /**
     * 筛选项值
     */
    var termId: String? = "",
    /**
     * 筛选项名称
     */
    var termName: String? = "",
    /**
     * 科目列表
     */
    var subjectList: MutableList<Subject>? = null,
) : SearchResultDataType(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // Flag 0 restores null, which stays distinct from an empty list. An empty list writes
            // 1 then a size of 0 and comes back as an empty ArrayList.
            if (it == 0) {
                null
            } else {
                arrayListOf<Subject>().apply {
                    repeat(parcel.readInt()) {
                        add( Subject.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(termId)
        parcel.writeString(termName)
        subjectList.let { list ->
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseGroup> {
        override fun createFromParcel(parcel: Parcel): CourseGroup {
            return CourseGroup(parcel)
        }

        override fun newArray(size: Int): Array<CourseGroup?> {
            return arrayOfNulls(size)
        }
    }


}

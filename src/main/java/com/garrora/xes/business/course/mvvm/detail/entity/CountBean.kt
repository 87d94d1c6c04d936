/*
 * Holds a count string and three integer counters, and writes them to an Android Parcel so the
 * bean can travel in Intents or Bundles and be rebuilt by CREATOR.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * description: 数量描述类
 */
data class CountBean(
    var count: String? = null,
    var shopNum: Int = 0,
    var classNum: Int = 0,
    var leftNum: Int = 0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(count)
        writeInt(shopNum)
        writeInt(classNum)
        writeInt(leftNum)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountBean> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reads must follow the order used in writeToParcel, which is the string first and
                // then shopNum, classNum and leftNum, because Parcel fields carry no names.
                CountBean(readString(), readInt(), readInt(), readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<CountBean>(size)
        }
    }
}

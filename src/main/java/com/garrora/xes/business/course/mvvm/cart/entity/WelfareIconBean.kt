/*
 * Holds an icon URL with an optional height and width, and is both Parcelable and Serializable.
 * Each nullable Int is parceled as a presence flag followed by its value.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class WelfareIconBean(
        /** 图标链接 */
        var iconUrl: String? = null,
        /** 高 */
        var height: Int? = null,
        /** 宽 */
        var width: Int? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelfareIconBean> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, f: Int) {
        parcel.writeString(iconUrl)
        // A height of 48 is written as the ints 1 and 48. A null height is written as a single 0
        // with no value after it.
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height!!)
        }
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width!!)
        }
    }

    class Creator : Parcelable.Creator<WelfareIconBean> {
        /**
         * Kotlin evaluates arguments left to right, so each flag is read just before its value,
         * matching the write order: URL, then height, then width.
         */
        override fun createFromParcel(parcel: Parcel) = WelfareIconBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        override fun newArray(i: Int): Array<WelfareIconBean?> = arrayOfNulls(i)
    }
}

/*
 * Holds an optional id and name pair and sends it between Android components through a Parcel,
 * writing both strings and reading them back in the same order.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.entity

import android.os.Parcel
import android.os.Parcelable

data class FilterKeyMap(
    val id: String? = null,
    val name: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterKeyMap> {
        /**
         * Reads id first, then name, to match writeToParcel; if either order changed, the two
         * fields would silently swap.
         */
        override fun createFromParcel(parcel: Parcel): FilterKeyMap {
            return FilterKeyMap(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FilterKeyMap?> {
            return arrayOfNulls(size)
        }
    }
}

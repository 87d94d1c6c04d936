/*
 * Holds an original price and an actual price as strings, written to a Parcel in that order and
 * read back by the nested Creator.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import android.os.Parcel
import android.os.Parcelable

class ShowClassPriceMapBean(
        /** 原价 */
        var originalPrice: String? = null,
        /** 现价 */
        var actualPrice: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowClassPriceMapBean> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, f: Int) {
        parcel.writeString(originalPrice)
        parcel.writeString(actualPrice)
    }

    class Creator : Parcelable.Creator<ShowClassPriceMapBean> {
        /**
         * The first readString becomes originalPrice and the second becomes actualPrice, matching
         * the write order. A null price round-trips as null.
         */
        override fun createFromParcel(parcel: Parcel) = ShowClassPriceMapBean(
                parcel.readString(), parcel.readString())
        override fun newArray(i: Int): Array<ShowClassPriceMapBean?> = arrayOfNulls(i)
    }
}

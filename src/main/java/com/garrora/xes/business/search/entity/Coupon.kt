/*
 * Holds a coupon tag shown in search results and parcels it by hand. A nullable Int can't be
 * marked null with writeInt alone, so writeToParcel puts a presence flag before the count, and the
 * Parcel constructor reads that flag first.
 */
package com.garrora.xes.business.search.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述：优惠券
 */
data class Coupon(
    /**
     * 文本
     */
    var tagText: String? = null,
    /**
     * 价格
     */
    var priceTagText: String? = null,
    /**
     * 未领取数量
     */
    var unclaimedCount: Int? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // A flag of 0 means the count was null and no value follows. For example, a count of 3
            // is written as 1 then 3 and read back as 3.
            if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagText)
        parcel.writeString(priceTagText)
        unclaimedCount.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            return Coupon(parcel)
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries a coupon's tag text, discount text and optional unclaimed count, all parceled in one
 * fixed field order.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable

data class Coupon(
    // 标签文案
    var tagText: String? = null,
    // 优惠文案
    var priceTagText: String? = null,
    // 优惠券张数
    var unclaimedCount: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagText)
        parcel.writeString(priceTagText)
        // presence flag first, then the value when present
        val unclaimedCount = this.unclaimedCount
        if (unclaimedCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unclaimedCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            return Coupon(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = Creator()
    }
}

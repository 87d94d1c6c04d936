/*
 * Wraps one nullable coupon count string as a Parcelable, written and read back as a single
 * string.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

data class CouponPolicy(
    val couponNum: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(couponNum)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponPolicy> = object : Parcelable.Creator<CouponPolicy> {
            // Reads the one string written by writeToParcel, so any new field needs a matching
            // write and read.
            override fun createFromParcel(source: Parcel): CouponPolicy = CouponPolicy(
                source.readString()
            )
            override fun newArray(size: Int): Array<CouponPolicy?> = arrayOfNulls(size)
        }
    }
}

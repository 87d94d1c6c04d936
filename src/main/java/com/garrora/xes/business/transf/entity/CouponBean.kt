/*
 * Holds a coupon's code, id and discount as nullable strings and makes the object Parcelable,
 * writing and reading the three strings in one fixed order.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

/*
 *    Description : 优惠券的数据
 */
data class CouponBean(
    var couponCode: String? = null,
    var couponId: String? = null,
    var discount: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(couponCode)
        writeString(couponId)
        writeString(discount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponBean> = object : Parcelable.Creator<CouponBean> {
            override fun createFromParcel(source: Parcel): CouponBean = CouponBean(
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<CouponBean?> = arrayOfNulls(size)
        }
    }
}

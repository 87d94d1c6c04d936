/*
 * Carries a selected coupon's button type, button value, discount and remind text, and makes them
 * Parcelable as one int followed by three strings.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

/*
 *    Description : 优惠券信息
 */
data class CouponSelectedRespBean(
    val buttonType: Int = 3,
    val buttonValue: String? = "",
    val discount: String? = "",
    val remind: String? = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The int goes first so that createFromParcel's readInt matches it, and reordering would
        // shift every field.
        writeInt(buttonType)
        writeString(buttonValue)
        writeString(discount)
        writeString(remind)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponSelectedRespBean> =
            object : Parcelable.Creator<CouponSelectedRespBean> {
                // Values read from the Parcel replace the defaults, so a null string written out
                // comes back as null, not as the empty-string default.
                override fun createFromParcel(source: Parcel): CouponSelectedRespBean =
                    CouponSelectedRespBean(
                        source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<CouponSelectedRespBean?> =
                    arrayOfNulls(size)
            }
    }
}

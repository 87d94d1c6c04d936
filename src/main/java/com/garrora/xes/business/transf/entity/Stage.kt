/*
 * Parcelable holder for one stage's remaining price, position, name, number, start and end dates
 * and coupon price. The two Ints are written first, then the five strings, and createFromParcel
 * reads them back by position in that same order.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

data class Stage(val originalRemainingPrice: Int = 0,val position: Int = 0,val stageName: String? = "",val stageNum: String? = "",val xesclassEndDate: String? = "",val xesclassStartDate: String? = "",val calculateCouponPrice: String? = "") : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(originalRemainingPrice)
        out.writeInt(position)
        out.writeString(stageName)
        out.writeString(stageNum)
        out.writeString(xesclassEndDate)
        out.writeString(xesclassStartDate)
        // writeString accepts null and readString returns it, so null strings round-trip even
        // though the defaults are empty strings.
        out.writeString(calculateCouponPrice)
    }

    class Creator : Parcelable.Creator<Stage> {

        override fun createFromParcel(parcel: Parcel): Stage {
            // Arguments are evaluated left to right, so each read lands on the parameter written
            // at that position; reordering either method would silently swap values.
            return Stage(parcel.readInt(),parcel.readInt(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<Stage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stage> = Creator()
    }
}

/*
 * Carries six nullable strings from a payment trade and passes them through an Android Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR rebuilds the object by reading
 * them back in that same order into the positional constructor.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

data class PayTradeResult(
        var payInfo: String? = null,
        var payFlowNo: String? = null,

        var payBillNo: String? = null,
        var payType: String? = null,

        var mCMBJumpUrl: String? = null,
        var mH5Url: String? = null,


) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PayTradeResult> {
        override fun createFromParcel(parcel: Parcel): PayTradeResult {
            // Reads must stay in the order used by writeToParcel. Every field is a String, so
            // swapping two reads would not fail; it would silently move values between fields.
            return PayTradeResult(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PayTradeResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payInfo)
        parcel.writeString(payFlowNo)
        parcel.writeString(payBillNo)
        parcel.writeString(payType)
        parcel.writeString(mCMBJumpUrl)
        parcel.writeString(mH5Url)
    }
}

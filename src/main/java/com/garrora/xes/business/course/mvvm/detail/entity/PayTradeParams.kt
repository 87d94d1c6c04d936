/*
 * Bundles an order number, order info, an integer pay type and an order amount as a string for
 * passing through a Parcel; pay type defaults to 0.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

data class PayTradeParams(
    var orderNo: String? = null,

    var orderInfo: String? = null,

    var payType: Int = 0,
    var orderAmount: String? = null,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PayTradeParams> {
        override fun createFromParcel(parcel: Parcel): PayTradeParams {
            // Reads string, string, int, string to match writeToParcel; payType is the one
            // primitive, so it is never null.
            return parcel.run { PayTradeParams(readString(), readString(), readInt(), readString()) }
        }

        override fun newArray(size: Int): Array<PayTradeParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(orderInfo)
        parcel.writeInt(payType)
        parcel.writeString(orderAmount)
    }
}

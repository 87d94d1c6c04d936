/*
 * Wraps a single nullable order number so it can travel in a Parcel; writeToParcel writes just
 * that string and createFromParcel reads it back, with a null order number read back as null.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

data class GetOrderDetailRequest(
    var orderNo: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetOrderDetailRequest> {
        override fun createFromParcel(parcel: Parcel): GetOrderDetailRequest {
            return parcel.run {
                GetOrderDetailRequest(readString())
            }
        }

        override fun newArray(size: Int): Array<GetOrderDetailRequest?> {
            return arrayOfNulls(size)
        }
    }
}

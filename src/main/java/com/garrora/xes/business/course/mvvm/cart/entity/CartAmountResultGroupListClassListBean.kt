/*
 * Carries one class's id, name and discount price across Android Bundles and Intents as a
 * Parcelable. writeToParcel and CREATOR must agree on field order, because the parcel stores the
 * values in sequence with no field names.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import android.os.Parcel
import android.os.Parcelable

class CartAmountResultGroupListClassListBean(var classId: String? = null, var className: String? = null, var offPrice: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classId)
        parcel.writeString(className)
        parcel.writeString(offPrice)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CartAmountResultGroupListClassListBean> = object : Parcelable.Creator<CartAmountResultGroupListClassListBean> {

            // Reads the three strings in the order writeToParcel wrote them (classId, className,
            // offPrice). Swapping either side would silently mix up the fields. A null string
            // written by writeString comes back as null.
            override fun createFromParcel(parcel: Parcel): CartAmountResultGroupListClassListBean {
                return CartAmountResultGroupListClassListBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CartAmountResultGroupListClassListBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}

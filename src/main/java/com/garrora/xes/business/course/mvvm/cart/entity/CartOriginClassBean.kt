/*
 * Holds four optional class ids as a Parcelable: an origin class, a kuaBao class, and the binding
 * class of each.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import android.os.Parcel
import android.os.Parcelable

class CartOriginClassBean(var originClassId : String? = null, var kuaBaoClassId : String? = null, var originBindingClassId : String? = null, var kuaBaoBindingClassId : String? = null) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originClassId)
        parcel.writeString(kuaBaoClassId)
        parcel.writeString(originBindingClassId)
        parcel.writeString(kuaBaoBindingClassId)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CartOriginClassBean> = object : Parcelable.Creator<CartOriginClassBean> {

            override fun createFromParcel(parcel: Parcel): CartOriginClassBean {
               // Reads the four strings in the exact order writeToParcel wrote them:
               // originClassId, kuaBaoClassId, originBindingClassId, kuaBaoBindingClassId. The
               // parcel stores no field names, so reordering either method would silently swap the
               // ids.
               return CartOriginClassBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<CartOriginClassBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}

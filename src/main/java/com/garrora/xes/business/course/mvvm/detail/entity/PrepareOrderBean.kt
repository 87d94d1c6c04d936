/*
 * Holds five nullable strings and a nullable list of coupon code strings, and parcels them by
 * position. writeToParcel and createFromParcel walk the fields in constructor order, and the list
 * sits second in both.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * This is a plain class rather than a data class, so two instances with equal fields are still
 * unequal under equals.
 */
class PrepareOrderBean(var classId: String? = null,
                       var couponCode: MutableList<String?>? = null,
                       var classType: String? = null,
                       var goodsType: String? = null,
                       var channel: String? = null,
                       var storyId: String? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PrepareOrderBean> {
        override fun createFromParcel(parcel: Parcel): PrepareOrderBean {
            // createStringArrayList pairs with writeStringList. A null couponCode comes back null,
            // and an empty list comes back as an empty ArrayList.
            return PrepareOrderBean(
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PrepareOrderBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classId)
        parcel.writeStringList(couponCode)
        parcel.writeString(classType)
        parcel.writeString(goodsType)
        parcel.writeString(channel)
        parcel.writeString(storyId)
    }
}

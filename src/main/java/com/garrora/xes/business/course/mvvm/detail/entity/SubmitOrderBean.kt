/*
 * Carries the parameters of an order submission and lets Android pass them between components as a
 * Parcel. writeToParcel writes every field in one fixed sequence, and CREATOR.createFromParcel
 * reads them back in that same sequence as positional constructor arguments, so both must change
 * together. The nullable address and sourceType each travel behind an int flag, 0 for absent and 1
 * for present, because this code has no null-aware write call for either.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

data class SubmitOrderBean(
    var orderToken: String? = null,
    var termId: String? = null,
    var teamPromotionId: String? = null,
    var courseId: String? = null,
    var classId: String? = null,
    var shippingAddress: CreateOrderResult.OrderAddressBean? = null,
    var counponIds: MutableList<String> ?= null,
    var classType: String? = null,
    var isPromptlyApply: String? = "1",
    var goodsType: String? = null,
    var couponIds: MutableList<String> ?= null,
    var phoneType: String? = null,
    var phoneAreaCode: String? = null,
    var bindingClassId: String? = null,
    var storyId: String? = null,
    var channel: String? = null,
    var sourceType: Int?=null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderToken)
        parcel.writeString(termId)
        parcel.writeString(teamPromotionId)
        parcel.writeString(courseId)
        parcel.writeString(classId)
        // The flag comes first so the reader knows whether an address body follows; the address
        // writes its own fields into the same parcel.
        if (shippingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shippingAddress?.writeToParcel(parcel, flags)
        }
        // A null list goes through writeStringList and comes back as null from
        // createStringArrayList, so no separate flag is needed here.
        parcel.writeStringList(counponIds)
        parcel.writeString(classType)
        parcel.writeString(isPromptlyApply)
        parcel.writeString(goodsType)
        parcel.writeStringList(couponIds)
        parcel.writeString(phoneType)
        parcel.writeString(phoneAreaCode)
        parcel.writeString(bindingClassId)
        parcel.writeString(storyId)
        parcel.writeString(channel)
        // For sourceType = 3 this writes 1 then 3; for null it writes only 0, and the reader reads
        // the second int only after seeing 1.
        if (sourceType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sourceType?.let { parcel.writeInt(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitOrderBean> {
        override fun createFromParcel(parcel: Parcel): SubmitOrderBean {
            // Reads must follow the write order exactly; one shifted read misassigns every later
            // field.
            return SubmitOrderBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CreateOrderResult.OrderAddressBean.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SubmitOrderBean?> {
            return arrayOfNulls(size)
        }
    }
}

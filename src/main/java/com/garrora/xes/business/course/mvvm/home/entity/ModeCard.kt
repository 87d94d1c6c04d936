/*
 * Carries one module card's descriptive strings and parcels them as five strings in a fixed order.
 * The Parcel constructor reads them back in that same sequence, so adding or reordering a field
 * means editing both the constructor and writeToParcel.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable

data class ModeCard(var cardDesc: String?,//	模块子内容描述
                    var cardId: String?,//	模块子内容id
                    var cardImage: String?,//	模块子内容图片
                    var cardName: String?,//	模块子内容名称
                    var priceRange: String?//	课程价格
):Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    /**
     * No presence flags are written here, because writeString records a null string by itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardDesc)
        parcel.writeString(cardId)
        parcel.writeString(cardImage)
        parcel.writeString(cardName)
        parcel.writeString(priceRange)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModeCard> {
        override fun createFromParcel(parcel: Parcel): ModeCard {
            return ModeCard(parcel)
        }

        override fun newArray(size: Int): Array<ModeCard?> {
            return arrayOfNulls(size)
        }
    }
}

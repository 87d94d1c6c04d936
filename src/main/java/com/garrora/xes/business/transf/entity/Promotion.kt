/*
 * Describes a promotion with three optional integer amounts and four optional strings, and
 * serializes it for Android Parcels. Parcel has no null int, so each nullable Int is written as a
 * presence flag followed by the value only when it is present. Strings go straight through
 * writeString. createFromParcel must consume the same sequence.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

data class Promotion(
        val promotionActualPrice: Int? = 0,// 实际优惠价格
        val promotionDefinitionDiscount: Int? = 0,
        val promotionDefinitionPrice: Int? = 0,
        val promotionId: String? = null,
        val promotionName: String? = null,
        val promotionType: String? = null,
        val promotionTypeName: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: promotionActualPrice 500 writes 1 then 500, while null writes only 0, so a
        // stored value of 0 stays distinct from null.
        if (promotionActualPrice == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(promotionActualPrice!!)
        }

        if (promotionDefinitionDiscount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(promotionDefinitionDiscount!!)
        }
        if (promotionDefinitionPrice == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(promotionDefinitionPrice!!)
        }
        dest.writeString(promotionId)
        dest.writeString(promotionName)
        dest.writeString(promotionType)
        dest.writeString(promotionTypeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotion> = object : Parcelable.Creator<Promotion> {
            override fun createFromParcel(source: Parcel): Promotion {
                val promotion = Promotion(
                       if (source.readInt() == 0) null else source.readInt(),
                       if (source.readInt() == 0) null else source.readInt(),
                       if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )
                return promotion
            }

            override fun newArray(size: Int): Array<Promotion?> {
                return arrayOfNulls(size)
            }
        }
    }
}

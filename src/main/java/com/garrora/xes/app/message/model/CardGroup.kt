/*
 * Holds one system message card group and makes it Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. Each nullable Int
 * travels as a presence flag followed by its value.
 */
package com.garrora.xes.app.message.model

import android.os.Parcel
import android.os.Parcelable

data class CardGroup(
    val cardGroupType: Int?,
    val name: String?,
    val icon: String?,
    val accid: String?,
    var topType: Int?,
    val topTime: String?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null is written as the single flag 0. A value such as 3 is written as 1 then 3, which
        // matches the reader's flag check.
        if (cardGroupType == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(cardGroupType)
        }
        out.writeString(name)
        out.writeString(icon)
        out.writeString(accid)
        // Copied to a local because topType is a var, so Kotlin won't smart-cast it to Int.
        val topType = this.topType
        if (topType == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(topType)
        }
        out.writeString(topTime)
    }

    class Creator : Parcelable.Creator<CardGroup> {
        override fun createFromParcel(parcel: Parcel): CardGroup {
            // Each flag is read first, and the value is read only when the flag is non-zero,
            // mirroring writeToParcel.
            return CardGroup(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardGroup> = Creator()
    }
}

/*
 * Carries one highlighted word with its colour, style flag and size, and parcels them with a
 * matching write and read order. The nullable Boolean and Int each travel as two ints, so null
 * survives the round trip.
 */
package com.garrora.xes.app.common.ktx.entity

import android.os.Parcel
import android.os.Parcelable

data class HighlightEntity(
    var word: String? = "",
    var fontColor: String? = "",
    var fontStyle: Boolean? = false,
    var fontSize: Int? = 0
) : Parcelable {
    // Nullable values are read as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(word)
        parcel.writeString(fontColor)
        // Flag 0 means null and no value follows; otherwise flag 1 comes first, then the value.
        // For example, fontStyle = true writes 1, 1 and fontSize = 14 writes 1, 14.
        if (fontStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (fontStyle!!) 1 else 0)
        }
        if (fontSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fontSize!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HighlightEntity> {
        override fun createFromParcel(parcel: Parcel): HighlightEntity {
            return HighlightEntity(parcel)
        }

        override fun newArray(size: Int): Array<HighlightEntity?> {
            return arrayOfNulls(size)
        }
    }
}

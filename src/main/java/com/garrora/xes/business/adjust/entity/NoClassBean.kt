/*
 * Holds a titled text block with content and highlight string lists, an optional button with its
 * label, and a float, packed as a Parcelable so it can pass between Android components.
 * writeToParcel and the Parcel constructor must handle the seven fields in the same order, because
 * a Parcel stores values without names.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

data class NoClassBean(var title: String?,
                       var desc: String?,
                       var contentList: List<String>?,
                       var highlight: List<String>?,
                       var isShowBtn: Boolean? = false,
                       var high: Float? = 0f,
                       var btnContent: String?
) : Parcelable {
    /**
     * For isShowBtn and high, a presence int is read first, and the value is read only when that
     * int is non-zero. A null written as a lone 0 therefore comes back as null, not as false or
     * 0f.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeStringList(contentList)
        parcel.writeStringList(highlight)
        // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0.
        if (isShowBtn == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isShowBtn!!) 1 else 0)
        }
        if (high == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(high!!)
        }
        parcel.writeString(btnContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoClassBean> {
        override fun createFromParcel(parcel: Parcel): NoClassBean {
            return NoClassBean(parcel)
        }

        override fun newArray(size: Int): Array<NoClassBean?> {
            return arrayOfNulls(size)
        }
    }
}

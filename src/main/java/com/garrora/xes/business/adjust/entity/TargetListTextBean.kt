package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

data class TargetListTextBean(
        var mainTitle: String? = "",
        var subTitle: String? = "",
        var text: MutableList<String>? = null,
        var highlight: MutableList<String>? = null
) : Parcelable {
    /**
     * Order must match writeToParcel. createStringArrayList gives null when a null list was
     * written, so text and highlight stay null rather than empty.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mainTitle)
        parcel.writeString(subTitle)
        parcel.writeStringList(text)
        parcel.writeStringList(highlight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TargetListTextBean> {
        override fun createFromParcel(parcel: Parcel): TargetListTextBean {
            return TargetListTextBean(parcel)
        }

        override fun newArray(size: Int): Array<TargetListTextBean?> {
            return arrayOfNulls(size)
        }
    }
}

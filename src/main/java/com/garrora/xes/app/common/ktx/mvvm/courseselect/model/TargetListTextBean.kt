/*
 * Carries a main title, a subtitle and two string lists across Android parcels. writeToParcel
 * writes the four fields in declaration order, and Creator reads them back in the same order. A
 * change to one side must be matched on the other.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import android.os.Parcel
import android.os.Parcelable

data class TargetListTextBean(
        var mainTitle: String? = "",
        var subTitle: String? = "",
        var text: MutableList<String>? = null,
        var highlight: MutableList<String>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mainTitle)
        out.writeString(subTitle)
        out.writeStringList(text)
        out.writeStringList(highlight)
    }

    class Creator : Parcelable.Creator<TargetListTextBean> {
        override fun createFromParcel(parcel: Parcel): TargetListTextBean {
            // When writeStringList was given null, createStringArrayList returns null, so a null
            // list comes back as null after the parcel round trip.
            return TargetListTextBean(parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<TargetListTextBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TargetListTextBean> = Creator()
    }
}

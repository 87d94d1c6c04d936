/*
 * Parcelable holder for a main title, a subtitle and two string lists, written and read back in
 * field order through CREATOR.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

data class TargetListTextBean(var mainTitle: String? = "",var subTitle: String? = "",var text: List<String>? = null,var highlight: List<String>? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mainTitle)
        out.writeString(subTitle)
        // A null list is written as a marker that createStringArrayList reads back as null, so
        // null survives the round trip; non-null lists come back as ArrayList.
        out.writeStringList(text)
        out.writeStringList(highlight)
    }

    class Creator : Parcelable.Creator<TargetListTextBean> {

        override fun createFromParcel(parcel: Parcel): TargetListTextBean {
            // The read order must match writeToParcel exactly: the two strings first, then text,
            // then highlight.
            return TargetListTextBean(parcel.readString(),parcel.readString(),parcel.createStringArrayList(),parcel.createStringArrayList())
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

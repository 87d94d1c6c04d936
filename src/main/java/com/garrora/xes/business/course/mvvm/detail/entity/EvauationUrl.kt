/*
 * Holds five nullable strings for an evaluation link and moves them through a Parcel; since every
 * field is a string, each write in writeToParcel pairs with one read in createFromParcel by
 * position alone.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

data class EvauationUrl(
    var state: String? = null,
    var title: String? = null,
    var content: String? = null,
    var url: String? = null,
    var current_level: String? = null,
):Parcelable {
    companion object CREATOR : Parcelable.Creator<EvauationUrl> {
        override fun createFromParcel(parcel: Parcel): EvauationUrl {
            return parcel.run {
                // Reads state, title, content, url, current_level in that order; swapping any two
                // would silently swap their values rather than fail.
                EvauationUrl(readString(), readString(), readString(), readString(), readString())
            }
        }

        override fun newArray(size: Int): Array<EvauationUrl?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(state)
            writeString(title)
            writeString(content)
            writeString(url)
            writeString(current_level)
        }
    }
}

/*
 * Parcelable carrier for course settings: a follow flag, a description, an image URL, an
 * appointment flag and popularity, all nullable. writeToParcel writes each nullable Int as a
 * presence marker (0 absent, 1 present) followed by the value. Strings are written directly.
 * Creator reads back in the same fixed order, so adding or reordering a property needs matching
 * changes in both.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model

import android.os.Parcel
import android.os.Parcelable

data class ConfigData(var attentionFlag: Int?,
                      var courseDesc: String?,
                      var imageUrl: String?,
                      var isAppointment: Int?,
                      var popularity: Int?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, attentionFlag 5 writes 1 then 5, while null writes only 0.
        if (attentionFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attentionFlag?.let { parcel.writeInt(it) }
        }
        // writeString accepts null, and readString returns it as null.
        parcel.writeString(courseDesc)
        parcel.writeString(imageUrl)
        if (isAppointment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            isAppointment?.let { parcel.writeInt(it) }
        }
        if (popularity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            popularity?.let { parcel.writeInt(it) }
        }
    }

    class Creator : Parcelable.Creator<ConfigData> {
        override fun createFromParcel(parcel: Parcel): ConfigData {
            // Arguments are evaluated left to right, which matches the write order of the five
            // properties.
            return ConfigData(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<ConfigData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigData> = ConfigData.Creator()
    }
}

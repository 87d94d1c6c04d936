/*
 * Describes a media item by URL, size strings, first frame, identifiers and an optional untyped
 * strategyInfo map, and moves it through an Android Parcel. writeToParcel emits the six strings in
 * order and then the map. The Parcel constructor reads them back in the same order, and CREATOR
 * routes createFromParcel to that constructor.
 */
package com.garrora.xes.app.common.ktx.entity

import android.os.Parcel
import android.os.Parcelable

class MediaBean(
    var url: String? = null,
    var width: String? = null,
    var height: String? = null,
    var first_frame: String? = null,
    var claId: String? = null,
    var requestId: String? = null,
    var strategyInfo: Map<*,*>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // Presence flag, then entry count, then key/value pairs
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count from writeToParcel sets the map's initial capacity and how many key/value
            // pairs are read; LinkedHashMap keeps them in written order.
            val size = parcel.readInt()
            val map = LinkedHashMap<Any?, Any?>(size)
            repeat(size) {
                map.put(
                    parcel.readValue(MediaBean::class.java.classLoader),
                    parcel.readValue(MediaBean::class.java.classLoader)
                )
            }
            map
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(width)
        parcel.writeString(height)
        parcel.writeString(first_frame)
        parcel.writeString(claId)
        parcel.writeString(requestId)
        if (strategyInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(strategyInfo!!.size)
            // Keys and values go through writeValue, so they must be types Parcel.writeValue
            // accepts. For example, a two-entry map writes 1, 2, then key1, value1, key2, value2.
            for (entry in strategyInfo!!) {
                parcel.writeValue(entry.key)
                parcel.writeValue(entry.value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaBean> {
        override fun createFromParcel(parcel: Parcel): MediaBean {
            return MediaBean(parcel)
        }

        override fun newArray(size: Int): Array<MediaBean?> {
            return arrayOfNulls(size)
        }
    }
}

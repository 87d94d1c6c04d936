/*
 * Holds one string and two nullable string lists, carried between Android components by
 * serialization or by parcelling. The parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.evrirex.jiuzhang.modules.buss.domain

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class ScreenAdapter(
    var inkDevicesList: String?,
    var landDevicesList: MutableList<String?>?,
    var portDevicesList: MutableList<String?>?
) : Serializable, Parcelable {
    /**
     * Reads a single string first and then two lists. inkDevicesList is a plain string, not a
     * list, so it is read with readString to mirror writeString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inkDevicesList)
        parcel.writeStringList(landDevicesList)
        parcel.writeStringList(portDevicesList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScreenAdapter> {
        override fun createFromParcel(parcel: Parcel): ScreenAdapter {
            return ScreenAdapter(parcel)
        }

        override fun newArray(size: Int): Array<ScreenAdapter?> {
            return arrayOfNulls(size)
        }
    }
}

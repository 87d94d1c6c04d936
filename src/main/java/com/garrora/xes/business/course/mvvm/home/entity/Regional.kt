/*
 * Holds one regional entry filled by Gson and passed between components as a Parcelable. Gson
 * stores the "launchEndTime" key in seconds in _launchEndTime, and the public launchEndTime
 * converts it to milliseconds on every read. writeToParcel and createFromParcel use the same field
 * order and both handle the raw seconds, so the conversion never happens twice.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Regional(var bannerId: String,
                    var cover: String,
                    var jumpType: Int,
                    var jumpUrl: String,
                    @SerializedName("launchEndTime") private var _launchEndTime: Long,
                    var receiveCount: Int,
                    var regionName: String,
                    var subtitleText: String,
                    var subtitleType: String,
                    var regionCountText: String,
                    var bigCover: String
) : TrackableBean() {

    // Raw value is in seconds; exposed in milliseconds
    val launchEndTime: Long
        get() = _launchEndTime * 1000

    /**
     * A companion object named CREATOR becomes the static CREATOR field that Parcelable needs.
     * Each string read is asserted non-null with !!, so a parcel holding a null string throws
     * NullPointerException.
     */
    companion object CREATOR : Parcelable.Creator<Regional> {
        override fun createFromParcel(parcel: Parcel): Regional {
            return Regional(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readLong(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Regional?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerId)
        parcel.writeString(cover)
        parcel.writeInt(jumpType)
        parcel.writeString(jumpUrl)
        // Writes the raw seconds, since createFromParcel puts this long straight back into
        // _launchEndTime. For example, 90 is written and read back as 90, and launchEndTime then
        // reports 90000.
        parcel.writeLong(_launchEndTime)
        parcel.writeInt(receiveCount)
        parcel.writeString(regionName)
        parcel.writeString(subtitleText)
        parcel.writeString(subtitleType)
        parcel.writeString(regionCountText)
        parcel.writeString(bigCover)
    }

}

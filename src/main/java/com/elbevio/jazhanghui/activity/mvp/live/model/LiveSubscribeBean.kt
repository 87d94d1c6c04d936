/*
 * Carries one live session's subscription details and makes them Parcelable so they can be passed
 * between Android components. writeToParcel writes every field in declaration order and puts an
 * Int presence flag before each nullable Int, Long or ConfigData. Creator reads the fields back in
 * exactly that order, so adding, removing or reordering a field means changing both sides
 * together.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model

import android.os.Parcel
import android.os.Parcelable

data class LiveSubscribeBean(
        var areaCode: String?,
        /**
         * 直播通道
         */
        var channelId: Int?,
        var channelName: String?,

        /**
         * 直播结束时间戳
         */
        var closeTime: Long?,

        var configData: ConfigData?,
        var liveId: String?,
        var liveName: String?,
        /**
         * 直播开始时间戳
         */
        var startTime: Long?,

        var startTimeDisplay: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(areaCode)
        // Primitive writes cannot hold null, so 0 marks a missing value and 1 comes before the
        // real one; for example, a channelId of 5 is written as the ints 1, 5.
        if (channelId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(channelId!!)
        }
        parcel.writeString(channelName)
        if (closeTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(closeTime!!)
        }
        if (configData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ConfigData writes its fields inline without a class name, which is why the reader
            // calls ConfigData.CREATOR directly.
            configData!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(liveId)
        parcel.writeString(liveName)
        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime!!)
        }
        parcel.writeString(startTimeDisplay)
    }

    class Creator : Parcelable.Creator<LiveSubscribeBean> {
        /**
         * Constructor arguments are evaluated left to right, so each read lines up with its
         * matching write.
         */
        override fun createFromParcel(parcel: Parcel): LiveSubscribeBean {
            // Nullable fields are preceded by a presence flag (0 = null)
            return LiveSubscribeBean(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),

                    if (parcel.readInt() == 0) null else ConfigData.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),

                    if (parcel.readInt() == 0) null else parcel.readLong(),

                    parcel.readString())
        }

        override fun newArray(size: Int): Array<LiveSubscribeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveSubscribeBean> = Creator()
    }
}

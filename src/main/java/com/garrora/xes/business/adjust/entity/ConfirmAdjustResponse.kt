/*
 * Holds the result of confirming an adjustment and makes it Parcelable. Strings go through the
 * parcel directly. The nullable isSuccess is preceded by a presence flag so that null survives the
 * round trip. CREATOR must read the fields in exactly the order writeToParcel writes them.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

data class ConfirmAdjustResponse(
        var isSuccess :Int? ,
        var leftTime :String?,
        var wechat :String?,
        var wxJumpUrl :String?,
        var miniProgramType :String?,
        var miniProgramId :String?,
        var wxBindStatus :String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmAdjustResponse> = object : Parcelable.Creator<ConfirmAdjustResponse> {
            override fun createFromParcel(source: Parcel): ConfirmAdjustResponse = ConfirmAdjustResponse(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<ConfirmAdjustResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Example: isSuccess = 1 writes 1 then 1, while null writes only 0.
        if (isSuccess == null) {
            writeInt(0)
        }else {
            writeInt(1)
            writeInt(isSuccess!!)
        }
        writeString(leftTime)
        writeString(wechat)
        writeString(wxJumpUrl)
        writeString(miniProgramType)
        writeString(miniProgramId)
        writeString(wxBindStatus)


        // with returns its block's last value, so ending on Unit keeps this expression body's type
        // Unit, as the override declares.
        Unit
    }
}

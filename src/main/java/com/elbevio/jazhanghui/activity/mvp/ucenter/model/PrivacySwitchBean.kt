/*
 * Carries two privacy switches, both on by default, through an Android Parcel, one byte per
 * switch.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 隐私权限开关
 */
class PrivacySwitchBean() : Parcelable {
    var location_switch: Boolean = true

    var user_record_switch: Boolean = true


    constructor(parcel: Parcel) : this() {
        // A byte of 0 reads as false and any other value as true. These reads must stay in the
        // same order as the writes in writeToParcel.
        location_switch = parcel.readByte() != 0.toByte()
        user_record_switch = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (location_switch) 1 else 0)
        parcel.writeByte(if (user_record_switch) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Parcelable unmarshalling finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<PrivacySwitchBean> {
        override fun createFromParcel(parcel: Parcel): PrivacySwitchBean {
            return PrivacySwitchBean(parcel)
        }

        override fun newArray(size: Int): Array<PrivacySwitchBean?> {
            return arrayOfNulls(size)
        }
    }
}

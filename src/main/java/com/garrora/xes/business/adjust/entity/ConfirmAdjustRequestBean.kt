/*
 * Carries the identifiers for a lesson adjustment request (the lesson, the swap target, the
 * original registration, and the class before and after). It lets them pass through an Android
 * Parcel: writeToParcel writes the five strings in a fixed order, and CREATOR rebuilds the object
 * by reading them back in that order.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

data class ConfirmAdjustRequestBean(
        /**
         * 易班unit_id 课次与意向排课信息列表中unit_id
         */
        var lessonId :String? ="",
        /**
         * 调换后的另一堂课的unit_id
         */
        var targetId :String? ="",
        /**
         * 原排课单id
         */
        var registerId :String? ="",
        /**
         * 调换后的班型id
         */
        var classId :String? ="",
        /**
         * 调课前班型id
         */
        var originClassId :String?= ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmAdjustRequestBean> = object : Parcelable.Creator<ConfirmAdjustRequestBean> {
            // Reads are positional, so the i-th readString fills the i-th constructor parameter.
            // Adding or reordering a field needs the same change in writeToParcel. A null written
            // there comes back as null, not as the empty default.
            override fun createFromParcel(source: Parcel): ConfirmAdjustRequestBean = ConfirmAdjustRequestBean(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                    )

            override fun newArray(size: Int): Array<ConfirmAdjustRequestBean?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lessonId)
        dest.writeString(targetId)
        dest.writeString(registerId)
        dest.writeString(classId)
        dest.writeString(originClassId)
    }
}

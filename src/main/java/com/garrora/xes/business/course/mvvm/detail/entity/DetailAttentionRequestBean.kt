/*
 * Carries a class id and an addNotice value that defaults to 1, and makes them Parcelable by
 * writing classId and then addNotice.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 关注请求bean
 */
data class DetailAttentionRequestBean(
    var classId: String? = null,
    var addNotice: Int = 1
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(classId)
        writeInt(addNotice)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DetailAttentionRequestBean> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reads back in the order the fields were written. A null classId comes back as
                // null, since writeString and readString both accept null.
                DetailAttentionRequestBean(readString(), readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<DetailAttentionRequestBean>(size)
        }
    }
}

/*
 * Holds one resource placement entry and makes it parcelable: writeToParcel flattens the eight
 * fields in declaration order and the CREATOR companion rebuilds an instance by reading them back
 * in that same order, so any field change must be made on both sides.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable

data class ResourceLocBean(
        val id: String?,
        val imageUrl: String?,
        val materialUrl: String?,
        val putLocation: Int?,
        val title: String?,
        val subTitle: String?,
        val login:Int,
    val code: String
) : TrackableBean() {
    /**
     * Parcel stores values without names, so this write order is the only contract with
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(materialUrl)
        // A leading 0 marks a null putLocation, a leading 1 is followed by the value
        if (putLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(putLocation)
        }
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(login)
        parcel.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<ResourceLocBean> {
        override fun createFromParcel(parcel: Parcel): ResourceLocBean {
            // For putLocation 5 the parcel holds 1 then 5, so the first readInt is nonzero and the
            // second yields 5.
            return ResourceLocBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Returns slots that are all null.
         */
        override fun newArray(size: Int): Array<ResourceLocBean?> {
            return arrayOfNulls(size)
        }
    }
}

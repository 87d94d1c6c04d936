/*
 * Holds the contact-consultant card data and flattens it into a Parcel or rebuilds it from one.
 * writeToParcel and the Parcel constructor use the same field order, and CREATOR hands incoming
 * parcels to that constructor.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable

data class HomeSubjectContactConsultantBean(
    var teacherName: String? = null,
    var teacherHeadImg: String? = null,
    var buttonText: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var miniJumpUrl: String? = null,
    var qrCode: String? = null,
    var jumpUrl: String? = null,
    var type: Int = 0
) : Parcelable {
    /**
     * Strings are read in declaration order. readString and writeString carry nulls themselves, so
     * no presence flag is needed. The non-null type is a plain int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teacherName)
        parcel.writeString(teacherHeadImg)
        parcel.writeString(buttonText)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(miniJumpUrl)
        parcel.writeString(qrCode)
        parcel.writeString(jumpUrl)
        // type is written last to match the final readInt in the Parcel constructor.
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeSubjectContactConsultantBean> {
        override fun createFromParcel(parcel: Parcel): HomeSubjectContactConsultantBean {
            return HomeSubjectContactConsultantBean(parcel)
        }

        override fun newArray(size: Int): Array<HomeSubjectContactConsultantBean?> {
            return arrayOfNulls(size)
        }
    }
}

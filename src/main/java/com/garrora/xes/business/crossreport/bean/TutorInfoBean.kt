/*
 * Keeps a tutor's nullable name and id, and is Parcelable through a paired write and read of one
 * int.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

class TutorInfoBean():Parcelable{
    var tutorName:String?=null
    var tutorId:String?=null

    constructor(parcel: Parcel) : this() {
            // Consumes the single int that writeToParcel writes, keeping the read paired with the
            // write; the value itself is discarded.
            parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<TutorInfoBean> {
        override fun createFromParcel(parcel: Parcel): TutorInfoBean {
            return TutorInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<TutorInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}

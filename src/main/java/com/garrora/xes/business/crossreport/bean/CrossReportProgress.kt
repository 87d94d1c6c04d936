/*
 * Holds one step of cross-registration progress: a numeric type and status, each with a display
 * name, plus a time string. It is parceled as int, string, int, string, string, and the Parcel
 * constructor reads the same sequence back.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

data class CrossReportProgress(var type: Int = 1, var typeName: String? = null, var status: Int = 0, var statusName: String? = null,var time: String? = null) :Parcelable{
    /**
     * Arguments are read in declaration order, matching writeToParcel, so reordering fields
     * requires changing both places.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Strings may be null; writeString and readString carry null through unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(typeName)
        parcel.writeInt(status)
        parcel.writeString(statusName)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CrossReportProgress> {
        override fun createFromParcel(parcel: Parcel): CrossReportProgress {
            return CrossReportProgress(parcel)
        }

        override fun newArray(size: Int): Array<CrossReportProgress?> {
            return arrayOfNulls(size)
        }
    }
}

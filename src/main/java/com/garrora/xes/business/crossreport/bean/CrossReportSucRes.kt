/*
 * Wraps an optional list of SubjectClassGroup results and parcels it. A leading int flag tells
 * null apart from a present list, and a present list is then written as a count followed by each
 * item in order.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

data class CrossReportSucRes(var kuaBaoData: MutableList<SubjectClassGroup>? = null):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.let {
            // A flag of 0 restores null; an empty list was written as 1 then 0, so it comes back
            // empty rather than null.
            if (parcel.readInt() == 0) {
                null
            } else {
                it.run {
                    val kuaBaoDatas = emptyList<SubjectClassGroup>().toMutableList()
                    val codesCount = it.readInt()
                    for (i in 0 until codesCount) {
                        kuaBaoDatas.add(SubjectClassGroup.createFromParcel(parcel))
                    }
                    kuaBaoDatas
                }
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The null check must come first so the reader's flag test matches; writing the size
        // without the flag would misalign the read.
        if (kuaBaoData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size lets the reader know how many SubjectClassGroup items to rebuild. Each item
            // is written inline, so it needs no separate framing.
            parcel.writeInt(kuaBaoData!!.size)
            for (kuaBaoDatas in kuaBaoData!!) {
                kuaBaoDatas.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CrossReportSucRes> {
        override fun createFromParcel(parcel: Parcel): CrossReportSucRes {
            return CrossReportSucRes(parcel)
        }

        override fun newArray(size: Int): Array<CrossReportSucRes?> {
            return arrayOfNulls(size)
        }
    }
}

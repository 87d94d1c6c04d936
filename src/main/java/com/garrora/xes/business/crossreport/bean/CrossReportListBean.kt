/*
 * Carries the result of a cross-registration query and round-trips it through a Parcel.
 * writeToParcel and the Parcel constructor must stay field-for-field in the same order, with the
 * nested CrossReportBean items framed by a count.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

data class CrossReportListBean(var successCount: Int = 0, var kuaBaoData: MutableList<CrossReportBean> = mutableListOf(), var remainingTime: String? = null, var groupKeys:MutableList<String> = mutableListOf(), var kuaBaoTips:String?=null) : Parcelable {
    /**
     * The read order is successCount, item count and items, remainingTime, groupKeys, kuaBaoTips,
     * which mirrors writeToParcel; changing one side alone shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.let {
            val kuaBaoData = emptyList<CrossReportBean>().toMutableList()
            // The count comes from the size written in writeToParcel, so 3 items give three child
            // reads, and 0 leaves an empty, non-null list.
            val codesCount = it.readInt()
            for (i in 0 until codesCount) {
                val child = CrossReportBean.CREATOR.createFromParcel(parcel)
                kuaBaoData.add(child)
            }
            kuaBaoData
        },
            parcel.readString(),
            parcel.createStringArrayList()!!,
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(successCount)
        parcel.writeInt(kuaBaoData.size)
        for (child in kuaBaoData) {
            // Children have no per-item length prefix, so each CrossReportBean read must consume
            // exactly what its write produced.
            child.writeToParcel(parcel, flags)
        }
        parcel.writeString(remainingTime)
        parcel.writeStringList(groupKeys)
        parcel.writeString(kuaBaoTips)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CrossReportListBean> {
        override fun createFromParcel(parcel: Parcel): CrossReportListBean {
            return CrossReportListBean(parcel)
        }

        override fun newArray(size: Int): Array<CrossReportListBean?> {
            return arrayOfNulls(size)
        }
    }
}

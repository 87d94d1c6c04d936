/*
 * Holds one term entry, with a year, term id, name and nullable selection flag, and flattens it
 * into an Android Parcel. CrossReportTermBean writes and reads these records inline inside its own
 * list.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

data class ReportTermItemBean(
        val rt_year: String? = null,        // 跨报的年份
        val rt_term_id: String? = null,     // 学季
        val term_name: String? = null,      // 学期的名称
        val selected:Boolean? = false
) : Parcelable{
    /**
     * The nullable Boolean takes two ints, a presence flag and then 1 or 0 for the value, so null,
     * false and true stay distinct.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null
        else parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rt_year)
        parcel.writeString(rt_term_id)
        parcel.writeString(term_name)
        if(selected == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            parcel.writeInt(if(selected!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportTermItemBean> {
        override fun createFromParcel(parcel: Parcel): ReportTermItemBean {
            return ReportTermItemBean(parcel)
        }

        override fun newArray(size: Int): Array<ReportTermItemBean?> {
            return arrayOfNulls(size)
        }
    }
}

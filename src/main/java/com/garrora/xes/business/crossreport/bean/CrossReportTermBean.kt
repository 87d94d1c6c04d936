/*
 * Moves a server time, a status, two dates and a list of term items through an Android Parcel.
 * writeToParcel writes the four strings first. It then writes the list as a count followed by each
 * item's own record, and the Parcel constructor reads them back in that same order. Reordering
 * either side breaks the other.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

data class CrossReportTermBean(
        val serverTime: String? = null,                             // 服务器时间
        val rt_kuabao_status: String? = null,
        val rt_app_prepare_date: String? = null,
        val rt_app_old_student_date: String? = null,
        val rt_kuabao_term: List<ReportTermItemBean> = ArrayList()  // 跨报学期列表
) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<ReportTermItemBean>().apply {
            // The count written first tells how many item records follow; a count of zero gives an
            // empty list, never null.
            val size = parcel.readInt()
            for (i in 0 until size){
                add(ReportTermItemBean.CREATOR.createFromParcel(parcel))
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serverTime)
        parcel.writeString(rt_kuabao_status)
        parcel.writeString(rt_app_prepare_date)
        parcel.writeString(rt_app_old_student_date)
        parcel.writeInt(rt_kuabao_term.size)
        // Items are written inline rather than as a typed list, so the reader must rebuild them
        // through ReportTermItemBean's CREATOR.
        for (item in rt_kuabao_term){
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CrossReportTermBean> {
        override fun createFromParcel(parcel: Parcel): CrossReportTermBean {
            return CrossReportTermBean(parcel)
        }

        override fun newArray(size: Int): Array<CrossReportTermBean?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds a list of group items and a change-class flag (the kind of flag 1 or 2 from the existing
 * note), and implements Parcelable with a write and read of one int each, so a rebuilt instance
 * has null groups and flag 1.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

class CrossReportGroupBean() : Parcelable {
    var groups:MutableList<CrossReportGroupItemBean>? = null
    /**是否需要走转班流程 1走 2不走*/
    var omoChangeClass = 1

    // Only a marker value is parceled; the fields are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CrossReportGroupBean> {
        override fun createFromParcel(parcel: Parcel): CrossReportGroupBean {
            // Consumes the single int written by writeToParcel so the parcel position stays
            // aligned for whatever is read next.
            parcel.readInt()
            return CrossReportGroupBean()
        }

        override fun newArray(size: Int): Array<CrossReportGroupBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one intended class group: its group id, source class id, registration id and the
 * target class ids. It implements Parcelable by writing one int and reading it back. A rebuilt
 * instance has all four fields null.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

class CrossReportGroupItemBean() : Parcelable {
    var groupId: String? = null// 意向分班对应的GroupId
    var sourceClassId: String? = null//意向分班对应的sourceClassId
    var registId:String? = null//报名id
    /**
     * Null means no list was set; the bean never creates it itself.
     */
    var classIds: MutableList<String>? = null// 意向班级ID

    // Only a marker value is parceled; the fields are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CrossReportGroupItemBean> {
        override fun createFromParcel(parcel: Parcel): CrossReportGroupItemBean {
            // Reads back exactly the one int written above, keeping later reads in the same parcel
            // at the right offset.
            parcel.readInt()
            return CrossReportGroupItemBean()
        }

        override fun newArray(size: Int): Array<CrossReportGroupItemBean?> {
            return arrayOfNulls(size)
        }
    }
}

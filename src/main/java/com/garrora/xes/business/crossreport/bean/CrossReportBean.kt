/*
 * Holds a report's registration time, title, message and class groups, and makes it Parcelable.
 * writeToParcel writes the three strings, then the group count, then each group through
 * ClassGroupsBean's own writer, and CREATOR reads them back in that order. classGroups is never
 * null, so the reader always builds a list, which is empty when the count is 0.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

class CrossReportBean(
    var registTime: String? = null,
    var title: String? = null,
    var showMsg: String? = null,
    var classGroups: List<ClassGroupsBean> = ArrayList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrossReportBean> = object : Parcelable.Creator<CrossReportBean> {
            override fun createFromParcel(parcel: Parcel): CrossReportBean {
                return CrossReportBean(
                    registTime = parcel.readString(),
                    title = parcel.readString(),
                    showMsg = parcel.readString(),
                    classGroups = ArrayList<ClassGroupsBean>().apply {
                        // A report with three groups reads 3 here, then calls
                        // ClassGroupsBean.CREATOR three times, and each call must use exactly the
                        // bytes its writer wrote.
                        repeat(parcel.readInt()) {
                            add(ClassGroupsBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<CrossReportBean?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(registTime)
        dest.writeString(title)
        dest.writeString(showMsg)

        // No null flag precedes the count, unlike the nullable lists in
        // CrossChildCourseResultBean, because classGroups cannot be null.
        dest.writeInt(classGroups.size)
        classGroups.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}

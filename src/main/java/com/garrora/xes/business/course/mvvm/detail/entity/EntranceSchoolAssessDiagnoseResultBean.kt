/*
 * Holds a level result (shown level name, report link, reminder and top texts, and a status) and
 * makes it parcelable. The four strings are written and read in order. The optional Int status is
 * preceded by a presence flag, because writeInt alone cannot carry null, so the write and read of
 * that flag must stay paired.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 获取Level 等级情况
 */
class EntranceSchoolAssessDiagnoseResultBean(
    var showLevelName: String? = null,
    var reportUrl: String? = null,
    var remindText: String? = null,
    var topText: String? = null,
    var showLevelStatus: Int? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(showLevelName)
        out.writeString(reportUrl)
        out.writeString(remindText)
        out.writeString(topText)
        // 先写是否为空的标记，非空时再写值
        val status = showLevelStatus
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EntranceSchoolAssessDiagnoseResultBean> {
            override fun createFromParcel(parcel: Parcel): EntranceSchoolAssessDiagnoseResultBean {
                return EntranceSchoolAssessDiagnoseResultBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<EntranceSchoolAssessDiagnoseResultBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}

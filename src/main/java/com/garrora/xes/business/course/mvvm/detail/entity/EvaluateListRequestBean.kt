/*
 * Carries paging and filter values for an evaluation list request and flattens them into a Parcel
 * field by field. createFromParcel reads them back in the same order writeToParcel writes them, so
 * the two must change together.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

class EvaluateListRequestBean(
    var teacherEmpNos: Array<String?>?,
    var pageNum: Int = 1,
    var pageSize: Int = 10,
    var tagId: String? = null,

    var tutorEmpNo: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringArray(teacherEmpNos)
        parcel.writeInt(pageNum)
        parcel.writeInt(pageSize)
        parcel.writeString(tagId)
        parcel.writeString(tutorEmpNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvaluateListRequestBean> {
        override fun createFromParcel(parcel: Parcel): EvaluateListRequestBean {
            return parcel.run {
                // Arguments are positional and follow the write order; createStringArray gives
                // null when writeStringArray was handed null, so a null teacherEmpNos comes back
                // as null.
                EvaluateListRequestBean(createStringArray(), readInt(), readInt(), readString(), readString())
            }
        }

        override fun newArray(size: Int): Array<EvaluateListRequestBean?> {
            return arrayOfNulls(size)
        }
    }
}

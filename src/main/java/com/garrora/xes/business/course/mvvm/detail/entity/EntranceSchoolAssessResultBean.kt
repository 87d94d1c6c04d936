/*
 * Carries an assessment diagnosis and a list of course package cards across Android components
 * through a Parcel. Each nullable field is written as a 1/0 presence flag followed by its data,
 * and the list also writes its size. The Parcel constructor reads these back in the same order as
 * writeToParcel writes them, so the two must be changed together.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.entity.CoursePkgCardBean

class EntranceSchoolAssessResultBean(
    var diagnoseResult: EntranceSchoolAssessDiagnoseResultBean? = null,
    var classList: List<CoursePkgCardBean>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EntranceSchoolAssessResultBean> {
            override fun createFromParcel(parcel: Parcel): EntranceSchoolAssessResultBean {
                return EntranceSchoolAssessResultBean(parcel)
            }

            override fun newArray(size: Int): Array<EntranceSchoolAssessResultBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads a flag and then the nested bean, then a flag, a count and that many cards. For
     * example, flags 1 and 1 with a count of 2 give a two-item ArrayList, while a list flag of 0
     * gives null, not an empty list.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) EntranceSchoolAssessDiagnoseResultBean.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0)
            ArrayList<CoursePkgCardBean>().apply {
                val count = parcel.readInt()
                for (i in 0 until count) {
                    this.add(CoursePkgCardBean.CREATOR.createFromParcel(parcel))
                }
            }
        else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        if (diagnoseResult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            diagnoseResult?.writeToParcel(dest, flag)
        }
        if (classList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count is written right after the flag because the constructor reads it before it
            // decodes any card.
            dest.writeInt(classList?.size ?: 0)
            classList?.forEach {
                it.writeToParcel(dest, flag)
            }
        }
    }
}

/*
 * Holds one selectable course start date: a date value, its label, a weekday and a list of times.
 * It implements Parcelable by hand. writeToParcel and Creator.createFromParcel must keep the same
 * sequence: three strings, a null flag for times, then the size and each element as a
 * Serializable.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import android.os.Parcel
import android.os.Parcelable

/**
 *  自适应选择开课日期对象
 */
data class AdjustTimeInOneModel(var monthDayValue: String? = null,
                                var monthDay: String? = null,
                                var week: String? = null,
                                var times: List<TimeChildInOneModel>? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(monthDayValue)
        out.writeString(monthDay)
        out.writeString(week)
        // A flag of 0 means a null list, which is read back as null. An empty list writes 1 and
        // then size 0, so it is read back as an empty list.
        if (times == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(times!!.size)
            for (t in times!!) {
                out.writeSerializable(t)
            }
        }
    }

    class Creator : Parcelable.Creator<AdjustTimeInOneModel> {
        override fun createFromParcel(parcel: Parcel): AdjustTimeInOneModel {
            val monthDayValue = parcel.readString()
            val monthDay = parcel.readString()
            val week = parcel.readString()
            val times: ArrayList<TimeChildInOneModel>?
            if (parcel.readInt() == 0) {
                times = null
            } else {
                val size = parcel.readInt()
                times = ArrayList(size)
                for (i in 0 until size) {
                    // Each element is read with readSerializable and cast back. For a size of 2,
                    // this reads exactly two objects after the size int.
                    times.add(parcel.readSerializable() as TimeChildInOneModel)
                }
            }
            return AdjustTimeInOneModel(monthDayValue, monthDay, week, times)
        }

        override fun newArray(size: Int): Array<AdjustTimeInOneModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdjustTimeInOneModel> = Creator()
    }
}

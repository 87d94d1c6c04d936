/*
 * Request wrapper for a timetable query: an optional start and end time and a list of student
 * uids. Assigning studentUidList, including during unparceling, keeps only non-empty ids in a new
 * list. The Parcel form writes startTime, endTime, then the uid list, and the Parcel constructor
 * reads them back in that order.
 */
package com.elbevio.classroom.mvp.schedule.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * @description 请求课程表接口的包装类
 */
class TimetableListRequestBean() : Parcelable {
    var studentUidList: ArrayList<String>? = null
        set(value) {
            // A null input leaves the field null. Otherwise, for example, ["a", "", null-free "b"]
            // becomes a new list ["a", "b"], so later edits to the caller's list do not reach this
            // field.
            field = value?.run {
                val studentUidList = ArrayList<String>()
                for (studentUid in this) {
                    // TextUtils.isEmpty is true for both null and "", so both are dropped.
                    if (!TextUtils.isEmpty(studentUid)) {
                        studentUidList.add(studentUid)
                    }
                }
                studentUidList
            }
        }

    var startTime: Long? = null

    var endTime: Long? = null
        set(value) {
            field = value
        }

    constructor(parcel: Parcel) : this() {
        // readValue keeps a written null as null, so a missing time stays unset after the round
        // trip.
        startTime = parcel.readValue(Long::class.java.classLoader) as? Long
        endTime = parcel.readValue(Long::class.java.classLoader) as? Long
        // Goes through the setter, so the list is filtered again; a value that is not an ArrayList
        // becomes null through the safe cast.
        studentUidList = parcel.readSerializable() as? ArrayList<String>
    }

    constructor(startTime: Long) : this() {
        this.startTime = startTime
    }

    constructor(startTime: Long, endTime: Long) : this() {
        this.startTime = startTime
        this.endTime = endTime
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(startTime)
        parcel.writeValue(endTime)
        parcel.writeSerializable(studentUidList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimetableListRequestBean> {
        override fun createFromParcel(parcel: Parcel): TimetableListRequestBean {
            return TimetableListRequestBean(parcel)
        }

        override fun newArray(size: Int): Array<TimetableListRequestBean?> {
            return arrayOfNulls(size)
        }
    }
}

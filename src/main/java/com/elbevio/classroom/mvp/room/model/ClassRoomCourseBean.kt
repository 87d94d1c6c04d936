/*
 * Holds one page of classroom course results along with a show status and a tip message. Only the
 * scalar fields go through the Parcel; both class lists stay out of it.
 */
package com.elbevio.classroom.mvp.room.model

import android.os.Parcel
import android.os.Parcelable

class ClassRoomCourseBean() : Parcelable {

    var pageNo: Int = 0
    var pageSize: Int = 0
    var totalCount: Int = 0
    /**
     * Neither class list is parcelled, so both are null on an instance built by createFromParcel.
     */
    var classInfo: ArrayList<ClassBean>? = null
    var zdClassInfo: ArrayList<ClassBean>? = null
    var showStatus: Int = 0
    var tipsMsg: String? = null

    constructor(parcel: Parcel) : this() {
        pageNo = parcel.readInt()
        pageSize = parcel.readInt()
        totalCount = parcel.readInt()
        showStatus = parcel.readInt()
        tipsMsg = parcel.readString()
    }

    /**
     * The order must match the parcel constructor: pageNo, pageSize, totalCount, showStatus, then
     * tipsMsg.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageNo)
        parcel.writeInt(pageSize)
        parcel.writeInt(totalCount)
        parcel.writeInt(showStatus)
        parcel.writeString(tipsMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassRoomCourseBean> {
        override fun createFromParcel(parcel: Parcel): ClassRoomCourseBean {
            return ClassRoomCourseBean(parcel)
        }

        override fun newArray(size: Int): Array<ClassRoomCourseBean?> {
            return arrayOfNulls(size)
        }
    }

}

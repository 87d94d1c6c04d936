/*
 * Holds a study room's display data as six nullable strings. It can be passed either by Java
 * serialization or as a Parcelable, and for the Parcelable path the parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.elbevio.cloudlearning.classlearn.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Description : 自习室数据
 */

data class StudyRoomBean(
    var bindingClassId:String? = null,
    var bindingClassTimeDisplay:String? = null,
    var studyRoomTitle: String? = null,
    var popName: String? = null,
    var popUrl: String? = null,
    var studyRoomPassedAndTotalCount: String? = null) :Serializable ,Parcelable {
    /**
     * Reads the six strings back in exactly the order writeToParcel writes them; reordering either
     * side shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes the fields in the order the parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bindingClassId)
        parcel.writeString(bindingClassTimeDisplay)
        parcel.writeString(studyRoomTitle)
        parcel.writeString(popName)
        parcel.writeString(popUrl)
        parcel.writeString(studyRoomPassedAndTotalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR by name to rebuild instances; newArray returns arrays filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<StudyRoomBean> {
        override fun createFromParcel(parcel: Parcel): StudyRoomBean {
            return StudyRoomBean(parcel)
        }

        override fun newArray(size: Int): Array<StudyRoomBean?> {
            return arrayOfNulls(size)
        }
    }
}

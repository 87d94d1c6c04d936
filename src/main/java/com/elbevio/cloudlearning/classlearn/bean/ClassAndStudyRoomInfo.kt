/*
 * Holds one class-and-study-room entry's ids, display texts, selection flag and status, and passes
 * it between Android components through a Parcel. It also supports Java serialization.
 * writeToParcel writes twelve values in a fixed order, and Creator.createFromParcel reads them
 * back in exactly that order. Any field added, removed or moved must change in both places in the
 * same position.
 */
package com.elbevio.cloudlearning.classlearn.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

// 班级与自习室信息
data class ClassAndStudyRoomInfo(
    // 与之绑定的直播 id
    var bindingClassId: String? = null,
    // 与之绑定的直播时间描述
    var bindingClassTimeDisplay: String? = null,
    var classId: String? = null,
    // 时间描述
    var classTimeDisplay: String? = null,
    // 标签
    var studyRoomLabel: String? = null,
    // 教室内说明内容
    var studyRoomTip: String? = null,
    var studyRoomChangeTimeTitle: String? = null,
    var studyRoomPassedAndTotalCount: String? = null,
    // 教室内文案 标题
    var studyRoomTipTitle: String? = null,
    // 班级数量与排课次数文案
    var classCountAndScheduleTimesText: String? = null,

    var selected: Boolean = false,//是否选中
    var studyRoomStatus: String? = null
) : Parcelable, Serializable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bindingClassId)
        out.writeString(bindingClassTimeDisplay)
        out.writeString(classId)
        out.writeString(classTimeDisplay)
        out.writeString(studyRoomLabel)
        out.writeString(studyRoomTip)
        out.writeString(studyRoomChangeTimeTitle)
        out.writeString(studyRoomPassedAndTotalCount)
        out.writeString(studyRoomTipTitle)
        out.writeString(classCountAndScheduleTimesText)
        // The flag goes in as 1 or 0, and createFromParcel turns any non-zero value back into
        // true.
        out.writeInt(if (selected) 1 else 0)
        out.writeString(studyRoomStatus)
    }

    class Creator : Parcelable.Creator<ClassAndStudyRoomInfo> {
        override fun createFromParcel(parcel: Parcel): ClassAndStudyRoomInfo {
            // Starts from the default constructor and then overwrites each property in write
            // order. A null string written earlier reads back as null.
            val info = ClassAndStudyRoomInfo().apply {
                bindingClassId = parcel.readString()
                bindingClassTimeDisplay = parcel.readString()
                classId = parcel.readString()
                classTimeDisplay = parcel.readString()
                studyRoomLabel = parcel.readString()
                studyRoomTip = parcel.readString()
                studyRoomChangeTimeTitle = parcel.readString()
                studyRoomPassedAndTotalCount = parcel.readString()
                studyRoomTipTitle = parcel.readString()
                classCountAndScheduleTimesText = parcel.readString()
                selected = parcel.readInt() != 0
                studyRoomStatus = parcel.readString()
            }
            return info
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ClassAndStudyRoomInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassAndStudyRoomInfo> = Creator()
    }
}

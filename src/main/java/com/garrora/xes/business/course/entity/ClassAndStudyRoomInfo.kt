/*
 * Carries a course's target and original class choices between screens, along with study-room
 * status and reminders about unfinished study. It can travel by Java serialization or as a
 * Parcelable. writeToParcel writes the fields in declaration order, and Creator reads them back in
 * that same order into the constructor. Any field added, removed or moved must therefore change in
 * both places. Both Booleans cross as ints, written as 1 for true and 0 for false.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 封装课程目标班型与原始班型
 */
data class ClassAndStudyRoomInfo(
    //绑定目标班型id
    var bindingClassId: String? = null,
    //绑定目标班型描述
    var bindingClassTimeDisplay: String? = null,
    //原始班型ID
    var classId: String? = null,
    //原始班型描述
    var classTimeDisplay: String? = null,
    //自习室描述 如：1对1
    var studyRoomLabel: String? = null,
    //自习室描述提示
    var studyRoomTip: String? = null,
    //自习室改期title
    var studyRoomChangeTimeTitle: String? = null,
    //自习室已过期/总数量
    var studyRoomPassedAndTotalCount: String? = null,
    //自习室描述
    var studyRoomTipTitle: String? = null,
    //课程节数+权益倍数，对应原始班型ID的权益/和天数
    var classCountAndScheduleTimesText: String? = null,
    //是否已选择，默认false,目标不参与已选择操作
    var selected: Boolean = false,
    //自习室状态 1已完成 2已过期 3未安排 4已安排
    var studyRoomStatus: String? = null,
    //您还有n个1对1课程答疑未完成，请优先学习
    var noFinishRemind: String? = null,
    //是否展示出一弹窗，课程下单页底部
    var noFinishShow: Boolean = false,
    //未完成去学习 跳转链接
    var noFinishJumpUrl: String? = null

) : Parcelable,Serializable{

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bindingClassId)
        parcel.writeString(bindingClassTimeDisplay)
        parcel.writeString(classId)
        parcel.writeString(classTimeDisplay)
        parcel.writeString(studyRoomLabel)
        parcel.writeString(studyRoomTip)
        parcel.writeString(studyRoomChangeTimeTitle)
        parcel.writeString(studyRoomPassedAndTotalCount)
        parcel.writeString(studyRoomTipTitle)
        parcel.writeString(classCountAndScheduleTimesText)
        // Written as an int; createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(studyRoomStatus)
        parcel.writeString(noFinishRemind)
        parcel.writeInt(if (noFinishShow) 1 else 0)
        parcel.writeString(noFinishJumpUrl)
    }


    class Creator : Parcelable.Creator<ClassAndStudyRoomInfo> {
        /**
         * Reads values by position only. If they are read out of the written order, strings land
         * in the wrong fields and the Boolean ints slip.
         */
        override fun createFromParcel(parcel: Parcel): ClassAndStudyRoomInfo {
            return ClassAndStudyRoomInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Returns an array of the given size filled with nulls, for Parcel to fill.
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

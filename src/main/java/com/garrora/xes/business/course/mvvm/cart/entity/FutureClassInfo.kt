/*
 * Holds a schedule-conflict flag, a type code, a conflict date, a register id, an origin class id
 * and a list of nested SelectedClassBean entries, and carries them between components as a
 * Parcelable. Each SelectedClassBean holds a class id, a bound class id and a list of stage
 * numbers. Both classes write their fields one by one, and Parcel stores values by position, so
 * the constructor that reads them must use exactly the same order as writeToParcel. The outer list
 * is written with writeList, so each element goes through its own writeToParcel and is rebuilt
 * through its CREATOR.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import android.os.Parcel
import android.os.Parcelable

class FutureClassInfo() : Parcelable {

    var fromType: Int = 0
    var conflictDate: String? = null
    var classInfo: List<SelectedClassBean>? = null
    var conflict = false
    /**预报名信息*/
    var registerId: String? = null
    var originClassId: String? = null

    /**
     * Reads the conflict byte, fromType, conflictDate, registerId and originClassId, then the
     * list. classInfo is set to a new ArrayList before readList fills it, so it is non-null after
     * unparceling.
     */
    protected constructor(parcel: Parcel) : this() {
        // conflict travels as one byte: 1 means true, and any other value reads back as false.
        conflict = parcel.readByte().toInt() == 1
        fromType = parcel.readInt()
        conflictDate = parcel.readString()
        registerId = parcel.readString()
        originClassId = parcel.readString()
        classInfo = ArrayList()
        // readList needs a mutable list, hence the cast. The class loader lets each element's
        // CREATOR be found.
        parcel.readList(classInfo as ArrayList<SelectedClassBean?>, SelectedClassBean::class.java.classLoader)
    }

    /**
     * This order is the contract with the Parcel constructor. A new field must be added at the
     * same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte((if (conflict) 1 else 0).toByte())
        parcel.writeInt(fromType)
        parcel.writeString(conflictDate)
        parcel.writeString(registerId)
        parcel.writeString(originClassId)
        parcel.writeList(classInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "{" +
                "fromType=" + fromType +
                ", conflictDate='" + conflictDate + '\'' +
                ", classInfo=" + classInfo +
                ", registerId='" + registerId + '\'' +
                ", originClassId='" + originClassId + '\'' +
                '}'
    }

    /**
     * Element type of classInfo. It is parceled on its own so that writeList and readList can
     * handle it as a list item.
     */
    class SelectedClassBean() : Parcelable {
        /**班组id*/
        var classId: String? = null
        /**报名班级关联的班组id*/
        var bindingClassId: String? = null
        var stageNums: List<Int>? = null

        /**
         * Reads classId, stageNums, then bindingClassId, matching the order writeToParcel writes them.
         */
        protected constructor(parcel: Parcel) : this() {
            classId = parcel.readString()
            stageNums = ArrayList()
            // stageNums come back as boxed integers from the generic list format that writeList
            // produced.
            parcel.readList(stageNums as ArrayList<Int?>, Int::class.java.classLoader)
            bindingClassId = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(classId)
            parcel.writeList(stageNums)
            parcel.writeString(bindingClassId)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "{" +
                    "classId='" + classId + '\'' +
                    ", stageNums=" + stageNums +
                    '}'
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectedClassBean> = object : Parcelable.Creator<SelectedClassBean> {
                override fun createFromParcel(parcel: Parcel): SelectedClassBean {
                    return SelectedClassBean(parcel)
                }

                override fun newArray(size: Int): Array<SelectedClassBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FutureClassInfo> = object : Parcelable.Creator<FutureClassInfo> {
            override fun createFromParcel(parcel: Parcel): FutureClassInfo {
                return FutureClassInfo(parcel)
            }

            override fun newArray(size: Int): Array<FutureClassInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries one class entry's enrollment data between Android components and sorts such entries by
 * their index field. The full constructor fills every field, and the parcel logic depends on it:
 * writeToParcel emits the fields in a fixed sequence, and CREATOR reads them back in that same
 * sequence straight into the constructor's positional arguments. Adding or reordering a field
 * therefore means changing the constructor, writeToParcel and createFromParcel together.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo

class ClassItemsBean : Comparable<ClassItemsBean>, Parcelable {

    var preId: String? = null
    var classId: String? = null
    /**
     * 剩余名额
     */
    var surplusQuota = 0
    /**
     * 排序
     */
    var sortNum = 0
    /**
     * 线上结束时间
     */
    var onlineEndDate: String? = null
    var newStudentDate: String? = null
    var appPrepareDate: String? = null
    /**
     * 报名时间
     */
    var registTime: String? = null
    var executeRes = false
    var index = 0
    var bindingClassId: String? = null
    /**
     * 班级及教室信息
     */
    var studyRoomInfo: ClassAndStudyRoomInfo? = null

    /**
     * Orders ascending by index alone, so sortNum plays no part in sorting; for indexes 2 and 5
     * this returns -3, placing the first entry ahead.
     */
    override operator fun compareTo(other: ClassItemsBean): Int {
        return index - other.index
    }

    /**
     * Every parameter has a default, so callers can name just the fields they have; the parameter
     * order must stay identical to the parcel read order.
     */
    constructor(preId: String? = null, classId: String? = null, surplusQuota: Int = 0, sortNum: Int = 0, onlineEndDate: String? = null, newStudentDate: String? = null, appPrepareDate: String? = null, registTime: String? = null, executeRes: Boolean = false, index: Int = 0, bindingClassId: String? = null, studyRoomInfo: ClassAndStudyRoomInfo? = null) {
        this.preId = preId
        this.classId = classId
        this.surplusQuota = surplusQuota
        this.sortNum = sortNum
        this.onlineEndDate = onlineEndDate
        this.newStudentDate = newStudentDate
        this.appPrepareDate = appPrepareDate
        this.registTime = registTime
        this.executeRes = executeRes
        this.index = index
        this.bindingClassId = bindingClassId
        this.studyRoomInfo = studyRoomInfo
    }

    constructor() : this(null, null, 0, 0, null, null, null, null, false, 0, null, null)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This sequence is the parcel layout; a field written here but read elsewhere in
     * createFromParcel shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(preId)
        dest.writeString(classId)
        dest.writeInt(surplusQuota)
        dest.writeInt(sortNum)
        dest.writeString(onlineEndDate)
        dest.writeString(newStudentDate)
        dest.writeString(appPrepareDate)
        dest.writeString(registTime)
        // Parcel has no plain boolean writer here, so the flag travels as 1 or 0 and is read back
        // as nonzero meaning true.
        dest.writeInt(if (executeRes) 1 else 0)
        dest.writeInt(index)
        dest.writeString(bindingClassId)
        dest.writeParcelable(this.studyRoomInfo, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ClassItemsBean> = object : Parcelable.Creator<ClassItemsBean> {
            override fun createFromParcel(source: Parcel): ClassItemsBean {
                // Kotlin evaluates arguments left to right, so each read lands in the matching
                // constructor parameter.
                return ClassItemsBean(source.readString(),
                        source.readString(),
                        source.readInt(),
                        source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0,
                        source.readInt(),
                        source.readString(),
                        source.readParcelable<ClassAndStudyRoomInfo>(ClassItemsBean::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<ClassItemsBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}

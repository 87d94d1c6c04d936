/*
 * Carries one cross-report group's data (subject, term, grade, status codes, times and class
 * items) and turns it into an Android Parcel and back, so it can pass between components.
 * writeToParcel writes the fields in a fixed order. CREATOR.createFromParcel reads them back in
 * that same order and passes them to the constructor by position. Each nullable Boolean, Int or
 * list is preceded by an int flag: 0 for null, 1 for present. Adding or reordering a field means
 * changing both methods in step.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * kuabaoStatus and onlineType default to -1 rather than null, and the three Long times default to
 * 0, so a new instance writes present values for them.
 */
data class CrossReportGroup(
    var subjectLong: String? = null,
    var subjectId: String? = null,
    var subjectNames: String? = null,
    var termId: String? = null,
    var termName: String? = null,
    var gradeId: String? = null,
    var gradeName: String? = null,
    var groupId: String? = null,
    var groupKey: String? = null,
    var appOldStudentDate: String? = null,
    var appPrepareDate: String? = null,
    var registId: String? = null,
    var sourceClassId: String? = null,
    var sourceClassPaied: Boolean? = null,
    var kuabaoStatus: Int? = -1,
    var kuaBaoSuccessTips: String? = null,
    var onlineType: Int? = -1,                  // 开课类型
    var onlineTypeName: String? = null,         //开课类型文案
    var classItems: List<ClassItemsBean>? = null,
    var classId: String? = null,
    var orderCreated: Boolean? = null,
    var kuabaoType: Int? = null,
    var validStartTime: Long = 0,
    var kuabaoExpireSeconds: Long = 0,
    var serverTime: Long = 0,
    var reservedRegistId: String? = null,
    var classCapacityTypeName: String? = null, //班型文案
) : Parcelable {

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subjectLong)
        dest.writeString(subjectId)
        dest.writeString(subjectNames)
        dest.writeString(termId)
        dest.writeString(termName)
        dest.writeString(gradeId)
        dest.writeString(gradeName)
        dest.writeString(groupId)
        dest.writeString(groupKey)
        dest.writeString(appOldStudentDate)
        dest.writeString(appPrepareDate)
        dest.writeString(registId)
        dest.writeString(sourceClassId)
        // A nullable Boolean takes one or two ints: null writes only 0, true writes 1 then 1, and
        // false writes 1 then 0. The reader must check the first int before reading a second one.
        if (sourceClassPaied == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (sourceClassPaied!!) 1 else 0)
        }
        if (kuabaoStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(kuabaoStatus!!)
        }
        dest.writeString(kuaBaoSuccessTips)
        if (onlineType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(onlineType!!)
        }
        dest.writeString(onlineTypeName)
        // The list is written as flag 1, then its size, then each item's own parcel data, so two
        // items give 1, 2, item0, item1. An empty list writes 1, 0 and reads back as an empty
        // list, not as null.
        if (classItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(classItems!!.size)
            for (classItemBean in classItems!!) {
                classItemBean.writeToParcel(dest, flags)
            }
        }
        dest.writeString(classId)
        if (orderCreated == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (orderCreated!!) 1 else 0)
        }
        if (kuabaoType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(kuabaoType!!)
        }
        // These Long fields cannot be null, so they are written raw without a flag.
        dest.writeLong(validStartTime)
        dest.writeLong(kuabaoExpireSeconds)
        dest.writeLong(serverTime)
        dest.writeString(reservedRegistId)
        dest.writeString(classCapacityTypeName)
    }

    /**
     * Android finds the creator through a static field named CREATOR, so this companion object's
     * name must stay as it is.
     */
    companion object CREATOR : Parcelable.Creator<CrossReportGroup> {
        /**
         * Each read here lines up by position with the constructor parameters and with the write
         * order above. One read out of place shifts every value after it.
         */
        override fun createFromParcel(parcel: Parcel): CrossReportGroup {
            return CrossReportGroup(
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size is read only after the presence flag. Each item is then rebuilt by
                    // ClassItemsBean.CREATOR, which must consume exactly what that item's
                    // writeToParcel produced.
                    val len = parcel.readInt()
                    val classItemBeans = ArrayList<ClassItemsBean>(len)
                    for (i in 0 until len) {
                        classItemBeans.add(
                            ClassItemsBean.CREATOR.createFromParcel(parcel)
                        )
                    }
                    classItemBeans
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Gives the framework an array of nulls of the requested size to fill.
         */
        override fun newArray(size: Int): Array<CrossReportGroup?> {
            return arrayOfNulls(size)
        }
    }
}

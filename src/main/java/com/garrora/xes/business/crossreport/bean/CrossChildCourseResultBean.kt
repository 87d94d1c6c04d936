/*
 * Holds one course entry as mutable, mostly nullable properties and makes it Parcelable so it can
 * be passed inside a Parcel. writeToParcel flattens the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must change together,
 * field by field. The nested teacher and tutor lists are written as a presence flag, then a count,
 * then each element through that element type's own Parcelable code. Strings may be null in both
 * directions, while Int and Boolean fields always carry a value.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor parameter has a default, so an instance can be created with no arguments and
 * filled in later, and CREATOR can pass values by name.
 */
class CrossChildCourseResultBean(
    var preId: String? = null,
    var claId: String? = null,
    var claName: String? = null,
    var claClassType: String? = null,
    var claGtId: String? = null,
    var claGtName: String? = null,
    var claYear: String? = null,
    var claTermId: String? = null,
    var claTermName: String? = null,
    var claGradeId: String? = null,
    var claGradeName: String? = null,
    var claSubjectIds: String? = null,
    var claSubjectNames: String? = null,
    var claServicecenterId: String? = null,
    var claServicecenterName: String? = null,
    var claClassroomId: String? = null,
    var claClassroomName: String? = null,
    var claAreaId: String? = null,
    var claAreaName: String? = null,
    var claPrice: String? = null,
    var claClasstimeNames: String? = null,
    var claStartDate: String? = null,
    var claEndDate: String? = null,
    var sortNum: Int = 0,
    var claSurplusPersons: Int = 0,
    var registStatus: String? = null,
    var claQuotaNum: String? = null,
    var attentionNum: Int = 0,
    var attentionState: Int = 0,
    var registTimeMsg: String? = null,
    var teacherInfos: List<Teacher>? = null,
    var tutorInfos: List<TutorInfoBean>? = null,
    var index: Int = 0,
    var preNum: String? = null,
    var executeRes: Boolean = false,
    var claStartEndTimeNames: String? = null,
    var tagId: String? = null,
    var tagName: String? = null,
    var cst_class_time: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrossChildCourseResultBean> = object : Parcelable.Creator<CrossChildCourseResultBean> {
            override fun createFromParcel(parcel: Parcel): CrossChildCourseResultBean {
                // Kotlin evaluates named arguments in the order they are written, so these reads
                // run top to bottom and must match writeToParcel's write order; one missing or
                // swapped read shifts every later value.
                return CrossChildCourseResultBean(
                    preId = parcel.readString(),
                    claId = parcel.readString(),
                    claName = parcel.readString(),
                    claClassType = parcel.readString(),
                    claGtId = parcel.readString(),
                    claGtName = parcel.readString(),
                    claYear = parcel.readString(),
                    claTermId = parcel.readString(),
                    claTermName = parcel.readString(),
                    claGradeId = parcel.readString(),
                    claGradeName = parcel.readString(),
                    claSubjectIds = parcel.readString(),
                    claSubjectNames = parcel.readString(),
                    claServicecenterId = parcel.readString(),
                    claServicecenterName = parcel.readString(),
                    claClassroomId = parcel.readString(),
                    claClassroomName = parcel.readString(),
                    claAreaId = parcel.readString(),
                    claAreaName = parcel.readString(),
                    claPrice = parcel.readString(),
                    claClasstimeNames = parcel.readString(),
                    claStartDate = parcel.readString(),
                    claEndDate = parcel.readString(),
                    sortNum = parcel.readInt(),
                    claSurplusPersons = parcel.readInt(),
                    registStatus = parcel.readString(),
                    claQuotaNum = parcel.readString(),
                    attentionNum = parcel.readInt(),
                    attentionState = parcel.readInt(),
                    registTimeMsg = parcel.readString(),
                    teacherInfos = if (parcel.readInt() == 0) null else ArrayList<Teacher>().apply {
                        // The flag has already been read as nonzero, so the next int is the
                        // element count: a list of two teachers arrives as 1, 2, then two teacher
                        // records.
                        repeat(parcel.readInt()) {
                            // Each entry uses its own bytes, so Teacher's reader must take
                            // exactly what its writer puts.
                            add(Teacher.CREATOR.createFromParcel(parcel))
                        }
                    },
                    tutorInfos = if (parcel.readInt() == 0) null else ArrayList<TutorInfoBean>().apply {
                        // Flag 0 gives null rather than an empty list, while flag 1 with a count
                        // of 0 gives an empty list, so null and empty survive the round trip as
                        // distinct values.
                        repeat(parcel.readInt()) {
                            add(TutorInfoBean.CREATOR.createFromParcel(parcel))
                        }
                    },
                    index = parcel.readInt(),
                    preNum = parcel.readString(),
                    executeRes = parcel.readInt() != 0,
                    claStartEndTimeNames = parcel.readString(),
                    tagId = parcel.readString(),
                    tagName = parcel.readString(),
                    cst_class_time = parcel.readString()
                )
            }

            // Supplies the typed array Parcel needs when reading arrays of this bean; the slots
            // start null and are filled by the caller.
            override fun newArray(size: Int): Array<CrossChildCourseResultBean?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order here is the contract for createFromParcel: 23 strings, two ints, two strings,
     * two ints, a string, the two lists, then the trailing fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(preId)
        dest.writeString(claId)
        dest.writeString(claName)
        dest.writeString(claClassType)
        dest.writeString(claGtId)
        dest.writeString(claGtName)
        dest.writeString(claYear)
        dest.writeString(claTermId)
        dest.writeString(claTermName)
        dest.writeString(claGradeId)
        dest.writeString(claGradeName)
        dest.writeString(claSubjectIds)
        dest.writeString(claSubjectNames)
        dest.writeString(claServicecenterId)
        dest.writeString(claServicecenterName)
        dest.writeString(claClassroomId)
        dest.writeString(claClassroomName)
        dest.writeString(claAreaId)
        dest.writeString(claAreaName)
        dest.writeString(claPrice)
        dest.writeString(claClasstimeNames)
        dest.writeString(claStartDate)
        dest.writeString(claEndDate)
        dest.writeInt(sortNum)
        dest.writeInt(claSurplusPersons)
        dest.writeString(registStatus)
        dest.writeString(claQuotaNum)
        dest.writeInt(attentionNum)
        dest.writeInt(attentionState)
        dest.writeString(registTimeMsg)

        // A null list is written as a single 0 with no count, which the reader maps back to null.
        if (teacherInfos != null) {
            dest.writeInt(1)
            // The count must equal the number of records written below, because the reader repeats
            // exactly that many reads.
            dest.writeInt(teacherInfos!!.size)
            teacherInfos!!.forEach {
                // Each teacher writes its own fields inline, and flags are passed through
                // unchanged.
                it.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }

        if (tutorInfos != null) {
            dest.writeInt(1)
            dest.writeInt(tutorInfos!!.size)
            tutorInfos!!.forEach {
                it.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }

        // These trailing fields come after the lists, so they read correctly only if every nested
        // writer and reader use the same number of bytes.
        dest.writeInt(index)
        dest.writeString(preNum)
        // Parcel has no boolean write here, so true becomes 1 and false 0; the reader treats any
        // nonzero value as true.
        dest.writeInt(if (executeRes) 1 else 0)
        dest.writeString(claStartEndTimeNames)
        dest.writeString(tagId)
        dest.writeString(tagName)
        dest.writeString(cst_class_time)
    }

}

/*
 * Holds a record of mostly nullable string fields about a class, plus nullable counters, two
 * flags, teacher and tutor lists and a study-room object, and copies it through an Android Parcel.
 * writeToParcel flattens every property in one fixed order, and Creator.createFromParcel reads
 * them back in that same order, passing them positionally to the constructor. Nullable Ints and
 * lists are preceded by a 1 or 0 presence marker, so the reader knows whether a value follows. The
 * write order, the read order and the constructor parameter order must stay in step, or later
 * fields are read from the wrong bytes.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo

/**
 * Every property has a default, so the no-arg constructor works; the nullable counters default to
 * -1 rather than null, yet null can still be assigned and survives a parcel round trip.
 */
data class MyPreselection(
    var preId: String? = null, var claId: String? = null, var claName: String? = null,
    var claGtId: String? = null,

    var claGtName: String? = null, var claYear: String? = null, var claTermId: String? = null,
    var claTermName: String? = null, var claGradeId: String? = null, var claGradeName: String? = null,
    var claSubjectIds: String? = null, var claSubjectNames: String? = null,

    var claServicecenterId: String? = null, var claServicecenterName: String? = null,
    var claClassroomId: String? = null, var claClassroomName: String? = null,
    var claAreaId: String? = null, var claAreaName: String? = null,

    var claPrice: String? = null, var claClasstimeNames: String? = null,
    var claStartEndTimeNames: String? = null, var cst_class_time: String? = null,
    var claClassType: String? = null,

    var tagId: String? = null, var tagName: String? = null,

    var claStartDate: String? = null, var claEndDate: String? = null,

    var sortNum: Int? = -1, var registTimeMsg: String? = null,
    var claSurplusPersons: Int? = -1, var registStatus: String? = null, var claQuotaNum: String? = null,
    var attentionNum: Int? = -1, var attentionState: Int? = -1,

    var preNum: String? = null,
    var index: Int = 0,
    var executeRes: Boolean = false,
    var teacherInfos: List<Teacher>? = null,
    var tutorInfos: List<Tutor>? = null,
    var isRecord: Boolean = false,
    var classCapacityLabelName: String? = null,
    var classCapacityTypeName: String? = null,
    var classCountAndScheduleTimesText: String? = null,
    var studyRoomInfo: ClassAndStudyRoomInfo? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preId)
        parcel.writeString(claId)
        parcel.writeString(claName)
        parcel.writeString(claGtId)
        parcel.writeString(claGtName)
        parcel.writeString(claYear)
        parcel.writeString(claTermId)
        parcel.writeString(claTermName)
        parcel.writeString(claGradeId)
        parcel.writeString(claGradeName)
        parcel.writeString(claSubjectIds)
        parcel.writeString(claSubjectNames)
        parcel.writeString(claServicecenterId)
        parcel.writeString(claServicecenterName)
        parcel.writeString(claClassroomId)
        parcel.writeString(claClassroomName)
        parcel.writeString(claAreaId)
        parcel.writeString(claAreaName)
        parcel.writeString(claPrice)
        parcel.writeString(claClasstimeNames)
        parcel.writeString(claStartEndTimeNames)
        parcel.writeString(cst_class_time)
        parcel.writeString(claClassType)
        parcel.writeString(tagId)
        parcel.writeString(tagName)
        parcel.writeString(claStartDate)
        parcel.writeString(claEndDate)
        // The run block returns Unit, never null, so the elvis branch runs only when sortNum is
        // null; for example 5 writes 1 then 5, while null writes only 0 and is read back as null.
        sortNum?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        }?: parcel.writeInt(0)

        parcel.writeString(registTimeMsg)
        claSurplusPersons?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        }?: parcel.writeInt(0)
        parcel.writeString(registStatus)
        parcel.writeString(claQuotaNum)
        attentionNum?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        }?: parcel.writeInt(0)
        attentionState?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        }?: parcel.writeInt(0)

        parcel.writeString(preNum)
        // index is non-nullable, so it is written with no presence marker and read back with a
        // plain readInt.
        parcel.writeInt(index)
        // Booleans go out as 1 or 0 and come back through a != 0 test.
        parcel.writeInt(if(executeRes) 1 else 0)
        // A list is written as marker 1, its size, then each element through its own
        // writeToParcel, so two teachers give 1, 2, record, record. An empty list gives 1, 0 and
        // reads back as an empty ArrayList, unlike null, which gives 0 and reads back as null.
        // Teacher.CREATOR must consume exactly what Teacher.writeToParcel produces.
        teacherInfos?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }?: parcel.writeInt(0)
        // Same layout as the teacher list, read back through Tutor.CREATOR.
        tutorInfos?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }?: parcel.writeInt(0)
        parcel.writeInt(if(isRecord) 1 else 0)
        parcel.writeString(classCapacityLabelName)
        parcel.writeString(classCapacityTypeName)
        parcel.writeString(classCountAndScheduleTimesText)
        // writeParcelable records the object's class name before its contents, so the reader uses
        // readParcelable with a class loader; a null studyRoomInfo is written as a null marker and
        // read back as null.
        parcel.writeParcelable(studyRoomInfo, flags)
    }

    // Zero declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyPreselection> = Creator()
    }

    class Creator : Parcelable.Creator<MyPreselection> {
        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): MyPreselection {
            // Arguments are positional, so each read fills the constructor parameter at the same
            // position; the first 27 readString calls cover preId through claEndDate, matching the
            // 27 writeString calls that open writeToParcel.
            return MyPreselection(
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
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcel.readInt().let { count -> ArrayList<Teacher>(count).apply { repeat(count) {  add(Teacher.CREATOR.createFromParcel(parcel)) } } } },
                parcel.readInt().let { if (it == 0) null else parcel.readInt().let { count -> ArrayList<Tutor>(count).apply { repeat(count) {  add(Tutor.CREATOR.createFromParcel(parcel)) } } } },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(MyPreselection::class.java.classLoader)
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<MyPreselection?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a course name, a selected index and two optional lists, one of class and study-room
 * entries and one of teachers, and passes them through an Android Parcel; the class is also marked
 * Serializable. writeToParcel writes each list as a presence flag, then a count, then each element
 * in its own parcel form. Creator.createFromParcel reads the same ints in the same order and
 * rebuilds each list with the element type's CREATOR. The read order must match the write order
 * exactly, since the Parcel stores no field names.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class StudyRoomBean(
        var courseName: String,
        var selectIndex: Int,
        var classAndStudyRoomInfos: MutableList<ClassAndStudyRoomInfo>? = null,
        var teachers: MutableList<ClassRoomTeacher>? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel!!.writeString(courseName)
        parcel.writeInt(selectIndex)
        // A null list is written as a single 0, and an empty list as 1 followed by a count of 0,
        // so the reader can tell null apart from empty.
        if (classAndStudyRoomInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classAndStudyRoomInfos!!.size)
            for (c in classAndStudyRoomInfos!!) {
                // Each element writes its own fields in sequence, right after the count.
                c.writeToParcel(parcel, flags)
            }
        }

        if (teachers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teachers!!.size)
            for (c in teachers!!) {
                c.writeToParcel(parcel, flags)
            }
        }

    }


    class Creator : Parcelable.Creator<StudyRoomBean> {
        override fun newArray(size: Int): Array<StudyRoomBean?> = arrayOfNulls(size)
        /**
         * Reads one flag int per list; zero yields null, otherwise the next int is the element count.
         */
        override fun createFromParcel(parcel: Parcel): StudyRoomBean =
                StudyRoomBean(parcel.readString(), parcel.readInt(),
                        parcel.readInt().takeIf { it != 0 }
                                ?.let { parcel.readInt() }?.let { classAndStudyRoomInfosSize ->
                                    ArrayList<ClassAndStudyRoomInfo>(classAndStudyRoomInfosSize).apply {
                                        // The loop reads exactly the written count: a flag of 1
                                        // and a count of 2 lead to two element reads before the
                                        // teachers' flag is read.
                                        for (i in 0 until classAndStudyRoomInfosSize) {
                                            add(ClassAndStudyRoomInfo.CREATOR.createFromParcel(parcel))
                                        }
                                    }
                                },
                        parcel.readInt().takeIf { it != 0 }
                                ?.let { parcel.readInt() }?.let { teachersSize ->
                                    ArrayList<ClassRoomTeacher>(teachersSize).apply {
                                        for (i in 0 until teachersSize) {
                                            add(ClassRoomTeacher.CREATOR.createFromParcel(parcel))
                                        }
                                    }
                                })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudyRoomBean> = Creator()
    }
}

/*
 * Describes a lesson that conflicts with an adjustment, with its category, class, lesson, purchase
 * state and teachers, and makes it Parcelable. Each nullable int and the teacher list is preceded
 * by a 0/1 presence flag. The list also carries its size, followed by each CardTeacher written by
 * its own writeToParcel. CREATOR reads everything back in the same sequence, so writer and reader
 * must change together.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

data class ConflictLesson(
        var categoryType: Int? = -1,
        var categoryName: String? = "",
        var classId: String? = "",
        var className: String? = "",
        var lessonId: String? = "",
        var lessonName: String? = "",
        var lessonTimeDisplay: String? = "",
        var bought: Int? =0,
        var classCapacityTypeName: String? = "",
        var teachers : List<CardTeacher>?=null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConflictLesson> {
            override fun createFromParcel(source: Parcel): ConflictLesson =
                    with(source) {
                        ConflictLesson(
                                if (readInt() == 0) null else readInt(),
                                readString(),
                                readString(),
                                readString(),
                                readString(),
                                readString(),
                                readString(),
                                if (readInt() == 0) null else readInt(),
                                readString(),
                                if (readInt() != 0) {
                                    // The size follows the presence flag. Example: two teachers
                                    // write 1, then 2, then both teachers' data, and the reader
                                    // takes flag 1, size 2 and loops twice. An empty list writes 1
                                    // then 0 and comes back as an empty list, not null.
                                    val size = readInt()
                                    ArrayList<CardTeacher>(size).apply {
                                        repeat(size) {
                                            // Teachers sit back to back with no per-item length.
                                            // Each CardTeacher read must therefore consume exactly
                                            // what its writeToParcel wrote.
                                            this.add(CardTeacher::class.java.parcelCreator().createFromParcel(source))
                                        }
                                    }
                                } else null
                                )
                    }

            override fun newArray(size: Int): Array<ConflictLesson?> = arrayOfNulls(size)
        }

        /**
         * 已购课程的后台表征
         */
        const val BOUGHT = 1
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must mirror the constructor argument order used in createFromParcel,
     * including the flag before each nullable int and before the list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (categoryType == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(categoryType!!)
            }
            writeString(categoryName)
            writeString(classId)
            writeString(className)
            writeString(lessonId)
            writeString(lessonName)
            writeString(lessonTimeDisplay)
            if (bought == null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(bought!!)
            }
            writeString(classCapacityTypeName)
            if (teachers==null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(teachers!!.size)
                teachers!!.forEach {
                    it.writeToParcel(dest,flags)
                }
            }
        }
    }


}

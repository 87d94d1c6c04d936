/*
 * Carries a course time conflict result across Android parcels: writeToParcel flattens the four
 * properties in declaration order, and the private Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Each nullable Int or list is preceded by an int marker, 0
 * for null and 1 for present, so null survives the round trip instead of turning into a default.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

data class CourseTimeConflictResponse(
    var conflictFlag: Int? = 0,
    var conflictRemind: String? = null,
    var conflictTips: String? = null,
    var conflictLessonList: List<ConflictLesson>? = null
) : Parcelable {
    /**
     * Each readInt here consumes one marker or value exactly where writeToParcel wrote it, so
     * reordering reads on one side only misaligns every later field.
     */
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) {
            // Example: a list of two lessons is written as 1, 2, then each lesson's own fields, so
            // count here is 2.
            val count = source.readInt()
            ArrayList<ConflictLesson>(count).apply {
                repeat(count) { add(ConflictLesson.CREATOR.createFromParcel(source)) }
            }
        } else null
    )

    companion object {
        const val NO_CONFLICT = 0
        const val HAVE_CONFLICT = 1
        @JvmField
        val CREATOR: Parcelable.Creator<CourseTimeConflictResponse> =
            object : Parcelable.Creator<CourseTimeConflictResponse> {
                override fun createFromParcel(source: Parcel): CourseTimeConflictResponse =
                    CourseTimeConflictResponse(
                        source
                    )

                override fun newArray(size: Int): Array<CourseTimeConflictResponse?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (conflictFlag == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(conflictFlag!!)
        }

        writeString(conflictRemind)
        writeString(conflictTips)

        if (conflictLessonList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(conflictLessonList!!.size)
            // Lessons are written with their own writeToParcel rather than writeParcelable, so no
            // class name precedes them and the reader must call ConflictLesson.CREATOR directly.
            conflictLessonList!!.forEach { it.writeToParcel(dest, flags) }
        }

    }

}

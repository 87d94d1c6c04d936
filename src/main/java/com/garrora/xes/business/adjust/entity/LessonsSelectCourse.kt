/*
 * Carries the data for choosing lessons: the remaining count, the current class state, the
 * scheduled lessons, the state label items, an education hall value and an error tip, and it moves
 * that data across Android Parcels. writeToParcel and CREATOR.createFromParcel must visit the
 * fields in the same fixed order. Each nullable Int is written as a presence flag (1 or 0) and
 * then its value, and each list as a flag, a size and then each element's own parcel form.
 * errorTips is written last as a string. If a field is added or moved on only one side, every
 * field after it is decoded wrongly.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

data class LessonsSelectCourse(
    /**
     * 剩余次数
     */
    var remainCount: Int? = 0,

    /**
     * 当前课程状态
     */
    var originClassState: Int? = -1,

    /**
     * 排课课程
     */
    var lessons: List<Lesson>? = null,

    /**
     * 课程状态文案
     */
    var classStateItems: ArrayList<ClassState>? = null,
    /**
     * 教育馆
     */
    var educationHall: Int? = 0,
    val errorTips: String? = null
) : CourseBale(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, remainCount = 3 writes 1 and then 3, while null writes only 0, and the
        // reader rebuilds that as null rather than the constructor default of 0.
        remainCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run { parcel.writeInt(0) }

        originClassState?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run { parcel.writeInt(0) }

        lessons?.let { list ->
            parcel.writeInt(1)
            // Elements are written inline with no marker between them, so the reader needs this
            // size to know how many Lesson records follow; an empty list writes 1 then 0 and comes
            // back as an empty list, not null.
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: kotlin.run { parcel.writeInt(0) }

        classStateItems?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: kotlin.run { parcel.writeInt(0) }

        educationHall?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run { parcel.writeInt(0) }

        // writeString accepts null, so errorTips needs no separate presence flag.
        parcel.writeString(errorTips)

    }

    companion object CREATOR : Parcelable.Creator<LessonsSelectCourse> {
        override fun createFromParcel(parcel: Parcel): LessonsSelectCourse {

            var remainCount: Int? = null
            if (parcel.readInt() != 0) {
                remainCount = parcel.readInt()
            }

            var originClassState: Int? = null
            if (parcel.readInt() != 0) {
                originClassState = parcel.readInt()
            }

            var lessons: ArrayList<Lesson>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                lessons = ArrayList()
                (0 until size).forEach {
                    // This call must consume exactly the bytes that one element's writeToParcel
                    // produced, or every later field is read from the wrong position.
                    lessons.add(Lesson.createFromParcel(parcel))
                }
            }

            var classStateItems: ArrayList<ClassState>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                classStateItems = ArrayList()
                (0 until size).forEach {
                    classStateItems.add(ClassState::class.java.parcelCreator().createFromParcel(parcel))
                }
            }

            var educationHall: Int? = null
            if (parcel.readInt() != 0) {
                educationHall = parcel.readInt()
            }

            // Kotlin evaluates arguments left to right, so the trailing readString runs after
            // educationHall has been read, which matches the write order.
            return LessonsSelectCourse(
                remainCount,
                originClassState,
                lessons,
                classStateItems,
                educationHall,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LessonsSelectCourse?> {
            return arrayOfNulls(size)
        }
    }

}

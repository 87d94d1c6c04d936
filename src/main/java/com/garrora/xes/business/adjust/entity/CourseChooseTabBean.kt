/*
 * Carries the ids, lesson number, state list and tab position for a course-choose tab through an
 * Android Parcel. writeToParcel writes the fields in a fixed order and Creator.createFromParcel
 * reads them back in exactly that order. Each nullable Int and the list get a presence flag first,
 * so the two methods must always be changed together.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults apply only when a caller leaves out an argument. createFromParcel passes every
 * argument, so a null that was written comes back as null, not as a default such as -2.
 */
class CourseChooseTabBean(
    var classId: String? = "",
    var lessonId: String? = "",
    var lessonNum: Int? = 0,
    var registerId: String? = "",
    var originClassState: Int? = -1,
    var classStateItems: ArrayList<ClassState>? = null,
    var originClassId: String? = "",
    var tabPosition: Int? = -2,
    var isAdjustAgain: Int? = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseChooseTabBean> = Creator()
    }

    class Creator : Parcelable.Creator<CourseChooseTabBean> {
        override fun createFromParcel(parcel: Parcel): CourseChooseTabBean {
            return parcel.run {
                // For a flagged field, the first readInt is the flag and the second is read only
                // when the flag is nonzero. For example, ints 1, 5 give lessonNum 5, while 0 gives
                // null and reads nothing more.
                CourseChooseTabBean(
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else ArrayList<ClassState>().apply {
                        // The size written by writeToParcel decides how many ClassState items are
                        // decoded in place from the same parcel.
                        repeat(readInt()) {
                            add(ClassState::class.java.parcelCreator().createFromParcel(this@run))
                        }
                    },
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<CourseChooseTabBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(classId)
            writeString(lessonId)
            // Nullable values are preceded by a presence flag: 0 for null, 1 for a value
            val num = lessonNum
            if (num == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(num)
            }
            writeString(registerId)
            val state = originClassState
            if (state == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(state)
            }
            val items = classStateItems
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Items are written in place with no class name, so the reader must already know
                // they are ClassState.
                writeInt(items.size)
                for (item in items) {
                    item.writeToParcel(this, flags)
                }
            }
            writeString(originClassId)
            val position = tabPosition
            if (position == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(position)
            }
            val adjustAgain = isAdjustAgain
            if (adjustAgain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(adjustAgain)
            }
        }
    }
}

/*
 * Parcelable lesson record whose seven properties are written by writeToParcel and read back by
 * the private Parcel constructor in the same fixed order: id, number, display time, name, then the
 * three int values.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

data class Lesson(
    var lessonId: String? = "",
    var lessonNum: Int = 0,//第几课
    var lessonDisplayTime: String? = "",//上课时间
    var lessonName: String? = "",//课程名称
    var hasAdjusted: Int = -1,//是否已经调课
    var canAdjust: Int = -1,//是否可调课
    var nearestOpen: Int = 0//是否近期开课

) : Parcelable {
    /**
     * Arguments are evaluated top to bottom, so each read matches the write at the same position;
     * readString may yield null, which the nullable String properties accept.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    companion object CREATOR : Parcelable.Creator<Lesson> {
        override fun createFromParcel(source: Parcel): Lesson {
            return Lesson(source)
        }

        override fun newArray(size: Int): Array<Lesson?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(lessonId)
        writeInt(lessonNum)
        writeString(lessonDisplayTime)
        writeString(lessonName)
        writeInt(hasAdjusted)
        writeInt(canAdjust)
        writeInt(nearestOpen)
    }

}

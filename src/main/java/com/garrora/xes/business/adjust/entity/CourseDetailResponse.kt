/*
 * Carries the course differences, adjust flag and tip texts of a course detail reply through an
 * Android Parcel. writeToParcel and Creator.createFromParcel must keep the same field order: the
 * diff list, the flagged isAdjust, adjustTips, then the tip list.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

data class CourseDetailResponse(
    var diffList: List<CourseBale>? = null,
    var isAdjust: Int? = -1,
    var adjustTips: String? = null,
    var adjustTipArrays: List<String>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseDetailResponse> = Creator()
    }

    class Creator : Parcelable.Creator<CourseDetailResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CourseDetailResponse {
            return parcel.run {
                CourseDetailResponse(
                    if (readInt() == 0) null else ArrayList<CourseBale?>().apply {
                        repeat(readInt()) {
                            add(
                                readParcelable(CourseDetailResponse::class.java.classLoader)
                            )
                        }
                    } as List<CourseBale>,
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    createStringArrayList()
                )
            }
        }

        override fun newArray(size: Int): Array<CourseDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // Nullable values are preceded by a presence flag: 0 for null, 1 for a value
            val list = diffList
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                for (item in list) {
                    // writeParcelable stores each item's class name before its data.
                    writeParcelable(item, flags)
                }
            }
            val adjust = isAdjust
            if (adjust == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(adjust)
            }
            writeString(adjustTips)
            // A null list is written as -1, which createStringArrayList reads back as null, so no
            // separate flag is needed.
            writeStringList(adjustTipArrays)
        }
    }
}

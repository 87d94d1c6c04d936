/*
 * Pairs an optional class model id with two optional string lists and flattens them into a Parcel
 * in a fixed order: the single string, then the id list, then the name list.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.entity

import android.os.Parcel
import android.os.Parcelable

data class LevelDegree(
    val classModelId: String? = null,
    val id: MutableList<String>? = null,
    val name: MutableList<String>? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classModelId)
        parcel.writeStringList(id)
        parcel.writeStringList(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LevelDegree> {
        /**
         * Reads in the same order as writeToParcel; createStringArrayList builds a new ArrayList,
         * or returns null when a null list was written, so null lists stay null.
         */
        override fun createFromParcel(parcel: Parcel): LevelDegree {
            return LevelDegree(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<LevelDegree?> {
            return arrayOfNulls(size)
        }
    }
}

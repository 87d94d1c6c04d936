/*
 * Defines a nullable id and name pair that Android can flatten into a Parcel and rebuild.
 * writeToParcel writes id then name, and Creator reads two strings back in that same order, so
 * both sides must change together.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.entity

import android.os.Parcel
import android.os.Parcelable

data class ClassType(
    val id: String? = null,
    val name: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassType> = Creator()
    }

    class Creator : Parcelable.Creator<ClassType> {
        override fun createFromParcel(parcel: Parcel): ClassType {
            return ClassType(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ClassType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

}

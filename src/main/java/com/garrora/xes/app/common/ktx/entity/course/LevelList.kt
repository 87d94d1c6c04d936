/*
 * One level within a difficulty, holding its name, degree text, introduction, school-test flag and
 * that flag's text. The fields go to the parcel in a fixed order, and the Parcel constructor reads
 * them back in that same order.
 */
package com.garrora.xes.app.common.ktx.entity.course

import android.os.Parcel
import android.os.Parcelable

data class LevelList(
    var name: String = "",
    var degree: String = "",
    var introduce: String? = null,
    var isSchoolTest: Int = 0,
    var isSchoolTestContext: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(degree)
        parcel.writeString(introduce)
        parcel.writeInt(isSchoolTest)
        parcel.writeString(isSchoolTestContext)
    }

    companion object CREATOR : Parcelable.Creator<LevelList> {
        override fun createFromParcel(parcel: Parcel): LevelList {
            return LevelList(parcel)
        }

        override fun newArray(size: Int): Array<LevelList?> {
            return arrayOfNulls(size)
        }
    }
}

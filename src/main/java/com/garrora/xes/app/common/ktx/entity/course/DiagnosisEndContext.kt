/*
 * Parcelable holder of a diagnosis result's header, level list, test term and title. The fields
 * are written and read in one fixed order, and the level list goes through the Parcel string-list
 * calls.
 */
package com.garrora.xes.app.common.ktx.entity.course

import android.os.Parcel
import android.os.Parcelable

data class DiagnosisEndContext(
    var header: String? = null,
    var levelList: List<String?>? = null,
    var testTerm: String? = null,
    var title: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        // A null list is written as a length of -1, and createStringArrayList turns that back into
        // null, so null and empty lists stay distinct.
        parcel.writeStringList(levelList)
        parcel.writeString(testTerm)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<DiagnosisEndContext> {
        override fun createFromParcel(parcel: Parcel): DiagnosisEndContext {
            return DiagnosisEndContext(parcel)
        }

        override fun newArray(size: Int): Array<DiagnosisEndContext?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds one subject filter option (id, display name, selected flag) and flattens it to and from an
 * Android Parcel, in the same layout ClassMode uses.
 */
package com.garrora.xes.business.course.widget.screening

import android.os.Parcel
import android.os.Parcelable

data class Subject(
        var subjectId: String = "",
       var subjectName: String = "",
        var selected: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        // Boolean is stored as an Int, 1 for true and 0 for false.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subject> {
        override fun createFromParcel(parcel: Parcel): Subject {
            // Reads back in write order; any nonzero Int restores selected as true.
            return Subject(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }
}

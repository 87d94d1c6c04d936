/*
 * Holds one class-mode filter option (id, display name, selected flag) and flattens it to and from
 * an Android Parcel; writeToParcel and CREATOR must handle the same three fields in the same
 * order.
 */
package com.garrora.xes.business.course.widget.screening

import android.os.Parcel
import android.os.Parcelable

data class ClassMode(
        var classModeId: String = "",
        var classModeName: String = "",
        var selected: Boolean = false
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classModeId)
        parcel.writeString(classModeName)
        // Boolean is stored as an Int, 1 for true and 0 for false.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassMode> {
        override fun createFromParcel(parcel: Parcel): ClassMode {
            // Fields are read in write order; the !! holds because writeToParcel never writes a
            // null string.
            return ClassMode(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ClassMode?> {
            return arrayOfNulls(size)
        }
    }
}

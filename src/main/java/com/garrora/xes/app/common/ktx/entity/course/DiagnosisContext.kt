/*
 * Parcelable holder of a diagnosis screen's body, header and title strings. The Parcel constructor
 * reads them back in the same order that writeToParcel writes them, and any of them may come back
 * null.
 */
package com.garrora.xes.app.common.ktx.entity.course

import android.os.Parcel
import android.os.Parcelable

data class DiagnosisContext(
    var body: String? = null,
    var header: String? = null,
    var title: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings carry no field names in the parcel, so reordering these writes would silently
        // swap fields when they are read back.
        parcel.writeString(body)
        parcel.writeString(header)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<DiagnosisContext> {
        override fun createFromParcel(parcel: Parcel): DiagnosisContext {
            return DiagnosisContext(parcel)
        }

        override fun newArray(size: Int): Array<DiagnosisContext?> {
            return arrayOfNulls(size)
        }
    }

}

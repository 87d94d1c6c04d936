/*
 * Carries a diagnosis screen's start context, end context and jump URL across Android Parcels.
 * Each nested context is written inline behind an int presence flag (1 for present, 0 for null).
 * The Parcel constructor reads that flag before deciding whether to rebuild the context, so the
 * write and read order must stay matched.
 */
package com.garrora.xes.app.common.ktx.entity.course

import android.os.Parcel
import android.os.Parcelable

data class DiagnoseData(
    var diagnosisContext: DiagnosisContext? = null,
    var diagnosisEndContext: DiagnosisEndContext? = null,
    var jumpUrl: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A flag of 0 gives null. Any other value makes the nested CREATOR read that context's
            // fields straight from the current parcel position.
            if (it == 0) {
                null
            } else {
                DiagnosisContext.CREATOR.createFromParcel(
                    parcel
                )
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                DiagnosisEndContext.CREATOR.createFromParcel(
                    parcel
                )
            }
        },
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (diagnosisContext != null) {
            parcel.writeInt(1)
            // This is written without a class name, so reading must go through
            // DiagnosisContext.CREATOR directly, as the constructor does.
            diagnosisContext?.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0)
        }

        if (diagnosisEndContext != null) {
            parcel.writeInt(1)
            diagnosisEndContext?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // jumpUrl comes last, after both flagged blocks, so it is read only once both contexts
        // have been consumed.
        parcel.writeString(jumpUrl)
    }

    companion object CREATOR : Parcelable.Creator<DiagnoseData> {
        override fun createFromParcel(parcel: Parcel): DiagnoseData {
            return DiagnoseData(parcel)
        }

        override fun newArray(size: Int): Array<DiagnoseData?> {
            return arrayOfNulls(size)
        }
    }

}

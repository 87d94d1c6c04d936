/*
 * Parcelable event carrying an optional class type and two flags that say whether data was found
 * and whether an error occurred.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

class TransferEventModel(
    var classType: Int? = 0,
    var haveData: Boolean,
    var error: Boolean
): Parcelable {

    /**
     * A leading 0 means classType was null. Otherwise the next int is its value, so classType 3 is
     * written as 1, 3, followed by haveData and error as 1 or 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (classType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(classType!!)
        }
        parcel.writeInt(if (haveData) 1 else 0)
        parcel.writeInt(if (error) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferEventModel> {
        override fun createFromParcel(parcel: Parcel): TransferEventModel {
            return TransferEventModel(parcel)
        }

        override fun newArray(size: Int): Array<TransferEventModel?> {
            return arrayOfNulls(size)
        }
    }


}

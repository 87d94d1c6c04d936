/*
 * Holds a class state name, a numeric state and an optional ChooseClassesReq, and writes them to a
 * Parcel in that order. The nested request is written by its own writeToParcel and read back
 * through ChooseClassesReq.CREATOR, with no class name stored.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

data class TransferClassPatternType(
    var classStateName: String? = "",
    var classState: Int? = 0,
    var classesReq: ChooseClassesReq? = null,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classStateName)
        // For example, classState 3 is written as 1 then 3, and null is written as a single 0;
        // createFromParcel checks this marker before it reads a value.
        if(classState == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(classState!!)
        }
        // The nested request's fields follow its marker directly, so its own read order must match
        // its write order.
        if (classesReq == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            classesReq!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferClassPatternType> {
        override fun createFromParcel(parcel: Parcel): TransferClassPatternType {
            return TransferClassPatternType(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ChooseClassesReq.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TransferClassPatternType?> {
            return arrayOfNulls(size)
        }
    }
}

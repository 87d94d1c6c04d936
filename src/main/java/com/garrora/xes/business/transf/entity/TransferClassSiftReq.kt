/*
 * Carries coordinates, a class id, a state, a location flag, sell cities, an optional
 * FilterCondition and a register id through a Parcel. writeToParcel and createFromParcel walk the
 * constructor's fields in the same order, so adding or moving a field means changing both
 * together. Nullable Int fields and the FilterCondition use a 0/1 presence marker before the
 * value.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

data class TransferClassSiftReq(
    var lng: String? = null,
    var lat: String? = null,
    var classId: String? = "",
    var classState: Int? = 0,
    var isLocationOn: Int? = 0,
    var sellCities: List<String>? = null,
    var filterItem: FilterCondition? = null,
    var registerId: String? = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lng)
        parcel.writeString(lat)
        parcel.writeString(classId)
        // classState and isLocationOn each take one int when null (0) or two when set; for
        // example, isLocationOn = 1 writes 1, 1.
        if(classState == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(classState!!)
        }
        if(isLocationOn == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(isLocationOn!!)
        }

        // writeStringList records null itself and pairs with createStringArrayList on the read
        // side, so no extra marker is needed.
        parcel.writeStringList(sellCities)
        if(filterItem == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            // The FilterCondition fields are written inline and read back by
            // FilterCondition.CREATOR, not by readParcelable.
            filterItem!!.writeToParcel(parcel,flags)
        }

        // registerId is written last and read last, so it must stay after the FilterCondition
        // block.
        parcel.writeString(registerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferClassSiftReq> {
        override fun createFromParcel(parcel: Parcel): TransferClassSiftReq {
            return TransferClassSiftReq(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else FilterCondition.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransferClassSiftReq?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Request body for the target-class search, posted by getTransferClasses, that can also travel
 * between screens as a Parcelable. Parcel writing and reading must follow one identical field
 * order, and each nullable number or object is preceded by a presence flag.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * By default the request asks for page 1 with 20 items per page and no city or filter restriction.
 */
data class ChooseClassesReq(
    var page: Int? = 1,
    var pageSize: Int? = 20,
    var classId: String? = "",
    var classState: Int? = 0,
    var registerId: String? = "",
    var sellCities:List<String>? = null,//告知选定的城市
    var filterItem: FilterCondition? = null,
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, which matches the order in writeToParcel.
     * Each flag read must come before its value: page 3 is read as 1, 3, while a null page is read
     * as a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else FilterCondition.CREATOR.createFromParcel(parcel)
    )

    /**
     * Any change here must be mirrored in the Parcel constructor, or every later field will be
     * read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page!!)
        }
        if (pageSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageSize!!)
        }
        parcel.writeString(classId)
        if (classState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classState!!)
        }
        parcel.writeString(registerId)
        // writeStringList also handles a null list, and createStringArrayList then reads it back
        // as null.
        parcel.writeStringList(sellCities)
        if (filterItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The filter writes its own fields inline right after the flag, and
            // FilterCondition.CREATOR reads them back from the same position.
            filterItem!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseClassesReq> {
        override fun createFromParcel(parcel: Parcel): ChooseClassesReq {
            return ChooseClassesReq(parcel)
        }

        override fun newArray(size: Int): Array<ChooseClassesReq?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps an optional list of class items so it can cross an Android Parcel while keeping null
 * distinct from an empty list. Writing and reading follow the same order: flag, then count, then
 * items.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

data class PreselectionReq(
    var classParamList : List<ClassItemsBean>? = null
) : Parcelable{
    /**
     * A leading 0 means a null list; otherwise a 1 is followed by a count and that many
     * ClassItemsBean records.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null
        else mutableListOf<ClassItemsBean>().apply {
            val size = parcel.readInt()
            for(i in 0 until size){
                add(ClassItemsBean.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(classParamList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // For example, an empty list writes 1 then 0, while a null list writes only 0.
            parcel.writeInt(classParamList!!.size)
            for (item in classParamList!!){
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreselectionReq> {
        override fun createFromParcel(parcel: Parcel): PreselectionReq {
            return PreselectionReq(parcel)
        }

        override fun newArray(size: Int): Array<PreselectionReq?> {
            return arrayOfNulls(size)
        }
    }
}

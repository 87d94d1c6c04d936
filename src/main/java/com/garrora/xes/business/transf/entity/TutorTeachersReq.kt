/*
 * Bundles paging values, a class id, a label, a state, a city list and an optional FilterCondition
 * into one Parcelable, with page 1 and page size 20 by default. writeToParcel emits the fields in
 * declaration order and puts a presence marker before each nullable number and before the filter.
 * createFromParcel consumes exactly that sequence, and the filter's own contents are written and
 * read by FilterCondition itself.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

data class TutorTeachersReq(
        var page: Int? = 1,
        var pageSize: Int? = 20,
        var classId: String? = "",
        var aggLabel:String? = "",
        var classState:Int? = 0,
        var sellCities:List<String>? = null,
        var filterItem:FilterCondition ? = null
):Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // 0 marks null; otherwise 1 is written before the value
        dest.writeInt((page.let {
            when(it){
                null -> 0
                else -> {
                    // The marker is written during argument evaluation, so page 3 goes into the
                    // parcel as 1 then 3, and a null page goes in as a single 0.
                    dest.writeInt(1)
                    it
                }
            }
        }))

        dest.writeInt((pageSize.let {
            when(it){
                null -> 0
                else -> {
                    dest.writeInt(1)
                    it
                }
            }
        }))

        dest.writeString(classId)
        dest.writeString(aggLabel)
        dest.writeInt((classState.let {
            when(it){
                null -> 0
                else -> {
                    dest.writeInt(1)
                    it
                }
            }
        }))
        // writeStringList records null on its own, so no marker comes first here;
        // createStringArrayList reads it back as null or as a new list.
        dest.writeStringList(sellCities)
        // Unlike the numbers, the filter's marker is a separate writeInt, followed directly by
        // FilterCondition's own fields with no class name, so the reader must call
        // FilterCondition.CREATOR.
        filterItem.let {
            when(it){
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    it.writeToParcel(dest,flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TutorTeachersReq> {
        override fun createFromParcel(parcel: Parcel): TutorTeachersReq {
            // Reads run left to right in the write order, and a field written as null comes back
            // null rather than taking its default, such as a page size of 20.
            return TutorTeachersReq(
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    parcel.createStringArrayList(),
                    (if (parcel.readInt()==0) null else FilterCondition.CREATOR.createFromParcel(parcel))
            )
        }


        override fun newArray(size: Int): Array<TutorTeachersReq?> {
            return arrayOfNulls(size)
        }
    }
}

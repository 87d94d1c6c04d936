/*
 * Holds one page of tutor results: the page number, the page size, a total count and a list of
 * TutorTeacher entries, all as a Parcelable. Each nullable number is preceded by a 0 or 1 marker.
 * The list is written as a marker, then a count, then each teacher's fields inline. Reading
 * therefore depends on TutorTeacher.createFromParcel consuming exactly what its writeToParcel
 * produced.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

data class TutorTeachersRes(
        var page: Int? = 1,
        var pageSize: Int? = 10,
        var total: Int? = 0,
        var tutorList: List<TutorTeacher>? = null
) :Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 marks null; otherwise 1 is written before the value
        dest.writeInt((page.let {
            when(it){
                null -> 0
                else -> {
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

        dest.writeInt((total.let {
            when(it){
                null -> 0
                else -> {
                    dest.writeInt(1)
                    it
                }
            }
        }))

        tutorList.let {
            when(it){
                // An empty list is written as 1 followed by a count of 0, and it reads back as an
                // empty list rather than null.
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    // The count tells the reader how many entries follow; for example, two
                    // teachers give 1, 2, then two teacher blocks.
                    dest.writeInt(it.size)
                    // Items are written without a class name, so each block is only readable as a
                    // TutorTeacher.
                    it.forEach { item->
                        item.writeToParcel(dest,flags)
                    }
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TutorTeachersRes> {
        override fun createFromParcel(parcel: Parcel): TutorTeachersRes {
            return TutorTeachersRes(
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    (if (parcel.readInt()==0) null else mutableListOf<TutorTeacher>().let {
                        val size = parcel.readInt()
                        for (i in 0 until size){
                            it.add(TutorTeacher.createFromParcel(parcel))
                        }
                        it
                    })
            )
        }


        override fun newArray(size: Int): Array<TutorTeachersRes?> {
            return arrayOfNulls(size)
        }
    }
}

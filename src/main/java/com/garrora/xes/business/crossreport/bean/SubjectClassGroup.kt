/*
 * Pairs a title with an optional list of CrossReportGroup entries and carries both through an
 * Android Parcel. The title goes first, then a presence flag. When the list exists, its size
 * follows, then each group's record as written by CrossReportGroup itself.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

data class SubjectClassGroup(
    var title : String? = null,
    val classGroups : List<CrossReportGroup>? = null
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if(parcel.readInt() == 0) null else {
            mutableListOf<CrossReportGroup>().apply {
                val size = parcel.readInt()
              for (i in 0 until size){
                  this.add(CrossReportGroup.CREATOR.createFromParcel(parcel))
              }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if(classGroups == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // classGroups is a val, so the null check above lets Kotlin use it here without !!.
            parcel.writeInt(classGroups.size)
            for (item in classGroups){
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectClassGroup> {
        override fun createFromParcel(parcel: Parcel): SubjectClassGroup {
            return SubjectClassGroup(parcel)
        }

        override fun newArray(size: Int): Array<SubjectClassGroup?> {
            return arrayOfNulls(size)
        }
    }
}

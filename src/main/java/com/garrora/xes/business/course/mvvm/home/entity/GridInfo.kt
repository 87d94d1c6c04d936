/*
 * Holds one grid's id, name and school year, and writes them to a Parcel as three nullable
 * strings.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable

data class GridInfo (
     var gridId: String?,
     var gridName: String?,
     var schoolYear: String?
) : Parcelable{
     companion object {
          @JvmField
          val CREATOR = object : Parcelable.Creator<GridInfo> {
               // Reads the strings in the order writeToParcel wrote them; swapping either side
               // would mix up the fields.
               override fun createFromParcel(parcel: Parcel) =
                       GridInfo(parcel.readString(), parcel.readString(), parcel.readString())
               override fun newArray(size: Int) = arrayOfNulls<GridInfo?>(size)
          }
     }

     override fun describeContents() = 0

     override fun writeToParcel(out: Parcel, flags: Int) {
          out.run {
               writeString(gridId)
               writeString(gridName)
               writeString(schoolYear)
          }
     }
}

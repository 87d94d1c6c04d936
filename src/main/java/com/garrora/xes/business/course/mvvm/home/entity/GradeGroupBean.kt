/*
 * Carries a grade group name with an optional list of GridInfo entries through an Android Parcel.
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable

data class GradeGroupBean (
     var gridInfo: List<GridInfo>?,
     var gtName: String?
) : Parcelable{
     companion object {
          @JvmField
          val CREATOR = object : Parcelable.Creator<GradeGroupBean> {
               override fun createFromParcel(parcel: Parcel): GradeGroupBean {
                    // A leading 0 marks a null list, otherwise the size and the items follow
                    val gridInfo = if (parcel.readInt() == 0) {
                         null
                    } else {
                         val size = parcel.readInt()
                         ArrayList<GridInfo>(size).apply {
                              repeat(size) { add(GridInfo.CREATOR.createFromParcel(parcel)) }
                         }
                    }
                    return GradeGroupBean(gridInfo, parcel.readString())
               }

               override fun newArray(size: Int) = arrayOfNulls<GradeGroupBean?>(size)
          }
     }

     override fun describeContents() = 0

     override fun writeToParcel(out: Parcel, flags: Int) {
          out.run {
               // A list of 3 items writes 1, then 3, then three GridInfo records. A null list
               // writes only 0, so the reader expects no size after it.
               gridInfo?.also {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { item -> item.writeToParcel(this, flags) }
               } ?: writeInt(0)
               // gtName goes last, to match the readString that follows the list in
               // createFromParcel.
               writeString(gtName)
          }
     }
}

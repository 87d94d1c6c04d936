/*
 * Holds a teacher's id and avatar URL and makes it Parcelable so it can be passed between Android
 * components.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable

data class TeacherBean(val id: String? = null, val avatarUrl: String? = null) : Parcelable {

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<TeacherBean> = object : Parcelable.Creator<TeacherBean> {
      // Reads id then avatarUrl, the same order writeToParcel writes them; swapping either side
      // would exchange the two values.
      override fun createFromParcel(parcel: Parcel): TeacherBean {
        return TeacherBean(
            parcel.readString(),
            parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<TeacherBean?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(avatarUrl)
  }
}

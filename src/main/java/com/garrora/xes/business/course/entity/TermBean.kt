/*
 * Holds a term's id and name in a Parcelable form for passing between Android components.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable

data class TermBean(val id: String? = null, val name: String? = null) : Parcelable {

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<TermBean> = object : Parcelable.Creator<TermBean> {
      // Reads id then name in the order writeToParcel writes them; since both are strings, a
      // mismatched order would silently swap them rather than fail.
      override fun createFromParcel(parcel: Parcel): TermBean {
        return TermBean(
            parcel.readString(),
            parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<TermBean?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(name)
  }
}

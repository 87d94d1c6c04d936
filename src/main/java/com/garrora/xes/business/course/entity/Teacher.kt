/*
 * Carries one teacher's id, type, names and URLs so it can cross Android components inside a
 * Parcel and serve as an entry in a multi-type list. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, or every later field is read from the wrong slot.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class Teacher(var position: Int = 0,
                   var teacherId: String? = null,
                   var teacherType: Int? = null,
                   var teacherEmpNo: String? = null,
                   var teacherName: String? = null,
                   var teacherTypeName: String? = null,
                   var teacherUrl: String? = null,
                   var homePageUrl: String? = null) : Parcelable, MultiItemEntity {

  companion object {

    val TEACHER = 1

    val TEACHER_MORE = 2

    @JvmField
    val CREATOR: Parcelable.Creator<Teacher> = object : Parcelable.Creator<Teacher> {
      override fun createFromParcel(parcel: Parcel): Teacher {
        // Reads fields in writeToParcel's order; for teacherType a 0 flag gives null and any other
        // flag is followed by the Int value.
        return Teacher(
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<Teacher?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Positions 0 and 1 give TEACHER; 2 and above give TEACHER_MORE, e.g. position 3 yields 2.
   */
  override fun getItemType(): Int {
    return if (position > 1) {
      TEACHER_MORE
    } else {
      TEACHER
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(position)
    out.writeString(teacherId)
    // Nullable type: a presence flag, followed by the value when present
    val type = teacherType
    if (type == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(type)
    }
    out.writeString(teacherEmpNo)
    out.writeString(teacherName)
    out.writeString(teacherTypeName)
    out.writeString(teacherUrl)
    out.writeString(homePageUrl)
  }
}

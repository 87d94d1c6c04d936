/*
 * Holds one teacher's employee number, id, name, type name and avatar address, and can be passed
 * between Android components as a Parcelable or through Java serialization.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ClassRoomTeacher(
    // 老师工号
    var teacherEmpNo: String? = null,

    // 老师id
    var teacherId: String? = null,

    // 老师名
    var teacherName: String? = null,

    // 老师类型 名字
    var teacherTypeName: String? = null,

    // 老师头像地址
    var teacherUrl: String? = null
) : Parcelable, Serializable {

    /**
     * Writes the five strings in constructor order. createFromParcel reads them back by position,
     * so adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teacherEmpNo)
        parcel.writeString(teacherId)
        parcel.writeString(teacherName)
        parcel.writeString(teacherTypeName)
        parcel.writeString(teacherUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ClassRoomTeacher> {
        override fun createFromParcel(parcel: Parcel): ClassRoomTeacher {
            return ClassRoomTeacher(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ClassRoomTeacher?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * CREATOR is exposed as a static field through JvmField because the Android framework looks it
     * up by that name when unparceling.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassRoomTeacher> = Creator()
    }
}

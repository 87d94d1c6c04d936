/*
 * Carries one tutor's employee number, name, url, account type and class id as an Android
 * Parcelable. Fields go into the parcel in declaration order and are read back in that same order,
 * so the writer and the reader must change together.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

data class TutorTeacher(
        var tutorEmpNo:String? = "",
        var tutorName:String? = "",
        var tutorUrl:String? = "",
        var tutorAccountType:Int? = 0,
        var classId:String? = ""
):Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tutorEmpNo)
        dest.writeString(tutorName)
        dest.writeString(tutorUrl)
        // 0 marks null; otherwise 1 is written before the value
        dest.writeInt((tutorAccountType.let {
            when(it){
                null -> 0
                else -> {
                    // This runs while the outer writeInt argument is being evaluated, so the
                    // marker lands in the parcel before the value.
                    dest.writeInt(1)
                    it
                }
            }
        }))
        dest.writeString(classId)
    }

    companion object CREATOR : Parcelable.Creator<TutorTeacher> {
        override fun createFromParcel(parcel: Parcel): TutorTeacher {
            // Arguments are evaluated left to right, which matches the write order; a null account
            // type comes back as null, not as the default 0.
            return TutorTeacher(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString()
            )
        }


        override fun newArray(size: Int): Array<TutorTeacher?> {
            return arrayOfNulls(size)
        }
    }
}

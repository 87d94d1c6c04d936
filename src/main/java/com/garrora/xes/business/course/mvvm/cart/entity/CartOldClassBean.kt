/*
 * Bundles two optional class cards, originClass and kuaBaoClass, into one Parcelable, and the
 * nested Cardinfo holds each card's display fields. When writing, a presence flag is written for
 * each card, then the work is passed to Cardinfo.writeToParcel. CREATOR reads the same flags and
 * calls Cardinfo.CREATOR in the same order. The stream holds no field names or lengths, so any
 * change to one side must be mirrored on the other.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import android.os.Parcel
import android.os.Parcelable

import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo

class CartOldClassBean(var originClass: Cardinfo? = null, var kuaBaoClass: Cardinfo? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The leading int marks presence: 0 means the card is null and nothing follows, and 1
        // means a full Cardinfo record follows. Cardinfo writes no such marker itself, so without
        // it the reader could not tell a missing card from a present one.
        if (originClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
           originClass!!.writeToParcel(parcel, flags)
        }
        if (kuaBaoClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
           kuaBaoClass!!.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CartOldClassBean> = object : Parcelable.Creator<CartOldClassBean> {

            override fun createFromParcel(parcel: Parcel): CartOldClassBean {
                // Each argument reads a flag and, if it is nonzero, a Cardinfo. Kotlin evaluates
                // arguments left to right, so the first flag and record go to originClass and the
                // second to kuaBaoClass, matching the write order.
                return CartOldClassBean(
                        if (parcel.readInt() == 0) null else Cardinfo.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Cardinfo.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CartOldClassBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A flat record of one class card. Every field is nullable and defaults to null, and only
     * starNum and studyRoomInfo are not strings.
     */
    class Cardinfo(var tagId: String? = null, var tagName: String? = null, var classCapacityLabelName: String? = null, var classCapacityLabel: String? = null, var classCapacityTypeName: String? = null, var classId: String? = null
                   , var courseId: String? = null, var className: String? = null, var year: String? = null
                   , var gradeId: String? = null, var gradeName: String? = null, var termId: String? = null, var termName: String? = null, var subjectId: String? = null
                   , var subjectName: String? = null, var teacherName: String? = null, var teacherTypeName: String? = null, var tutorName: String? = null
                   , var tutorTypeName: String? = null, var classStartDate: String? = null, var classEndDate: String? = null, var classTimeDisplay: String? = null, var classroomName: String? = null
                   , var classModelLevelName: String? = null, var starNum: Int? = null, var classCountAndScheduleTimesText: String? = null, var studyRoomInfo: ClassAndStudyRoomInfo? = null) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tagId)
            parcel.writeString(tagName)
            parcel.writeString(classCapacityLabelName)
            parcel.writeString(classCapacityLabel)
            parcel.writeString(classCapacityTypeName)
            parcel.writeString(classId)
            parcel.writeString(courseId)
            parcel.writeString(className)
            parcel.writeString(year)
            parcel.writeString(gradeId)
            parcel.writeString(gradeName)
            parcel.writeString(termId)
            parcel.writeString(termName)
            parcel.writeString(subjectId)
            parcel.writeString(subjectName)
            parcel.writeString(teacherName)
            parcel.writeString(teacherTypeName)
            parcel.writeString(tutorName)
            parcel.writeString(tutorTypeName)
            parcel.writeString(classStartDate)
            parcel.writeString(classEndDate)
            parcel.writeString(classTimeDisplay)
            parcel.writeString(classroomName)
            parcel.writeString(classModelLevelName)
            // A nullable Int cannot go straight through writeInt, so a flag comes before it. For
            // example, null is written as the single int 0, and 5 is written as the ints 1 and
            // then 5.
            if (starNum == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(starNum!!)
            }
            parcel.writeString(classCountAndScheduleTimesText)
            // writeParcelable writes the object's class name before its contents, or a null
            // marker, so the reader must supply a class loader to resolve it.
            parcel.writeParcelable(studyRoomInfo, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Cardinfo> = object : Parcelable.Creator<Cardinfo> {

                override fun createFromParcel(parcel: Parcel): Cardinfo {
                    // The string reads take the fields in constructor order, from tagId to
                    // classModelLevelName. Next come the flag and optional int for starNum, then
                    // classCountAndScheduleTimesText, and last studyRoomInfo, loaded with
                    // Cardinfo's class loader.
                    return Cardinfo(parcel.readString(), parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readString(), parcel.readParcelable<ClassAndStudyRoomInfo>(Cardinfo::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<Cardinfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class ClassDetailBean : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassDetailBean> = Creator()
    }

    data class TeacherItem(var classSize: Int = 0,
                                var videoUrl: String? = null,
                                var teacherId: String? = null,

                                var teacherNo: String? = null,
                                var name: String? = null,//老师名字
                                var pictureUrl: String? = null,
                                var schoolDegreeName: String? = null,//学历名称
                                var teaAge: Int = 0,//教龄
                                var graduationSchool: String? = null,
                                var isShowGraduation: String? = null,
                                var teacherType: String? = null,

                                var accountType: Int = 0,
                                var tutorDesc: String? = null,// 辅导老师 数据
                                var teacherTypeName: String? = null,// 老师类型 字符串
                                var teacherLabels: MutableList<String>? = null,
                                var tutorLabels: MutableList<String>? = null,
                                var isTeacherListData: Boolean = true,
                                var xesTeacher: Boolean = false,
                                var homePageUrl: String? = null) : Parcelable, Serializable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TeacherItem> = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * flags is ignored. Every field is written, nulls included.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(classSize)
            parcel.writeString(videoUrl)
            parcel.writeString(teacherId)

            parcel.writeString(teacherNo)
            parcel.writeString(name)
            parcel.writeString(pictureUrl)
            parcel.writeString(schoolDegreeName)
            parcel.writeInt(teaAge)
            parcel.writeString(graduationSchool)
            parcel.writeString(isShowGraduation)
            parcel.writeString(teacherType)

            parcel.writeInt(accountType)
            parcel.writeString(tutorDesc)
            parcel.writeString(teacherTypeName)
            // A null list goes through writeStringList so that createStringArrayList gives back
            // null rather than an empty list.
            parcel.writeStringList(teacherLabels)
            parcel.writeStringList(tutorLabels)
            // Booleans travel as ints, 1 for true and 0 for false. The reader takes any nonzero
            // value as true.
            parcel.writeInt(if (isTeacherListData) 1 else 0)
            parcel.writeInt(if (xesTeacher) 1 else 0)
            parcel.writeString(homePageUrl)

        }

        class Creator : Parcelable.Creator<TeacherItem> {
            override fun createFromParcel(parcel: Parcel): TeacherItem {
                // Arguments follow the constructor's parameter order, so the reads must match
                // writeToParcel field for field. Adding, dropping or reordering a field on only
                // one side shifts every later read onto the wrong value.
                return TeacherItem(parcel.readInt(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readInt(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readInt(),
                        parcel.readString(), parcel.readString(), parcel.createStringArrayList(),
                        parcel.createStringArrayList(),
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString())
            }

            /**
             * Elements start as null and are filled by the caller.
             */
            override fun newArray(size: Int): Array<TeacherItem?> {
                return arrayOfNulls(size)
            }
        }

    }
}

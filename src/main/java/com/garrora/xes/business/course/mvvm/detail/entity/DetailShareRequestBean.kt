/*
 * Holds the class, teacher and picture details sent with a share-info request, and lets them
 * travel through a Parcel. All eleven fields are nullable strings: writeToParcel writes each one
 * with writeString, and CREATOR rebuilds the object by reading eleven strings in position into the
 * constructor. The two lists must keep the same order, because a swapped pair would quietly put
 * values into the wrong fields.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

class DetailShareRequestBean(
    var class_id: String? = null,
    var course_id: String? = null,
    var cla_name: String? = null,
    var class_type: String? = null,
    var class_type_name: String? = null,
    var cla_venue_name: String? = null,  //校区名称
    var teacher_name: String? = null,  //老师名称
    var picture_url: String? = null,
    var tutor_teacher_name: String? = null,  //备课老师名称
    var tutor_picture_url: String? = null,
    var label_list: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(class_id)
        out.writeString(course_id)
        out.writeString(cla_name)
        out.writeString(class_type)
        out.writeString(class_type_name)
        out.writeString(cla_venue_name)
        out.writeString(teacher_name)
        out.writeString(picture_url)
        out.writeString(tutor_teacher_name)
        out.writeString(tutor_picture_url)
        out.writeString(label_list)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DetailShareRequestBean> {
            override fun createFromParcel(parcel: Parcel): DetailShareRequestBean {
                return DetailShareRequestBean(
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
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DetailShareRequestBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}

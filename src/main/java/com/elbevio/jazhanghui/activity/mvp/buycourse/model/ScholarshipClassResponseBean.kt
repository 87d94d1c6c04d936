/*
 * Describes one row of a scholarship class list, either a header or a class entry, and can be
 * passed as a Parcel or Java-serialized. getItemType lets a multi-item list adapter pick the row
 * layout from isHeader. The secondary constructor builds a row from just a name and a header flag,
 * leaving the other fields at their defaults.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

data class ScholarshipClassResponseBean(var classId: String? = "",
                                        var selectedStockIds: List<String>? = null,
                                        var className: String? = "",
                                        var tagId: String? = "",
                                        var tagName: String? = "",
                                        var isAdd: Boolean = false,
                                        var bindScholarshipId: String? = "",
                                        var isHeader: Boolean = false,
                                        var classData: ClassInfoBean?=null): Serializable,Parcelable,
    MultiItemEntity {

    /**
     * Header rows map to TYPE_HEADER (0) and all others to TYPE_CLASS (1); for example, a row
     * built with isHeader = true yields 0.
     */
    override fun getItemType(): Int {
        if (isHeader) {
            return TYPE_HEADER

        } else {
            return TYPE_CLASS
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classId)
        parcel.writeStringList(selectedStockIds)
        parcel.writeString(className)
        parcel.writeString(tagId)
        parcel.writeString(tagName)
        // Booleans are written as ints, 1 or 0, and read back as true for any non-zero value.
        parcel.writeInt(if (isAdd) 1 else 0)
        parcel.writeString(bindScholarshipId)
        parcel.writeInt(if (isHeader) 1 else 0)
        // classData goes through Java serialization inside the Parcel, and createFromParcel casts
        // it back to ClassInfoBean.
        parcel.writeSerializable(classData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScholarshipClassResponseBean> {
        /**
         * Arguments are read in exactly writeToParcel's nine-field order; reordering either side
         * shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): ScholarshipClassResponseBean {
            return ScholarshipClassResponseBean(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as ClassInfoBean?
            )
        }

        override fun newArray(size: Int): Array<ScholarshipClassResponseBean?> {
            return arrayOfNulls(size)
        }

        const val TYPE_CLASS=1
        const val TYPE_HEADER=0
    }

    //如果只构造一个的话
    constructor(className: String? = "",isHeader:Boolean= false):this(
        classId = "", className = className,isHeader = isHeader
    )
}

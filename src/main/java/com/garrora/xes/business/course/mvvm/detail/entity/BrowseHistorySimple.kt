/*
 * Holds a flat record of one browsed class, twenty nullable strings plus one Int, and lets Android
 * pass it between components as a Parcelable. writeToParcel writes every field in declaration
 * order. The nested Creator reads them back in that same order straight into the constructor, so
 * the two sequences must stay aligned.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is mutable and optional, defaulting to null, or to 0 for type, so an empty
 * instance can be built and filled in later.
 */
class BrowseHistorySimple(
    var class_id: String? = null,
    var course_id: String? = null,
    var type: Int = 0,
    var class_type: String? = null,
    var class_name: String? = null,
    var skip_url: String? = null,
    var price: String? = null,
    var subject: String? = null,
    var grade: String? = null,
    var claBizType: String? = null,
    var tagId: String? = null,
    var tagName: String? = null,
    var location: String? = null,
    var classDate: String? = null,
    var teacher: String? = null,
    var tutor: String? = null,
    var teacher_id: String? = null,
    var activity_id: String? = null,
    var classCapacityLabel: String? = null,
    var classCapacityLabelName: String? = null,
    var classCapacityTypeName: String? = null
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write's position must match the constructor argument it feeds in createFromParcel.
     * Inserting or reordering a field on only one side shifts every later value into the wrong
     * property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(class_id)
        dest.writeString(course_id)
        // type is the only non-string field, so it is the third value and must be read with
        // readInt, not readString.
        dest.writeInt(type)
        dest.writeString(class_type)
        dest.writeString(class_name)
        dest.writeString(skip_url)
        dest.writeString(price)
        dest.writeString(subject)
        dest.writeString(grade)
        dest.writeString(claBizType)
        dest.writeString(tagId)
        dest.writeString(tagName)
        dest.writeString(location)
        dest.writeString(classDate)
        dest.writeString(teacher)
        dest.writeString(tutor)
        dest.writeString(teacher_id)
        dest.writeString(activity_id)
        dest.writeString(classCapacityLabel)
        dest.writeString(classCapacityLabelName)
        dest.writeString(classCapacityTypeName)
    }

    class Creator : Parcelable.Creator<BrowseHistorySimple> {
        override fun createFromParcel(parcel: Parcel): BrowseHistorySimple {
            // Arguments are positional: two readString calls come before the single readInt and
            // eighteen come after it.
            return BrowseHistorySimple(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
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
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BrowseHistorySimple?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrowseHistorySimple> = Creator()
    }
}

/*
 * Carries one teacher's search result across Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: eight strings, the strategy map, the label list, then teacherNo and homePageUrl. The map
 * travels as a presence flag, a count and alternating keys and values, and is rebuilt in that
 * written order.
 */
package com.garrora.xes.business.search.entity

import android.os.Parcel
import android.os.Parcelable

data class TeacherSearch(
        var teacherId: String? = "",
        var teacherType: String? = "",
        var teacherName: String? = "",
        var teacherTypeName: String? = "",
        var classDesc: String? = "",
        var graduationSchool: String? = "",
        var schoolDegreeName: String? = "",
        var teacherPictureUrl: String? = "",
        var strategyInfo: Map<Any, Any>? = mapOf(),
        var teacherLabels: List<String>? = null,
        var teacherNo: String? = "",
        var homePageUrl: String? = ""
) : SearchResultDataType(), Parcelable {

    /**
     * The write order here must match the read order in createFromParcel exactly, or every later
     * field is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teacherId)
        parcel.writeString(teacherType)
        parcel.writeString(teacherName)
        parcel.writeString(teacherTypeName)
        parcel.writeString(classDesc)
        parcel.writeString(graduationSchool)
        parcel.writeString(schoolDegreeName)
        parcel.writeString(teacherPictureUrl)
        // Null marker, then the entry count followed by each key and value
        val info = strategyInfo
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(info.size)
            // For a map of two entries the parcel gets 1, 2, key1, value1, key2, value2; each key
            // and value must be a type Parcel.writeValue supports.
            for ((key, value) in info) {
                parcel.writeValue(key)
                parcel.writeValue(value)
            }
        }
        // A null list is written as a -1 length, which createStringArrayList reads back as null.
        parcel.writeStringList(teacherLabels)
        parcel.writeString(teacherNo)
        parcel.writeString(homePageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeacherSearch> {
        override fun createFromParcel(parcel: Parcel): TeacherSearch {
            val teacherId = parcel.readString()
            val teacherType = parcel.readString()
            val teacherName = parcel.readString()
            val teacherTypeName = parcel.readString()
            val classDesc = parcel.readString()
            val graduationSchool = parcel.readString()
            val schoolDegreeName = parcel.readString()
            val teacherPictureUrl = parcel.readString()
            val strategyInfo: LinkedHashMap<Any?, Any?>?
            if (parcel.readInt() == 0) {
                strategyInfo = null
            } else {
                val size = parcel.readInt()
                // LinkedHashMap keeps entries in the order they were written.
                strategyInfo = LinkedHashMap(size)
                repeat(size) {
                    // The class loader lets readValue rebuild Parcelable keys or values.
                    val key = parcel.readValue(TeacherSearch::class.java.classLoader)
                    val value = parcel.readValue(TeacherSearch::class.java.classLoader)
                    strategyInfo[key] = value
                }
            }
            // The cast is unchecked because readValue returns nullable values while the property
            // expects non-null keys and values.
            @Suppress("UNCHECKED_CAST")
            return TeacherSearch(teacherId, teacherType, teacherName, teacherTypeName, classDesc,
                    graduationSchool, schoolDegreeName, teacherPictureUrl,
                    strategyInfo as Map<Any, Any>?,
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TeacherSearch?> {
            return arrayOfNulls(size)
        }
    }


}

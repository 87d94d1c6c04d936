/*
 * Carries one city entry (area, school flag, id, local city, name and school level) through a
 * Parcel. Strings are written directly, while the nullable Boolean and Int each get a presence
 * flag first. createFromParcel reads the fields in writing order, so the two methods must stay
 * aligned. CityBean reads these entries inline from its own parcel.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable

data class CityDtoBean(
    var area: String?,
    var hasSchool: Boolean?,
    var id: Int?,
    var localCity: String?,
    var name: String?,
    var schoolLevel: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(area)
        // When set, hasSchool takes two ints: false writes 1, 0 and true writes 1, 1, while null
        // writes only 0.
        if (hasSchool == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasSchool!!) 1 else 0)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(localCity)
        parcel.writeString(name)
        parcel.writeString(schoolLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityDtoBean> {
        override fun createFromParcel(parcel: Parcel): CityDtoBean {
            val area = parcel.readString()
            // A second int is read only when the flag is nonzero, and any nonzero value maps to
            // true.
            val hasSchool = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val integerId = if (parcel.readInt() == 0) null else parcel.readInt()
            // The last three strings are read in argument order, matching localCity, name and
            // schoolLevel as written.
            return CityDtoBean(
                area,
                hasSchool,
                integerId,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CityDtoBean?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Models one city entry with a nullable area, school flag, id and names, plus a selection flag. It
 * is nested inside the parcel of LoginAbCityBean, so the number of values read here decides where
 * the outer bean's next field begins.
 */
package com.garrora.xes.logabtest.model

import android.os.Parcel
import android.os.Parcelable

data class LoginAbCityDtoBean(var area: String?,
                              var hasSchool: Boolean?,
                              var id: Int?,
                              var localCity: String?,
                              var name: String?,
                              var schoolLevel: String?,
                              var isSelect: Boolean = false) : Parcelable {

	// Nullable fields are written with a leading presence flag (0 = null, 1 = value follows).
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(area)
		hasSchool?.let {
			parcel.writeInt(1)
			hasSchool?.let { bln ->
				parcel.writeInt(if (bln) 1 else 0)
			}
		} ?: let {
			parcel.writeInt(0)
		}
		id?.let {
			parcel.writeInt(1)
			id?.let { i ->
				parcel.writeInt(i)
			}
		} ?: let {
			parcel.writeInt(0)
		}
		parcel.writeString(localCity)
		parcel.writeString(name)
		parcel.writeString(schoolLevel)
		parcel.writeInt(if (isSelect) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LoginAbCityDtoBean> {
		override fun createFromParcel(parcel: Parcel): LoginAbCityDtoBean {
			// Kotlin evaluates these arguments left to right, which matches the write order. For
			// hasSchool, a presence int is read before the value, so 1 then 0 gives false and a
			// single 0 gives null.
			return LoginAbCityDtoBean(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt() != 0)
		}

		override fun newArray(size: Int): Array<LoginAbCityDtoBean?> {
			return arrayOfNulls(size)
		}
	}


}

/*
 * Models a city group that holds a nullable list of city entries, an id and a name, and parcels
 * the group. Each entry is written through its own LoginAbCityDtoBean.writeToParcel and read back
 * through that class's CREATOR, so the field orders of the two classes must stay in step.
 */
package com.garrora.xes.logabtest.model

import android.os.Parcel
import android.os.Parcelable

data class LoginAbCityBean(var cityDtoList: List<LoginAbCityDtoBean>?, var id: Int?, var name: String?) : Parcelable {

	// Nullable fields are written with a leading presence flag (0 = null, 1 = value follows).
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		(cityDtoList as List<Parcelable?>?)?.let {
			// For a list of two entries the parcel holds 1, then 2, then the fields of both
			// entries, while a null list writes only 0.
			parcel.writeInt(1)
			(cityDtoList as List<Parcelable?>?)?.let { list ->
				parcel.writeInt(list.size)
				list.forEach { item ->
					item?.writeToParcel(parcel, flags)
				}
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
		parcel.writeString(name)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LoginAbCityBean> {
		override fun createFromParcel(parcel: Parcel): LoginAbCityBean {
			val cityDtoList = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<LoginAbCityDtoBean>(size)
				repeat(size) {
					list.add(LoginAbCityDtoBean.CREATOR.createFromParcel(parcel))
				}
				list
			}
			// The id uses the same framing, so 1 followed by 7 reads as 7 and a single 0 reads as
			// null.
			val id = if (parcel.readInt() != 0) parcel.readInt() else null
			val name = parcel.readString()
			return LoginAbCityBean(cityDtoList, id, name)
		}

		override fun newArray(size: Int): Array<LoginAbCityBean?> {
			return arrayOfNulls(size)
		}
	}
}

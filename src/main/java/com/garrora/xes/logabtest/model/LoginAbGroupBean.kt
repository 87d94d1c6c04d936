/*
 * Groups a nullable list of GridInfo entries under a group name and parcels them. Each GridInfo
 * writes and reads its own fields, and this bean frames them with a presence flag and a count.
 */
package com.garrora.xes.logabtest.model

import android.os.Parcel
import android.os.Parcelable

data class LoginAbGroupBean(var gridInfo: List<GridInfo>?, var gtName: String?) : Parcelable {

	// The list is written with a leading presence flag (0 = null), then its size and items.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		(gridInfo as List<Parcelable?>?)?.let {
			parcel.writeInt(1)
			(gridInfo as List<Parcelable?>?)?.let { list ->
				parcel.writeInt(list.size)
				list.forEach { item ->
					item?.writeToParcel(parcel,flags)
				}
			}
		}?:let{
			parcel.writeInt(0)
		}
		parcel.writeString(gtName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LoginAbGroupBean> {
		override fun createFromParcel(parcel: Parcel): LoginAbGroupBean {
			val gridInfo = if (parcel.readInt() == 0) {
				null
			} else {
				// This count sets how many GridInfo records are read before gtName, so it must
				// equal the number of records that were written, or every later read shifts.
				val size = parcel.readInt()
				val list = ArrayList<GridInfo>(size)
				repeat(size) {
					list.add(GridInfo.CREATOR.createFromParcel(parcel))
				}
				list
			}
			val gtName = parcel.readString()
			return LoginAbGroupBean(gridInfo, gtName)
		}

		override fun newArray(size: Int): Array<LoginAbGroupBean?> {
			return arrayOfNulls(size)
		}
	}
}

/*
 * Holds one grid entry with an id, a name, a school year and a selection flag, and flattens it
 * into an Android Parcel. createFromParcel rebuilds it by reading the fields in the same order
 * writeToParcel wrote them.
 */
package com.garrora.xes.logabtest.model

import android.os.Parcel
import android.os.Parcelable

data class GridInfo(var gridId: String?, var gridName: String?, var schoolYear: String?, var isSelect: Boolean = false) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(gridId)
		parcel.writeString(gridName)
		parcel.writeString(schoolYear)
		// The flag is stored as an int, 1 or 0, and any nonzero value reads back as true.
		parcel.writeInt(if (isSelect) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GridInfo> {
		override fun createFromParcel(parcel: Parcel): GridInfo {
			return GridInfo(
				gridId = parcel.readString(),
				gridName = parcel.readString(),
				schoolYear = parcel.readString(),
				isSelect = parcel.readInt() != 0)
		}

		override fun newArray(size: Int): Array<GridInfo?> {
			return arrayOfNulls(size)
		}
	}
}

/*
 * Carries a city with its nested CityDtoBean list, an optional id and a name through a Parcel. The
 * list is written as flag, size and elements, the id as flag plus value, then the name;
 * createFromParcel reads them back in that same order.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable

data class CityBean(
    var cityDtoList: List<CityDtoBean>?,
    var id: Int?,
    var name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cityDtoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityDtoList!!.size)
            cityDtoList?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }

        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityBean> {
        override fun createFromParcel(parcel: Parcel): CityBean {
            // readSize holds the list's presence flag; the element count is the next int, read
            // inside the range.
            val readSize = parcel.readInt()
            val cityDtoList =
                if (readSize == 0) null else (0 until parcel.readInt()).map { CityDtoBean.createFromParcel(parcel) }
            // For id = 12 the parcel holds 1, 12; for a null id it holds just 0.
            val integerId = if (parcel.readInt() == 0) null else parcel.readInt()
            // The name is read last because writeToParcel writes it last.
            return CityBean(cityDtoList, integerId, parcel.readString())
        }

        override fun newArray(size: Int): Array<CityBean?> {
            return arrayOfNulls(size)
        }
    }

}

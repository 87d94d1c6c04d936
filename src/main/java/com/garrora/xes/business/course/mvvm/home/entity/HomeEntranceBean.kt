/*
 * Writes a home entrance section, made of its icon list, an optional more icon and an optional
 * row-style flag, into a Parcel, and rebuilds it by reading in the same order. Each of the three
 * values is prefixed by a 0 or 1 presence flag, and the list also by its size.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class HomeEntranceBean(
    val iconList: MutableList<HomeEntranceItemBean>?,
    val moreIcon: HomeEntranceItemBean?,
    val rowsStyle: Boolean? = false
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (iconList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconList.size)
            iconList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // The elvis branch only runs when moreIcon is null, because the run block ends in
        // writeToParcel, which returns Unit rather than null.
        moreIcon?.run {
            parcel.writeInt(1)
            moreIcon.writeToParcel(parcel, flags)
        } ?: run { parcel.writeInt(0) }

        rowsStyle?.run {
            parcel.writeInt(1)
            // true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            parcel.writeInt(if (rowsStyle) 1 else 0)
        } ?: run { parcel.writeInt(0) }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Android
     * framework reads.
     */
    companion object CREATOR : Parcelable.Creator<HomeEntranceBean> {
        override fun createFromParcel(parcel: Parcel): HomeEntranceBean {
            return HomeEntranceBean(
                iconList = if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<HomeEntranceItemBean>().also { l ->
                        parcel.readInt().run {
                            repeat(this) {
                                l.add(HomeEntranceItemBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                }, moreIcon = if (parcel.readInt() == 0) {
                    null
                } else {
                    HomeEntranceItemBean.CREATOR.createFromParcel(parcel)
                }, rowsStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<HomeEntranceBean?> {
            return arrayOfNulls(size)
        }

    }
}

/*
 * Wraps a nullable list of course package cards so it can be passed in a Parcel. writeToParcel
 * writes a presence flag, then the count, then each card through its own writeToParcel. The Parcel
 * constructor reads the same sequence back in the same order and rebuilds each card through
 * CoursePkgCardBean.CREATOR. A null list comes back as null, and an empty list comes back as an
 * empty ArrayList.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 功能：课程包
 */
data class CoursePkgCardListBean(
    var classList: MutableList<CoursePkgCardBean>? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0)
            ArrayList<CoursePkgCardBean>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Each card's CREATOR must read exactly the bytes its writeToParcel wrote, or
                    // every later card is read from the wrong offset.
                    add(CoursePkgCardBean.CREATOR.createFromParcel(parcel))
                }
            } else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = classList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (bean in list) {
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoursePkgCardListBean> {
        override fun createFromParcel(parcel: Parcel): CoursePkgCardListBean {
            return CoursePkgCardListBean(parcel)
        }

        override fun newArray(size: Int): Array<CoursePkgCardListBean?> {
            return arrayOfNulls(size)
        }
    }

}

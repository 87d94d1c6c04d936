/*
 * Carries the home banner carousel list and a resource location list through a Parcel. Each list
 * is written as a presence flag, then its size, then each element's own writeToParcel output back
 * to back, with no separators. CREATOR reads the flag, count and elements in the same order
 * through BannerBean.CREATOR and ResourceLocBean.CREATOR. A null list writes only 0, while an
 * empty list writes 1, 0, so null and empty stay distinct after a round trip.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable

data class BannerNewBean(
    val bannerList: MutableList<BannerBean>?,// 轮播图
    val resourceLocList: List<ResourceLocBean>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bannerList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bannerList.size)
            // Because elements sit inline, reading the next list depends on each BannerBean
            // consuming exactly what it wrote.
            bannerList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (resourceLocList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resourceLocList.size)
            resourceLocList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerNewBean> {
        override fun createFromParcel(parcel: Parcel): BannerNewBean {
            val flagBann = parcel.readInt()
            // The mapped list is made mutable again to match the MutableList type of bannerList.
            val bannerList =
                if (flagBann == 0) null else (0 until parcel.readInt()).map { BannerBean.CREATOR.createFromParcel(parcel) }.toMutableList()

            val flagLoc = parcel.readInt()
            // This list is rebuilt straight from map, as the read-only List the constructor
            // expects.
            val resourceLocList =
                if (flagLoc == 0) null else (0 until parcel.readInt()).map {
                    ResourceLocBean.CREATOR.createFromParcel(
                        parcel
                    )
                }
            return BannerNewBean(bannerList, resourceLocList)
        }

        override fun newArray(size: Int): Array<BannerNewBean?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Pairs a class id with welfare names and welfare icons and parcels them by hand. The icon list is
 * written inline, so reading calls WelfareIconBean.CREATOR directly.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import android.os.Parcel
import android.os.Parcelable

class WelfareClassBean(
        /** 班组id */
        var classId: String? = null,
        /** 公共福利 */
        var welfareNameList: List<String>? = null,
        /** 福利图标 */
        var iconList: List<WelfareIconBean>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelfareClassBean> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, f: Int) {
        parcel.writeString(classId)
        parcel.writeStringList(welfareNameList)
        // A leading flag separates a null list (0) from a present one (1, then the count, then
        // each icon's fields). For example, two icons give 1, 2, then the fields of the first icon
        // and then those of the second.
        if (iconList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val iconSize = iconList!!.size
            parcel.writeInt(iconSize)
            for (icon in iconList!!) {
                icon.writeToParcel(parcel, f)
            }
        }
    }

    class Creator : Parcelable.Creator<WelfareClassBean> {
        override fun createFromParcel(parcel: Parcel): WelfareClassBean {
            val classId = parcel.readString()
            // createStringArrayList is the reading counterpart of writeStringList.
            val welfareNameList = parcel.createStringArrayList()
            var iconList: ArrayList<WelfareIconBean>? = null
            // A flag of 0 leaves iconList null. An empty list is written as 1 then 0 and comes
            // back as an empty ArrayList.
            if (parcel.readInt() != 0) {
                val iconSize = parcel.readInt()
                iconList = ArrayList(iconSize)
                for (i in 0 until iconSize) {
                    iconList.add(WelfareIconBean.CREATOR.createFromParcel(parcel))
                }
            }
            return WelfareClassBean(classId, welfareNameList, iconList)
        }

        override fun newArray(i: Int): Array<WelfareClassBean?> = arrayOfNulls(i)
    }
}

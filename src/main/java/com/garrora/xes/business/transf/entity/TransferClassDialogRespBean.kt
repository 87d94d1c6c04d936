/*
 * Carries a dialog's tip text, an optional list of tip lines and an optional list of CourseBale
 * entries through an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the same
 * order: tip string, tip string list, then a 0/1 null marker for diffList followed by its size and
 * each element.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

data class TransferClassDialogRespBean(
    val adjustTips: String = "",
    val adjustTipArrays: List<String>? = null,
    val diffList: List<CourseBale>? = emptyList(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adjustTips)
        parcel.writeStringList(adjustTipArrays)
        // A 0 marker means a null list, and a 1 is followed by the element count, so an empty list
        // (written as 1, 0) comes back empty rather than null.
        if (diffList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(diffList.size)
            for (course in diffList) {
                parcel.writeParcelable(course, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferClassDialogRespBean> {
        override fun createFromParcel(parcel: Parcel): TransferClassDialogRespBean {
            // The non-null assertion holds for parcels made by writeToParcel, because adjustTips
            // is non-nullable and is always written.
            val adjustTips = parcel.readString()!!
            val adjustTipArrays = parcel.createStringArrayList()
            val courseList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<CourseBale>(size).apply {
                    for (i in 0 until size) {
                        // Each element is read with this class's class loader, which
                        // readParcelable uses to find the CourseBale creator.
                        this.add(parcel.readParcelable(TransferClassDialogRespBean::class.java.classLoader))
                    }
                }
            }
            return TransferClassDialogRespBean(adjustTips, adjustTipArrays, courseList)
        }

        override fun newArray(size: Int): Array<TransferClassDialogRespBean?> {
            return arrayOfNulls(size)
        }
    }
}

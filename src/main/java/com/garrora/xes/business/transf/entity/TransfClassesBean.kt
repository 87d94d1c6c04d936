/*
 * Holds one page of transfer class results, its paging counts, and a prompt text and URL, and
 * moves them through an Android Parcel. writeToParcel writes a marker and size before the list,
 * writes each element with its own writeToParcel, then writes page, pageSize and total via
 * writeNullableInt, then the two strings. createFromParcel reads in exactly that order, so any
 * field change must be mirrored in both.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class TransfClassesBean(val classList: MutableList<TransfCourseBale>?, val page: Int?, val pageSize: Int?, val total: Int?, var promptText:String? =null,var promptUrl:String?=null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TransfClassesBean> {
        override fun createFromParcel(parcel: Parcel): TransfClassesBean {
            val classList: MutableList<TransfCourseBale>?
            if (parcel.readInt() == 0) {
                classList = null
            } else {
                // The stored size sets how many elements are read back. Each element consumes its
                // own bytes through TransfCourseBale.CREATOR.
                val classSize = parcel.readInt()
                classList = ArrayList<TransfCourseBale>(classSize)
                (0 until classSize).forEach { i ->
                    classList.add(TransfCourseBale.CREATOR.createFromParcel(parcel))
                }
            }

            // Kotlin evaluates arguments left to right, so each marker-then-value pair is read as
            // page, pageSize, total. For example, 1,20,0 yields page 20 and pageSize null.
            return TransfClassesBean(classList, if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TransfClassesBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (classList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements. An empty list writes 1,0, which differs from
            // null's lone 0.
            parcel.writeInt(classList!!.size)
            (classList as MutableList).forEach { bale -> bale.writeToParcel(parcel, flags) }
        }

        writeNullableInt(parcel, page)
        writeNullableInt(parcel, pageSize)
        writeNullableInt(parcel, total)
        parcel.writeString(promptText)
        parcel.writeString(promptUrl)
    }

    // A 1 marker precedes a present value; a lone 0 marks null
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

}

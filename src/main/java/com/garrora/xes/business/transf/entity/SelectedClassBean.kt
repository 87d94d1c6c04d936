/*
 * Carries a class selection (two ids plus a nullable list of nullable stage numbers) between
 * Android components as a Parcel. writeToParcel flattens it, and CREATOR rebuilds it by reading
 * the same values back in the same order.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

class SelectedClassBean(var classId: String? = null,var bindingClassId: String? = null,var stageNums: List<Int?>? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(classId)
        out.writeString(bindingClassId)
        // Presence flag for the list, then its size and a presence flag before each element
        if (stageNums == null) {
            out.writeInt(0x0)
        }
        else {
            out.writeInt(0x1)
            // The size goes before the elements so the reader knows how many element slots follow
            // and can size its ArrayList up front.
            out.writeInt(stageNums!!.size)
            stageNums!!.forEach { if (it == null) out.writeInt(0x0) else { out.writeInt(0x1);out.writeInt(it) } }
        }
    }

    class Creator : Parcelable.Creator<SelectedClassBean> {

        override fun createFromParcel(parcel: Parcel): SelectedClassBean {
            val classId = parcel.readString()
            val bindingClassId = parcel.readString()
            // Reads mirror the writes: for example, [3, null] is written as 1, 2, 1, 3, 0 and read
            // back as size 2, then 3, then null.
            val stageNums: List<Int?>? = if(parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Int?>(size).apply { for(i in 0 until size) add(if(parcel.readInt() == 0) null else parcel.readInt()) } }
            return SelectedClassBean(classId, bindingClassId,stageNums)
        }

        override fun newArray(size: Int): Array<SelectedClassBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedClassBean> = Creator()
    }
}

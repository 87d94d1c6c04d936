/*
 * Converts a paged course-card list result to and from an Android Parcel. writeToParcel emits the
 * five properties in declaration order, and CREATOR.createFromParcel reads them back in exactly
 * that order, so the two methods share one wire format and must change together. Nested values are
 * handed off: each list item goes through writeParcelable, and the text bean writes itself inline.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

data class CourseChooseCardListBean(
    var page:Int?=1,
    var pageSize:Int?=20,
    var total: Int? = 0,
    var targetList: MutableList<CourseBale>? = null,
    var targetListText: TargetListTextBean?=null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every nullable value is preceded by a presence flag: 0 = null, 1 = value follows
        val page = this.page
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Worked example: page 2, pageSize null and total 5 produce the ints 1, 2, 0, 1, 5 in
            // that order.
            parcel.writeInt(page)
        }
        val pageSize = this.pageSize
        if (pageSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageSize)
        }
        val total = this.total
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        val targetList = this.targetList
        if (targetList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many items to read back; an empty list writes flag 1
            // and size 0, so it comes back as an empty list rather than null.
            parcel.writeInt(targetList.size)
            for (item in targetList) {
                // writeParcelable records each item's class along with its contents, which is why
                // the reader needs a class loader to rebuild it.
                parcel.writeParcelable(item, flags)
            }
        }
        val targetListText = this.targetListText
        if (targetListText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The bean is written inline without a class name, so the reader must call
            // TargetListTextBean.CREATOR directly instead of readParcelable.
            targetListText.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseChooseCardListBean> {
        override fun createFromParcel(parcel: Parcel): CourseChooseCardListBean {
            val page = if (parcel.readInt() == 0) null else parcel.readInt()
            val pageSize = if (parcel.readInt() == 0) null else parcel.readInt()
            val total = if (parcel.readInt() == 0) null else parcel.readInt()
            val targetList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CourseBale?>(size)
                repeat(size) {
                    // Each item is resolved through this class's loader, and an element that was
                    // written as null is read back as null.
                    list.add(parcel.readParcelable(CourseChooseCardListBean::class.java.classLoader))
                }
                list as MutableList<CourseBale>
            }
            val targetListText = if (parcel.readInt() != 0) TargetListTextBean.CREATOR.createFromParcel(parcel) else null
            return CourseChooseCardListBean(page, pageSize, total, targetList, targetListText)
        }

        override fun newArray(size: Int): Array<CourseChooseCardListBean?> {
            return arrayOfNulls(size)
        }
    }
}

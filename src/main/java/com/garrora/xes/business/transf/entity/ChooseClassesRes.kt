/*
 * Holds a paged result (page number, page size, total count, a list of CourseBale items and a
 * TargetListTextBean) and moves it through an Android Parcel. writeToParcel writes each field in
 * declaration order as an int flag, 0 for null or 1 for present, followed by the value. The
 * CREATOR reads that same sequence back in the same order, so the two sides must change together.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

data class ChooseClassesRes(
        var page: Int? = 1,
        var pageSize: Int? = 20,
        var total: Int? = 0,
        var targetList: List<CourseBale>? = null,
        var targetListText: TargetListTextBean? = null
) : Parcelable {

        /**
         * Example: page=3 and pageSize=null write 1, 3, 0. Reading sees flag 1 and then value 3,
         * then flag 0, and leaves pageSize null rather than the default 20.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                page?:run {
                        parcel.writeInt(0)
                }
                page?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                }
                pageSize?:run {
                        parcel.writeInt(0)
                }
                pageSize?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                }
                total?:run {
                        parcel.writeInt(0)
                }
                total?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                }
                targetList?:run {
                        parcel.writeInt(0)
                }
                targetList?.let {
                        parcel.writeInt(1)
                        // The count comes before the items so the reader knows how many
                        // readParcelable calls to make; an empty list writes 1 and then 0.
                        parcel.writeInt(it.size)
                        for (bale in it){
                                parcel.writeParcelable(bale, flags)
                        }

                }

                targetListText?:run {
                        parcel.writeInt(0)
                }
                targetListText?.let {
                        parcel.writeInt(1)
                        // This is written inline without the class name that writeParcelable would
                        // add, so the reader must call TargetListTextBean's CREATOR directly
                        // instead of readParcelable.
                        it.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ChooseClassesRes> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): ChooseClassesRes {
                        return ChooseClassesRes(
                                if (parcel.readInt()==0) null else parcel.readInt(),
                                if (parcel.readInt()==0) null else parcel.readInt(),
                                if (parcel.readInt()==0) null else parcel.readInt(),
                                if (parcel.readInt()==0) null else {
                                        // size-prefixed list of parcelables, as written by writeToParcel
                                        val size = parcel.readInt()
                                        val list = ArrayList<CourseBale?>(size)
                                        for (i in 0 until size) {
                                                // Each item's class is resolved with
                                                // ChooseClassesRes's class loader; items are
                                                // gathered as nullable and then cast unchecked to
                                                // List<CourseBale>.
                                                list.add(parcel.readParcelable<CourseBale>(ChooseClassesRes::class.java.classLoader))
                                        }
                                        list as List<CourseBale>
                                },
                                if (parcel.readInt()==0) null else TargetListTextBean.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<ChooseClassesRes?> {
                        return arrayOfNulls(size)
                }
        }
}

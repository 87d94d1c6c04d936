/*
 * Pairs an integer type with an optional banner and an optional live entry, and parcels them: the
 * type comes first, then a 1 or 0 presence flag before each nested object.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * @FileName:com.garrora.xes.business.course.mvvm.home.entity.HomeBannerBean
 */
data class HomeBannerBean(
        var type: Int = 0,
        var banner: BannerBean? = null,
        var liveBean: LiveBean? = null,
): TrackableBean() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        // Inside apply, writeToParcel is the banner's own method; a null banner writes only the 0
        // flag.
        banner?.apply {
            out.writeInt(1)
            writeToParcel(out, flags)
        } ?: out.writeInt(0)

        liveBean?.apply {
            out.writeInt(1)
            writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<HomeBannerBean> {
        override fun createFromParcel(parcel: Parcel): HomeBannerBean {
            // Arguments are read in the order they were written. A banner flag of 1 with a live
            // flag of 0 gives a banner and a null liveBean.
            return HomeBannerBean(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else BannerBean.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) LiveBean.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<HomeBannerBean?> {
            return arrayOfNulls(size)
        }
    }
}

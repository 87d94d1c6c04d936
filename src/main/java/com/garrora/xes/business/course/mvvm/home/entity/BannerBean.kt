/*
 * Carries one banner entry (ids, image and material URLs, description, placement and type codes,
 * and a tracking flag) through Android Parcels, and can turn itself into a share bean.
 * writeToParcel writes the fields in constructor order, and CREATOR reads them back in that same
 * order, so the two must change together.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable

import com.garrora.xes.app.share.bean.XesShareBean

data class BannerBean(
    var bannerId: String?,
    var image_url: String?,
    var materialUrl: String?,
    var materialDescription: String?,
    var bannerNewImageUrl: String?,
    var place: Int?,
    var materialType: Int?,
    var bannerType: Int?,
    var hasTrack: Boolean = false
) : Parcelable {

    /**
     * Each nullable Int writes 0 alone when null, or 1 and then its value, so place = 7 becomes 1,
     * 7 and a null place becomes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerId)
        parcel.writeString(image_url)
        parcel.writeString(materialUrl)
        parcel.writeString(materialDescription)
        parcel.writeString(bannerNewImageUrl)
        if (place == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(place!!)
        }
        if (materialType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(materialType!!)
        }
        if (bannerType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bannerType!!)
        }
        // hasTrack goes last as 1 or 0, so it must stay the final read in createFromParcel.
        parcel.writeInt(if (hasTrack) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the description, material URL and new image URL are copied, becoming the share title,
     * URL and image.
     */
    fun convertToShareBean(): XesShareBean {
        var shareBean = XesShareBean()
        shareBean.shareTitle = materialDescription
        shareBean.shareURL = materialUrl
        shareBean.shareImage = bannerNewImageUrl
        return shareBean
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerBean> {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order; a
            // nonzero flag triggers a second readInt for the value.
            override fun createFromParcel(parcel: Parcel): BannerBean {
                // Nullable ints are preceded by a presence flag
                return BannerBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BannerBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}

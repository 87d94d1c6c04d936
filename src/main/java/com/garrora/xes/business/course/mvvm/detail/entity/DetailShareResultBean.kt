/*
 * Holds the share title, image, target, content, link and icon returned for a detail page, and
 * makes them parcelable. writeToParcel writes the six nullable strings in declaration order and
 * CREATOR reads six strings back in that order, so a null field is still null after the round
 * trip.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 获取分享信息
 */
class DetailShareResultBean(
    var title: String? = null,
    var img_url: String? = null,
    var target_addr: String? = null,
    var content: String? = null,
    var shareUrl: String? = null,
    var shareIcon: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(img_url)
        out.writeString(target_addr)
        out.writeString(content)
        out.writeString(shareUrl)
        out.writeString(shareIcon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DetailShareResultBean> {
            // Reads go by position: the first string read becomes title and the sixth becomes
            // shareIcon, matching the write order.
            override fun createFromParcel(parcel: Parcel): DetailShareResultBean {
                return DetailShareResultBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DetailShareResultBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}

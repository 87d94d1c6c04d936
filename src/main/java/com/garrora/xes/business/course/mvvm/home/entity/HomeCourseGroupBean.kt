/*
 * Holds one home-screen course group, with its display strings, an optional more-page flag, its
 * course cards and a local expand state, and carries it through an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. Adding or moving a field therefore needs matching changes on both sides. The nullable Int
 * and the card list are each preceded by a 0/1 presence flag.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class HomeCourseGroupBean(
    val groupId: String?,
    val groupName: String?,
    val groupType: String?,
    val isExperience: String?,
    val isSpecialCourse: String?,
    val styleType: String? = null,
    val groupBgImg: String?,
    val groupBgImgColor: String?,
    val groupMoreBgImg: String?,
    val groupDesc: String?,
    val hasMorePage: Int?,
    val morePageRoute: String?,
    var requestId: String?,
    val startColor: String?,
    val endColor: String?,
    val courseCards: List<HomeCourseCardBean>?,
    val backgroundImages: String?,
    val groupTitle: String?,
    val groupSubTitle: String?,
    val promotionContent: String? = null,
    /**
     * 本地-状态描述
     */
    var LOCAL_isExpand: Boolean = false,

    ) : Parcelable {
    /**
     * Each read must match the write sequence exactly, because one missing or extra read shifts
     * every later field. For example, a null hasMorePage writes only 0, so this side returns null
     * and reads no value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // Nullable Int: presence flag followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // Nullable list: presence flag, size, then each card
        if (parcel.readInt() != 0) {
            // The size comes from the count written before the cards and serves as both the list
            // capacity and the loop count.
            val size = parcel.readInt()
            ArrayList<HomeCourseCardBean>(size).apply {
                // Each card is rebuilt by HomeCourseCardBean's creator, matching the per-card
                // writeToParcel call on the write side.
                repeat(size) { add(parcelableCreator<HomeCourseCardBean>().createFromParcel(parcel)) }
            }
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(groupName)
        parcel.writeString(groupType)
        parcel.writeString(isExperience)
        parcel.writeString(isSpecialCourse)
        parcel.writeString(styleType)
        parcel.writeString(groupBgImg)
        parcel.writeString(groupBgImgColor)
        parcel.writeString(groupMoreBgImg)
        parcel.writeString(groupDesc)
        // For example, hasMorePage = 3 writes 1 and then 3, while null writes only 0.
        val morePage = hasMorePage
        if (morePage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(morePage)
        }
        parcel.writeString(morePageRoute)
        parcel.writeString(requestId)
        parcel.writeString(startColor)
        parcel.writeString(endColor)
        val cards = courseCards
        if (cards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cards.size)
            for (card in cards) {
                card.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(backgroundImages)
        parcel.writeString(groupTitle)
        parcel.writeString(groupSubTitle)
        parcel.writeString(promotionContent)
        // Stored as 1 or 0 and read back as readInt() != 0, so the local expand state survives
        // parceling.
        parcel.writeInt(if (LOCAL_isExpand) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this Parcelable.Creator to rebuild beans, and newArray returns an array
     * filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<HomeCourseGroupBean> {
        override fun createFromParcel(parcel: Parcel): HomeCourseGroupBean {
            return HomeCourseGroupBean(parcel)
        }

        override fun newArray(size: Int): Array<HomeCourseGroupBean?> {
            return arrayOfNulls(size)
        }
    }
}

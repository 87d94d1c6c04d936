/*
 * Holds one live broadcast's fields, all nullable, so Android can pass it between components as a
 * Parcelable. writeToParcel writes the fields in declaration order and puts a 1/0 presence flag
 * before each nullable list, Long and Int. The Parcel constructor reads them back in exactly that
 * order, so any change to one must be mirrored in the other. CREATOR is what Android calls to
 * rebuild instances.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcel
import android.os.Parcelable

data class LiveBean(
        var appId: String?,
        var defaultLines: List<PullLine>?,
        var liveIcon: String?,
        var liveId: Long?,
        var liveInnerTitle: String?,
        var liveListUrl: String?,
        var liveStatus: Int?,
        var liveTitle: String?,
        var liveName: String?,
        var pullLines: List<PullLine>?,
        var viewNum: String?
) : Parcelable {
    // Lists are read as a presence flag, then a size, then each element
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { PullLine.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { PullLine.CREATOR.createFromParcel(parcel) },
            parcel.readString()) {
    }

    /**
     * Each flag and list size is an extra Int in the stream. For example, a pullLines of two
     * entries writes 1, 2 and then both entries, while a null pullLines writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        if (defaultLines == null) {
            parcel.writeInt(0)
        } else {

            parcel.writeInt(1)
            // The reader needs this size to build a list of that length, calling PullLine.CREATOR
            // once per slot in index order.
            parcel.writeInt(defaultLines!!.size)
            for (pullLine in defaultLines!!) {
                pullLine.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(liveIcon)
        // A Parcel has no null marker for a primitive Long or Int, so null is written as the flag
        // alone, with no value after it.
        if (liveId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(liveId!!)
        }
        parcel.writeString(liveInnerTitle)
        parcel.writeString(liveListUrl)
        if (liveStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(liveStatus!!)
        }
        parcel.writeString(liveTitle)
        parcel.writeString(liveName)
        if (pullLines == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pullLines!!.size)
            for (pullLine in pullLines!!) {
                pullLine.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(viewNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static member named CREATOR to unparcel LiveBean. newArray returns an
     * array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<LiveBean> {
        override fun createFromParcel(parcel: Parcel): LiveBean {
            return LiveBean(parcel)
        }

        override fun newArray(size: Int): Array<LiveBean?> {
            return arrayOfNulls(size)
        }
    }
}

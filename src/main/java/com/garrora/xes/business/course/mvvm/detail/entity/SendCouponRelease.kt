/*
 * Builds a coupon payload in one of two forms. With type 1, releaseList holds a single release
 * number and limit; with type 2, goodsList holds one entry per goods id, each tagged "2".
 * Parceling writes the type first. Each list then follows as a presence flag, a size, and a
 * per-element presence flag before that element's own fields. createFromParcel reads back exactly
 * that sequence. Nested entries are written by calling their own writeToParcel and read by calling
 * their CREATOR directly.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

class SendCouponRelease(
        var type: Int = 0,
        var releaseList: MutableList<CouponReleaseList?>? = null,
        var goodsList: MutableList<CouponGoodsList?>? = null
) : Parcelable {

    /**
     * Sets type 1 and fills only releaseList. goodsList keeps its null default, which
     * writeToParcel encodes as a single 0.
     */
    constructor(couponBean: CouponReleaseBean.CouponReleaseListBean) : this() {
        type = 1
        // Builds a one-element array and spreads it into an ArrayList, so releaseList is a mutable
        // list with exactly one entry.
        val couponReleaseLists = arrayOf(CouponReleaseList(couponBean.releaseNumber, couponBean.getLimit))
        this.releaseList = arrayListOf(*couponReleaseLists)
    }

    /**
     * Sets type 2. Null ids are skipped, so ["a", null, "b"] yields two entries. An empty input
     * still leaves goodsList as a non-null empty list, and releaseList stays null.
     */
    constructor(goodIds: MutableList<String?>) : this() {
        type = 2
        goodsList = ArrayList()
        for (goodsId in goodIds) {
            goodsId?.let { goodsList?.add(CouponGoodsList("2", it)) }
        }
    }

    class CouponReleaseList(
            var releaseNumber: String? = null,
            var count: Int = 0
    ) : Parcelable {


        companion object CREATOR : Parcelable.Creator<CouponReleaseList> {
            override fun createFromParcel(parcel: Parcel): CouponReleaseList {
                return CouponReleaseList(
                        parcel.readString(),
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CouponReleaseList?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(releaseNumber)
            parcel.writeInt(count)
        }

    }

    class CouponGoodsList(var goodsType: String? = null,
                          var goodsId: String? = null) : Parcelable {

        companion object CREATOR : Parcelable.Creator<CouponGoodsList> {
            override fun createFromParcel(parcel: Parcel): CouponGoodsList {
                return CouponGoodsList(
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CouponGoodsList?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(goodsType)
            parcel.writeString(goodsId)
        }
    }

    companion object CREATOR : Parcelable.Creator<SendCouponRelease> {
        override fun createFromParcel(parcel: Parcel): SendCouponRelease {
            val type = parcel.readInt()
            var releaseList: MutableList<CouponReleaseList?>? = null
            // A leading 0 means the list was null when written; nothing more is read for it, and
            // the next int belongs to goodsList.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                releaseList = ArrayList(size)
                for (i in 0 until size) {
                    // Each element has its own flag. A 0 adds a null, which keeps positions and
                    // size the same as the written list.
                    if (parcel.readInt() != 0) releaseList!!.add(CouponReleaseList.createFromParcel(parcel)) else releaseList!!.add(null)
                }
            }
            var goodsList: MutableList<CouponGoodsList?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                goodsList = ArrayList(size)
                for (i in 0 until size) {
                    if (parcel.readInt() != 0) goodsList!!.add(CouponGoodsList.createFromParcel(parcel)) else goodsList!!.add(null)
                }
            }
            return SendCouponRelease(type, releaseList, goodsList)
        }

        override fun newArray(size: Int): Array<SendCouponRelease?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // Layout example: releaseList [x, null] with goodsList null writes 1, 2, 1, then x's
        // string and int, then 0, and finally a 0 for goodsList.
        if (releaseList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(releaseList!!.size)
            for (couponReleaseList in releaseList!!) {
                if (couponReleaseList == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    couponReleaseList.writeToParcel(parcel, flags)
                }
            }
        }
        if (goodsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsList!!.size)
            for (couponReleaseList in goodsList!!) {
                if (couponReleaseList == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    couponReleaseList.writeToParcel(parcel, flags)
                }
            }
        }
    }
}

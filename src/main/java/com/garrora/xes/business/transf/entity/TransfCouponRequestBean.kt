/*
 * Holds the request fields listed in the constructor and lets Android pass them between components
 * as a Parcelable. writeToParcel writes the fields in constructor order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two must change together.
 * Adding, removing or reordering a field on only one side shifts every later read. Each coupon
 * list is written as a null flag, a count and the items, and each item is parcelled by CouponBean
 * itself.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Both coupon lists default to an empty list rather than null, so an untouched instance writes
 * flag 1 and count 0 for each. stageType defaults to -1.
 */
data class TransfCouponRequestBean(var originalRegistId: String? = null,//原课程的依申报ID
                                   var originalRemainingPrice: String? = null,//原课程的剩余货款
                                   var promotionIds: List<String>? = null,//优惠活动ID
                                   var selectedCoupons: MutableList<CouponBean>? = mutableListOf(),//选中的优惠券
                                   var stageNums: List<String>? = null,//目标课程阶段数
                                   var calculateCouponPrice: List<String>? = null,//优惠券算价
                                   var targetClassId: String? = null,//目标班级ID
                                   var selecetedCoupon: MutableList<CouponBean>? = mutableListOf(),//选中的优惠券
                                   var shouldPrice: String? = null,//实付价格
                                   var isAllCourse: String? = null,//是否精品班级
                                   var stageType: Int = -1//班级上课阶段
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(originalRegistId)
            writeString(originalRemainingPrice)
            writeStringList(promotionIds)
            // Null and empty stay distinct: null writes only 0, while an empty list writes 1 then
            // 0. A two-coupon list writes 1, 2 and then both coupons.
            if (selectedCoupons == null) {
                writeInt(0)
            } else {
                writeInt(1)
                selectedCoupons?.let {
                    val size = it.size
                    writeInt(size)
                    it.forEach {
                        // Each coupon writes itself into the same parcel with the same flags, so
                        // its bytes sit inline between the count and the next field.
                        it.writeToParcel(out, flags)
                    }
                }
            }
            writeStringList(stageNums)
            writeStringList(calculateCouponPrice)
            writeString(targetClassId)
            // selecetedCoupon is a separate list from selectedCoupons and uses the same
            // flag-count-items layout.
            if (selecetedCoupon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                selecetedCoupon?.let {
                    val size = it.size
                    writeInt(size)
                    it.forEach {
                        it.writeToParcel(out, flags)
                    }
                }
            }
            writeString(shouldPrice)
            writeString(isAllCourse)
            writeInt(stageType)
        }
    }

    class Creator : Parcelable.Creator<TransfCouponRequestBean> {
        override fun createFromParcel(parcel: Parcel): TransfCouponRequestBean {
            val originalRegistId = parcel.readString()
            val originalRemainingPrice = parcel.readString()
            // A list written as null by writeStringList comes back as null here.
            val promotionIds = parcel.createStringArrayList()
            // a leading 0 marks a null coupon list, otherwise the size and the items follow
            val selectedCoupons: MutableList<CouponBean>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CouponBean>(size)
                repeat(size) {
                    // Each CouponBean read must consume exactly what its writeToParcel wrote, or
                    // every later field is misread.
                    list.add(CouponBean.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val stageNums = parcel.createStringArrayList()
            val calculateCouponPrice = parcel.createStringArrayList()
            val targetClassId = parcel.readString()
            val selecetedCoupon: MutableList<CouponBean>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CouponBean>(size)
                repeat(size) {
                    list.add(CouponBean.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val shouldPrice = parcel.readString()
            val isAllCourse = parcel.readString()
            val stageType = parcel.readInt()
            // Arguments are positional and must follow the constructor order.
            return TransfCouponRequestBean(originalRegistId, originalRemainingPrice, promotionIds, selectedCoupons,
                    stageNums, calculateCouponPrice, targetClassId, selecetedCoupon, shouldPrice, isAllCourse,
                    stageType)
        }

        override fun newArray(size: Int): Array<TransfCouponRequestBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransfCouponRequestBean> = Creator()
    }
}

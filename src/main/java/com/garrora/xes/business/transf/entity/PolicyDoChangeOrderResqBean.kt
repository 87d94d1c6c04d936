/*
 * Carries order data (a source registration id, target class, order number and token, price, an
 * optional address, course name, coupons and three optional ids) and flattens it into a Parcel.
 * The secondary constructor reads values in exactly the order writeToParcel writes them. The
 * address has a 0/1 marker and the coupon list has a count prefix, so the reader knows what
 * follows. Any change on one side must be mirrored on the other.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class PolicyDoChangeOrderResqBean(
    val originalRegistId: String,//原报名id
    val targetClassId: String,
    val orderNo: String,
    val orderToken: String,
    val sumPrice: String,
    var orderAddress: AddressBean?,
    val courseName: String,
    val coupons: List<CouponPolicy>,
    val groupId: String? = null,
    val reservedId: String? = null,
    val targetSelfClassId: String? = null
) : Parcelable {
    /**
     * The first five strings and courseName are read with !!, so a Parcel holding null in those
     * slots throws NullPointerException here.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        if (source.readInt() == 0) null else AddressBean.CREATOR.createFromParcel(source),
        source.readString()!!,
        // Count-prefixed list, matching writeToParcel
        ArrayList<CouponPolicy>().apply {
            // A count of 0 leaves the list empty; a count of 2 reads two CouponPolicy records one
            // after another.
            repeat(source.readInt()) {
                add(CouponPolicy.CREATOR.createFromParcel(source))
            }
        },
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(originalRegistId)
        dest.writeString(targetClassId)
        dest.writeString(orderNo)
        dest.writeString(orderToken)
        dest.writeString(sumPrice)
        // 0 means no address and nothing else is written for it; 1 means an AddressBean follows
        // inline, which the constructor expects before courseName.
        if (orderAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            orderAddress?.writeToParcel(dest, flags)
        }
        dest.writeString(courseName)
        dest.writeInt(coupons.size)
        coupons.forEach {
            it.writeToParcel(dest,flags)
        }
        dest.writeString(groupId)
        dest.writeString(reservedId)
        dest.writeString(targetSelfClassId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PolicyDoChangeOrderResqBean> =
            object : Parcelable.Creator<PolicyDoChangeOrderResqBean> {
                override fun createFromParcel(source: Parcel): PolicyDoChangeOrderResqBean {
                    return PolicyDoChangeOrderResqBean(source)
                }

                override fun newArray(size: Int): Array<PolicyDoChangeOrderResqBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

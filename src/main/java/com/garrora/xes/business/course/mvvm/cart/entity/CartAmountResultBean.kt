/*
 * Holds the cart price summary for the selected classes: the count, the actual, discount and
 * original prices, per-class promotion groups, nested per-class summaries and display price
 * entries. The whole object is Parcelable through a hand-written writeToParcel and CREATOR, which
 * must list the fields in exactly the same order. Every nullable Int and every collection is
 * preceded by an Int flag, 0 for null and 1 for present; collections then carry a size and their
 * entries, with map entries written as a key followed by a value. Entries of classPriceInfoMap are
 * themselves CartAmountResultBean, so writing and reading recurse into this same class.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 购物车金额
 */
class CartAmountResultBean
    (var selectCount: Int? = null, //选中课程数量
     var actualPrice: Int? = null,
     var offPrice: Int? = null,
     var originalPrice: String? = null,
     var classPriceMap: HashMap<String, CartAmountResultGroupListBean>?, // classId：选课包/系列课优惠摘要
    var classPriceInfoMap: HashMap<String, CartAmountResultBean>?, // classId：一个班课程优惠摘要
    var groupList: List<CartAmountResultGroupListBean>? = null,
    var showClassPriceMap: HashMap<String, ShowClassPriceMapBean>?
) : Parcelable {

    // For example, a selectCount of 2 is written as 1, 2, and a null selectCount as a single 0,
    // which createFromParcel tells apart by reading the first Int.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (selectCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectCount!!)
        }
        if (actualPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actualPrice!!)
        }
        if (offPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offPrice!!)
        }
        parcel.writeString(originalPrice)
        // Each map entry is written as its key and then its value, so the reader does not depend
        // on the HashMap's iteration order.
        if (classPriceMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classPriceMap!!.size)
            classPriceMap!!.forEach{
                parcel.writeString(it.key);
                it.value.writeToParcel(parcel, flags)
            }
        }
        if (classPriceInfoMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classPriceInfoMap!!.size)
            // Recursive: nested summaries use this same writer, each with its own flags and sizes.
            classPriceInfoMap!!.forEach{
                parcel.writeString(it.key);
                it.value.writeToParcel(parcel, flags)
            }
        }
        if (groupList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupList!!.size)
            groupList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (showClassPriceMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showClassPriceMap!!.size)
            showClassPriceMap!!.forEach{
                parcel.writeString(it.key);
                it.value.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartAmountResultBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CartAmountResultBean {
            // Each read must mirror the write order above; one missing or extra read shifts every
            // later field.
            val selectCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val actualPrice = if (parcel.readInt() == 0) null else parcel.readInt()
            val offPrice = if (parcel.readInt() == 0) null else parcel.readInt()
            val originalPrice = parcel.readString()
            // 每个集合先写标记位，非0时再写长度和各项数据
            val classPriceMap = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Keys from readString are typed String?, so the maps are built with nullable keys
                // and cast to the declared key type at the return, which is why the unchecked-cast
                // warning is suppressed.
                val map = HashMap<String?, CartAmountResultGroupListBean>(size)
                for (n in 0 until size) {
                    map[parcel.readString()] = CartAmountResultGroupListBean.CREATOR.createFromParcel(parcel)
                }
                map
            }
            val classPriceInfoMap = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val map = HashMap<String?, CartAmountResultBean>(size)
                for (n in 0 until size) {
                    // Recurses through this same CREATOR for the nested per-class summaries.
                    map[parcel.readString()] = CartAmountResultBean.CREATOR.createFromParcel(parcel)
                }
                map
            }
            // groupList is a plain list, so only the size and the values follow the flag.
            val groupList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<CartAmountResultGroupListBean>(size)
                for (n in 0 until size) {
                    list.add(CartAmountResultGroupListBean.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val showClassPriceMap = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val map = HashMap<String?, ShowClassPriceMapBean>(size)
                for (n in 0 until size) {
                    map[parcel.readString()] = ShowClassPriceMapBean.CREATOR.createFromParcel(parcel)
                }
                map
            }
            // The casts only change the static key type; no entries are checked or copied.
            return CartAmountResultBean(
                selectCount,
                actualPrice,
                offPrice,
                originalPrice,
                classPriceMap as HashMap<String, CartAmountResultGroupListBean>?,
                classPriceInfoMap as HashMap<String, CartAmountResultBean>?,
                groupList,
                showClassPriceMap as HashMap<String, ShowClassPriceMapBean>?
            )
        }

        override fun newArray(size: Int): Array<CartAmountResultBean?> {
            return arrayOfNulls(size)
        }
    }
}

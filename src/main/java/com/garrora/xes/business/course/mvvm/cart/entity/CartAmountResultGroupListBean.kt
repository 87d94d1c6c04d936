/*
 * Describes one promotion group in the cart price summary: its id, name, type, description with
 * highlighted phrases, the group discount and the classes it covers. It is Parcelable through a
 * hand-written writer and CREATOR, which must keep the fields in the same order. Strings and the
 * highlight list rely on Parcel's built-in null handling, while classList uses an explicit 0 or 1
 * flag, then a size and each class entry.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import android.os.Parcel
import android.os.Parcelable

class CartAmountResultGroupListBean(
        var promotionId: String? = null,
        var promotionName: String? = null,
        var promotionType: String? = null,
        var promotionTypeName: String? = null,
        var promotionDescription: String? = null,
        var promotionDescriptionHighlightList: List<String>? = null,
        var groupOffPrice: String? = null,
        var classList: List<CartAmountResultGroupListClassListBean>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotionId)
        parcel.writeString(promotionName)
        parcel.writeString(promotionType)
        parcel.writeString(promotionTypeName)
        parcel.writeString(promotionDescription)
        // writeStringList handles null itself, and createStringArrayList returns null for it, so
        // no flag is written here.
        parcel.writeStringList(promotionDescriptionHighlightList)
        parcel.writeString(groupOffPrice)
        // Class entries go through their own writeToParcel, so the reader must use the matching
        // CREATOR for each one.
        if (classList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classList!!.size)
            classList!!.forEach { classListBean ->
                classListBean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartAmountResultGroupListBean> {
        override fun createFromParcel(parcel: Parcel): CartAmountResultGroupListBean {
            val promotionId = parcel.readString()
            val promotionName = parcel.readString()
            val promotionType = parcel.readString()
            val promotionTypeName = parcel.readString()
            val promotionDescription = parcel.readString()
            val promotionDescriptionHighlightList = parcel.createStringArrayList()
            val groupOffPrice = parcel.readString()
            // 标记位为0表示列表为空，否则紧跟列表长度和各项数据
            val classList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<CartAmountResultGroupListClassListBean>(size)
                for (n in (0 until size)) {
                    list.add(CartAmountResultGroupListClassListBean.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return CartAmountResultGroupListBean(
                    promotionId,
                    promotionName,
                    promotionType,
                    promotionTypeName,
                    promotionDescription,
                    promotionDescriptionHighlightList,
                    groupOffPrice,
                    classList
            )
        }

        /**
         * Required by Parcelable.Creator; every slot starts as null.
         */
        override fun newArray(size: Int): Array<CartAmountResultGroupListBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Builds the cart amount request as a list of AmountItem entries, one per class, each holding ids,
 * a whole-course flag and the selected stage numbers as strings. Items are filled from order list
 * entries, toggled stage by stage through changeStageState, and pruned by filterUnableItem. Both
 * classes are Parcelable, and the outer writer hands each item to the item's own writer, so the
 * outer reader must call AmountItem.CREATOR in the same order.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.app.common.utils.ListUtils

/**
 * 购物车金额接口参数
 */
class CartAmountRequestBean(var selectedClass : MutableList<AmountItem>? = null) : Parcelable{

    /**
     * Keeps only the map's values, so keys are lost; a null map gives an empty list, not null.
     */
    constructor(amountInfo: Map<String, CartAmountRequestBean.AmountItem>?) : this() {
        this.selectedClass = amountInfo?.values?.toMutableList() ?: ArrayList()
    }

    /**
     * Removes in place, through the iterator, every item whose stages ListUtils.isEmpty reports as
     * empty, and returns this so calls can chain; a null list stays null.
     */
    fun filterUnableItem(): CartAmountRequestBean {
        selectedClass?.iterator()?.let {
            while (it.hasNext()) {
                if (ListUtils.isEmpty(it.next().stages)) {
                    it.remove()
                }
            }
        }
        return this
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Layout is a 0 flag for a null list, or 1 followed by the size and then each item;
        // createFromParcel reads the same sequence.
        if (selectedClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedClass!!.size)
            for (item in selectedClass!!) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class AmountItem(
        var classId: String? = null,
        var isAllCourse: Int? = null,
        var stages: MutableList<String>? = null,
        var bookStageId: String? = null,
        var bindingClassId: String? = null,
        var productType: String? = null
    ) : Parcelable {

        /**
         * Copies ids and product type from an order item; stages stay null until changeStageState
         * adds one, and a null item yields all null fields.
         */
        constructor(itemBean: CartOrderListItemBean.OrderClassItem?) : this(null, null, null, null, null, null) {
            this.classId = itemBean?.classId
            this.bindingClassId = itemBean?.studyRoomInfo?.bindingClassId
            this.isAllCourse = itemBean?.isAllCourse()
            this.bookStageId = itemBean?.bookDetail?.stockId
            this.productType = itemBean?.productType
        }

        /**
         * Stages are stored as strings, so stage 3 is kept as "3"; selecting adds it once and
         * creates the list if needed, and deselecting removes it if present.
         */
        fun changeStageState(stageNum: Int?, isSelected: Boolean) {
            if (isSelected) {
                if (stages == null) stages = ArrayList()

                if (stages?.contains(stageNum.toString()) == false && stageNum != null) {
                    stages?.add(stageNum.toString())
                }
            } else {
                if (stages?.contains(stageNum.toString()) == true) {
                    stages?.remove(stageNum.toString())
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(classId)
            // A nullable Int is written as a 0 flag, or as 1 followed by the value.
            if (isAllCourse == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                isAllCourse?.let { parcel.writeInt(it) }
            }

            parcel.writeStringList(stages)

            parcel.writeString(bookStageId)
            parcel.writeString(bindingClassId)
            parcel.writeString(productType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AmountItem> {
            override fun createFromParcel(parcel: Parcel): AmountItem {
                // Arguments are evaluated left to right, so the isAllCourse flag is read before
                // its value, matching the write order.
                return AmountItem(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else
                        parcel.readInt(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AmountItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CartAmountRequestBean> {
        override fun createFromParcel(parcel: Parcel): CartAmountRequestBean {
            // 标记位为0表示列表为空，否则紧跟列表长度和各项数据
            val list = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val items = ArrayList<AmountItem>(size)
                for (n in 0 until size) {
                    items.add(AmountItem.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return CartAmountRequestBean(list)
        }

        override fun newArray(size: Int): Array<CartAmountRequestBean?> {
            return arrayOfNulls(size)
        }
    }
}

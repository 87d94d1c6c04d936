/*
 * Carries a cart order-preparation request (class promotions with their coupons, an order number
 * and token, and delivery addresses) across Android Parcel boundaries. Each class writes its
 * fields in a fixed sequence, and its CREATOR reads them back in that same sequence as constructor
 * arguments, so a reorder on one side must be matched on the other. Nullable lists share one
 * layout: a single 0 for null, or 1, then the size, then each element written inline by its own
 * writeToParcel with no per-element marker.
 */
package com.elbevio.cloudlearning.classlearn.bean

import android.os.Parcel
import android.os.Parcelable

class CartPrepareOrderRequestBean(


    var classPromotions: List<ClassPromotionsItem>?=null,
    var orderNo: String?=null,
    var orderToken: String?=null,
    var fusionOrderAddressDto: List<FusionOrderAddressDtoItem>?=null

):Parcelable{

    /**
     * One promotion entry for a class. Its coupons are nested inside its own parcel block, so the
     * outer reader must consume each item completely before moving to the next.
     */
    class ClassPromotionsItem(


        var classId: String?=null,
        var goodsType: String?=null,
        var registerId: String?=null,
        var stockId: String?=null,
        var bookStockId: String?=null,
        var voucherId: String?=null,
        var selectedStockIds: List<String>?=null,
        var coupons: List<CouponsItem>?=null

    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(classId)
            parcel.writeString(goodsType)
            parcel.writeString(registerId)
            parcel.writeString(stockId)
            parcel.writeString(bookStockId)
            parcel.writeString(voucherId)
            // writeStringList pairs with createStringArrayList on the reading side, and a null
            // list comes back as null.
            parcel.writeStringList(selectedStockIds)
            // Null and empty are distinct on the wire: null writes just 0, while an empty list
            // writes 1 then 0 and reads back as an empty list.
            if(coupons == null) {
                parcel.writeInt(0x00000000)
            } else {
                parcel.writeInt(0x00000001)
                parcel.writeInt(coupons!!.size)
                // Coupons are written in list order and read back count times, in that order, by
                // CouponsItem.createFromParcel.
                coupons!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<ClassPromotionsItem> {
            /**
             * Arguments are evaluated left to right, so each read here lines up with the write in
             * the same position in writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): ClassPromotionsItem {
                return ClassPromotionsItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),

                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    if(parcel.readInt() == 0) null else {
                        val count = parcel.readInt()
                        // The list is sized to the count read just before it. A count of 0 gives
                        // an empty list rather than null.
                        ArrayList<CouponsItem>(count).apply {
                            for(i in 0 until count) {
                                this.add(CouponsItem.createFromParcel(parcel))
                            }
                        }
                    }

                )
            }

            override fun newArray(size: Int): Array<ClassPromotionsItem?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * A coupon attached to a promotion. The discount is an optional Int, which Parcel cannot write
     * as null directly.
     */
    class CouponsItem(


        var couponCode: String?=null,
        var discount: Int?=null,
        var couponId: String?=null

    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(couponCode)
            // A present discount is preceded by a 1 marker; a missing one is written as a single 0
            parcel.writeInt(discount?.let {
                // This marker is written while the argument is still being evaluated, so it lands
                // before the outer writeInt's value. A discount of 5 writes 1 then 5, and the
                // reader sees 1 and then takes 5.
                parcel.writeInt(1)
                it
            } ?: 0)
            parcel.writeString(couponId)
        }

        companion object CREATOR : Parcelable.Creator<CouponsItem> {
            override fun createFromParcel(parcel: Parcel): CouponsItem {
                // The middle argument reads the marker first and reads the discount only when the
                // marker is nonzero. This matches the one or two ints that writeToParcel emits.
                return CouponsItem(
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CouponsItem?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Twelve address strings, each written once in declaration order and read back in that same
     * order. A null string round-trips as null.
     */
    class FusionOrderAddressDtoItem(


        var cityId: String?=null,
        var cityName: String?=null,
        var countyId: String?=null,
        var countyName: String?=null,
        var detailAddress: String?=null,
        var mobilephoneNumber: String?=null,
        var phoneNumber: String?=null,
        var postcode: String?=null,
        var provinceId: String?=null,
        var provinceName: String?=null,
        var recipientName: String?=null,
        var studentAddressId: String?=null

    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cityId)
            parcel.writeString(cityName)
            parcel.writeString(countyId)
            parcel.writeString(countyName)
            parcel.writeString(detailAddress)
            parcel.writeString(mobilephoneNumber)
            parcel.writeString(phoneNumber)
            parcel.writeString(postcode)
            parcel.writeString(provinceId)
            parcel.writeString(provinceName)
            parcel.writeString(recipientName)
            parcel.writeString(studentAddressId)
        }

        companion object CREATOR : Parcelable.Creator<FusionOrderAddressDtoItem> {
            override fun createFromParcel(parcel: Parcel): FusionOrderAddressDtoItem {
                // Strings carry no names on the wire, so swapping any two readString calls would
                // silently swap those fields.
                return FusionOrderAddressDtoItem(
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
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FusionOrderAddressDtoItem?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Returning 0 declares that no file descriptors are carried in this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is the promotion block, then orderNo, then orderToken, then the address block,
     * and the reader follows exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (classPromotions == null) {
            parcel.writeInt(0x00000000)
        } else {
            parcel.writeInt(0x00000001)
            parcel.writeInt(classPromotions!!.size)
            // Each promotion writes its own nested coupon block, so the records here are not
            // fixed-size.
            classPromotions!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(orderNo)
        parcel.writeString(orderToken)
        if (fusionOrderAddressDto == null) {
            parcel.writeInt(0x00000000)
        } else {
            parcel.writeInt(0x00000001)
            parcel.writeInt(fusionOrderAddressDto!!.size)
            fusionOrderAddressDto!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }



    companion object CREATOR : Parcelable.Creator<CartPrepareOrderRequestBean> {
        override fun createFromParcel(parcel: Parcel): CartPrepareOrderRequestBean {
            return CartPrepareOrderRequestBean(
                if(parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<ClassPromotionsItem>(count).apply {
                        for(i in 0 until count) {
                            this.add(ClassPromotionsItem.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<FusionOrderAddressDtoItem>(count).apply {
                        for(i in 0 until count) {
                            this.add(FusionOrderAddressDtoItem.createFromParcel(parcel))
                        }
                    }
                }

            )
        }

        /**
         * Standard Parcelable array factory that returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<CartPrepareOrderRequestBean?> {
            return arrayOfNulls(size)
        }
    }

}

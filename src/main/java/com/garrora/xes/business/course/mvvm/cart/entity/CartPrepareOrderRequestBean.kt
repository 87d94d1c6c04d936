/*
 * Carries an order-preparation request (class promotions with their coupons, an order number and
 * token, and delivery addresses) and turns it into and back out of an Android Parcel. Each
 * writeToParcel writes its fields in a fixed sequence, and the matching CREATOR reads them back in
 * exactly that sequence, so any change on one side must be mirrored on the other. Nullable lists
 * of nested items are written as a 0/1 presence flag, then a count, then each item's own
 * writeToParcel. Writing nests: the outer bean writes its ClassPromotionsItem and
 * FusionOrderAddressDtoItem entries, and each ClassPromotionsItem writes its CouponsItem entries.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable with a default, so the bean can also be built with no arguments and
 * filled in field by field.
 */
class CartPrepareOrderRequestBean(
        var classPromotions: List<ClassPromotionsItem>? = null,
        var orderNo: String? = null,
        var orderToken: String? = null,
        var fusionOrderAddressDto: List<FusionOrderAddressDtoItem>? = null) : Parcelable {

    class ClassPromotionsItem(
            var classId: String? = null,
            var goodsType: String? = null,
            var registerId: String? = null,
            var stockId: List<String>? = null,
            var bookStockId: String? = null,
            var voucherId: String? = null,
            var selectedStockIds: List<String>? = null,
            var coupons: List<CouponsItem>? = null) : Parcelable {
        /**
         * Returning 0 declares that the parcel holds no file descriptors; the nested classes
         * return the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The coupon block comes last. With two coupons it writes 1, then 2, then two coupon
         * records; with null coupons it writes a single 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.classId)
            parcel.writeString(this.goodsType)
            parcel.writeString(this.registerId)
            parcel.writeStringList(this.stockId)
            parcel.writeString(this.bookStockId)
            parcel.writeString(this.voucherId)
            parcel.writeStringList(this.selectedStockIds)
            // The flag keeps null apart from empty: an empty list writes 1 then 0, and it reads
            // back as an empty list rather than null.
            if (this.coupons == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.coupons?.size!!)
                for (couponsItem in this.coupons!!) {
                    couponsItem.writeToParcel(parcel, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClassPromotionsItem> = object : Parcelable.Creator<ClassPromotionsItem> {
                override fun createFromParcel(parcel: Parcel): ClassPromotionsItem {
                    val classId = parcel.readString()
                    val goodsType = parcel.readString()
                    val registerId = parcel.readString()
                    // A list that was null when writeStringList ran reads back as null here, so
                    // both string lists keep their nullability.
                    val stockId = parcel.createStringArrayList()
                    val bookStockId = parcel.readString()
                    val voucherId = parcel.readString()
                    val selectedStockIds = parcel.createStringArrayList()
                    // This flag must be read at the same position where writeToParcel wrote it,
                    // after the seven string and list fields.
                    val coupons = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val couponsLength = parcel.readInt()
                        // The count read above sizes the list, and exactly that many coupon
                        // records are consumed from the parcel.
                        ArrayList<CouponsItem>(couponsLength).apply {
                            for (i in 0 until couponsLength)
                                this.add(CouponsItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return ClassPromotionsItem(classId, goodsType, registerId, stockId, bookStockId, voucherId, selectedStockIds, coupons)
                }


                override fun newArray(size: Int): Array<ClassPromotionsItem?> {
                    return arrayOfNulls(size)
                }

            }
        }

    }

    class CouponsItem(
            var couponCode: String? = null,
            var discount: Int? = null,
            var couponId: String? = null) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.couponCode)
            // a leading 0/1 marks whether a discount value follows
            val discount = this.discount
            if (discount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(discount)
            }
            parcel.writeString(this.couponId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CouponsItem> = object : Parcelable.Creator<CouponsItem> {
                override fun createFromParcel(parcel: Parcel): CouponsItem {
                    // Kotlin evaluates the arguments left to right, which matches the write
                    // sequence. A discount of 15 is read as couponCode, 1, 15, couponId; a null
                    // discount is read as couponCode, 0, couponId.
                    return CouponsItem(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())
                }


                override fun newArray(size: Int): Array<CouponsItem?> {
                    return arrayOfNulls(size)
                }

            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the classPromotions block, orderNo, orderToken, then the address block. The CREATOR
     * below depends on this exact sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.classPromotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.classPromotions?.size!!)
            for (classPromotionsItem in this.classPromotions!!) {
                classPromotionsItem.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(this.orderNo)
        parcel.writeString(this.orderToken)
        if (this.fusionOrderAddressDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.fusionOrderAddressDto?.size!!)
            for (fusionOrderAddressDtoItem in this.fusionOrderAddressDto!!) {
                fusionOrderAddressDtoItem.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Twelve nullable strings, written and read strictly in declaration order.
     */
    class FusionOrderAddressDtoItem(
            var cityId: String? = null,
            var cityName: String? = null,
            var countyId: String? = null,
            var countyName: String? = null,
            var detailAddress: String? = null,
            var mobilephoneNumber: String? = null,
            var phoneNumber: String? = null,
            var postcode: String? = null,
            var provinceId: String? = null,
            var provinceName: String? = null,
            var recipientName: String? = null,
            var studentAddressId: String? = null) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.cityId)
            parcel.writeString(this.cityName)
            parcel.writeString(this.countyId)
            parcel.writeString(this.countyName)
            parcel.writeString(this.detailAddress)
            parcel.writeString(this.mobilephoneNumber)
            parcel.writeString(this.phoneNumber)
            parcel.writeString(this.postcode)
            parcel.writeString(this.provinceId)
            parcel.writeString(this.provinceName)
            parcel.writeString(this.recipientName)
            parcel.writeString(this.studentAddressId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FusionOrderAddressDtoItem> = object : Parcelable.Creator<FusionOrderAddressDtoItem> {
                override fun createFromParcel(parcel: Parcel): FusionOrderAddressDtoItem {
                    // The values are read by position, so reordering the constructor parameters or
                    // the writes in writeToParcel would silently shift values between fields.
                    return FusionOrderAddressDtoItem(parcel.readString(),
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
                            parcel.readString())
                }


                override fun newArray(size: Int): Array<FusionOrderAddressDtoItem?> {
                    return arrayOfNulls(size)
                }

            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartPrepareOrderRequestBean> = object : Parcelable.Creator<CartPrepareOrderRequestBean> {
            // Mirrors the outer writeToParcel: promotions block, two strings, then the address
            // block, each block guarded by its presence flag.
            override fun createFromParcel(parcel: Parcel): CartPrepareOrderRequestBean {

                val classPromotions = if (parcel.readInt() == 0) {
                    null
                } else {
                    val classPromotionsLength = parcel.readInt()
                    ArrayList<ClassPromotionsItem>(classPromotionsLength).apply {
                        for (i in 0 until classPromotionsLength)
                            this.add(ClassPromotionsItem.CREATOR.createFromParcel(parcel))
                    }
                }

                val orderNo = parcel.readString()
                val orderToken = parcel.readString()

                val fusionOrderAddressDto = if (parcel.readInt() == 0) {
                    null
                } else {
                    val fusionOrderAddressDtoLength = parcel.readInt()
                    ArrayList<FusionOrderAddressDtoItem>(fusionOrderAddressDtoLength).apply {
                        for (i in 0 until fusionOrderAddressDtoLength)
                            this.add(FusionOrderAddressDtoItem.CREATOR.createFromParcel(parcel))
                    }
                }
                return CartPrepareOrderRequestBean(classPromotions, orderNo, orderToken, fusionOrderAddressDto)
            }


            // Returns an array of the requested size with every slot null, as the Parcelable array
            // contract expects.
            override fun newArray(size: Int): Array<CartPrepareOrderRequestBean?> {
                return arrayOfNulls(size)
            }

        }
    }
}

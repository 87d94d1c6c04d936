/*
 * Holds the result of creating a course order and lets the whole tree (price, delivery address,
 * promotion groups with their classes, teachers, coupons and payment stages, plus expense lines)
 * be written to and rebuilt from an Android Parcel. Each type writes its fields in a fixed order
 * in writeToParcel, and its private Parcel constructor reads them back in exactly that order.
 * Every nullable nested object or list is preceded by an int flag: 0 for null, 1 for present. A
 * present list then carries its size and a flag for each element. Any field added, removed or
 * reordered must change the writer and the reader of that type together, or every later read in
 * the parcel shifts.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so the class can be built with no arguments; msgCode defaults to
 * -1 rather than 0. As a data class, equals, hashCode and copy cover all of these constructor
 * fields.
 */
data class CreateOrderResult(
    var priceInfo: PriceInfoBean? = null,
    var orderAddress: OrderAddressBean? = null,
    var createTime: Long = 0,
    var orderCreateTime: Long = 0,
    var expireTimeval: Int = 0,
    var orderToken: String? = null,
    var shouldOneKey: String? = null,// 是否能够一键支付:1：能，其他：不能
    var orderNo: String? = null,
    var orderId: String?= null,
    var shouldMail: Boolean =false,
    var isOrderFlag: Boolean =false,
    var stuShouldRegFee: Int =0,
    var promotGroups: List<PromotGroupsBean?>? = null,
    var expenseDetails: List<ExpenseDetailsBean?>? = null,
    var expenseDescription: String?= null,
    var registId: String?= null,
    var msgCode: Int = -1,
    var code: String?= null,
    var msg: String?= null,
    var diagnoseUrl: String?= null,
    var diagnoseTitle: String?= null,
    var diagnoseContent: String?= null,
    var refundInfo: String? = null,
    var phoneType: String? = null,
    var phoneAreaCode: String? = null
) : Parcelable {
    /**
     * Only the exact string "1" counts as one-key payment; null, "0", "" or " 1" all give false.
     * Putting the literal on the left keeps the comparison null-safe without an extra check.
     */
    fun isShouldOneKeyPay(): Boolean {
        return "1" == shouldOneKey
    }

    /**
     * Kotlin evaluates constructor arguments left to right, so the order of these reads is the
     * parcel layout and must mirror writeToParcel at the bottom of the class. Booleans come back
     * as ints, where any nonzero value means true.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PriceInfoBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderAddressBean.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<PromotGroupsBean?>().apply {
            // Once the presence flag is 1, the size comes next, then one flag per element. For
            // example, a list [A, null] is encoded as 1, 2, 1, A's fields, 0, and it reads back as
            // a two-element list with null in the second slot.
            val size = parcel.readInt()
            for (i in 0 until size) {
                if (parcel.readInt() != 0) {
                    add(PromotGroupsBean.CREATOR.createFromParcel(parcel))
                } else {
                    // Null elements are kept instead of skipped, so the rebuilt list has the same
                    // size and the same indices as the one that was written.
                    add(null)
                }
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<ExpenseDetailsBean?>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                if (parcel.readInt() != 0) {
                    add(ExpenseDetailsBean.CREATOR.createFromParcel(parcel))
                } else {
                    add(null)
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),

        ) {

    }

    /**
     * Holds price amounts as Ints, except lastPrice, which is a Double. None of the fields is
     * nullable, so the parcel form uses no presence flags, only the eight values in order.
     */
    data class PriceInfoBean(
        var crAmount: Int = 0,
        var lastPrice: Double = 0.0,
        var drDiscount :Int = 0,
        var dcDiscount :Int = 0,
        // 活动折扣
        var activityDiscount :Int = 0,
        // 报名费
        var regFee: Int = 0,
        var passPrice: Int = 0,
        // 商品原价
        var sourcePrice: Int = 0
    ) : Parcelable {
        /**
         * Reads the eight values in the order writeToParcel below writes them. The single
         * readDouble must stay in second place; if it moved, every following int would be read
         * from the wrong bytes.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        ) {}

        /**
         * Write order: crAmount, lastPrice as a double, the two discounts, activityDiscount,
         * regFee, passPrice, sourcePrice.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(crAmount)
            parcel.writeDouble(lastPrice)
            parcel.writeInt(drDiscount)
            parcel.writeInt(dcDiscount)
            parcel.writeInt(activityDiscount)
            parcel.writeInt(regFee)
            parcel.writeInt(passPrice)
            parcel.writeInt(sourcePrice)
        }

        /**
         * Returns 0 because none of the fields is a file descriptor or another special object that
         * needs flags.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class,
         * which is where Parcel looks for the factory. The outer class calls it directly at its
         * own read time, after reading a presence flag of 1.
         */
        companion object CREATOR : Parcelable.Creator<PriceInfoBean> {
            override fun createFromParcel(parcel: Parcel): PriceInfoBean {
                return PriceInfoBean(parcel)
            }

            /**
             * Returns an array of the requested size with every slot null, as Parcelable.Creator
             * requires for typed array reads.
             */
            override fun newArray(size: Int): Array<PriceInfoBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Stores the delivery address and contact data as nullable strings, with one Boolean,
     * orderAddrAvailable, sitting between studentAddressId and phoneType.
     */
    data class OrderAddressBean(
        var provinceId: String? = null,
        var provinceName: String?= null,
        var cityId: String?= null,
        var cityName: String?= null,
        var countyId: String?= null,
        var countyName: String?= null,
        var detailAddress: String?= null,
        var postcode: String?= null,
        var mobilephoneNumber: String?= null,
        var phoneNumber: String?= null,
        var recipientName: String?= null,
        var studentAddressId: String?= null,
        var orderAddrAvailable: Boolean = false,
        var phoneType: String?= null,
        var phoneAreaCode: String?= null
    ) : Parcelable {
        /**
         * Reads twelve strings, then the availability flag, then phoneType and phoneAreaCode.
         * Strings need no presence flag because readString returns null for a string written as
         * null.
         */
        private constructor(parcel: Parcel) : this(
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
            parcel.readString(),
            parcel.readInt()!=0,
            parcel.readString(),
            parcel.readString(),
        ) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(provinceId)
            parcel.writeString(provinceName)
            parcel.writeString(cityId)
            parcel.writeString(cityName)
            parcel.writeString(countyId)
            parcel.writeString(countyName)
            parcel.writeString(detailAddress)
            parcel.writeString(postcode)
            parcel.writeString(mobilephoneNumber)
            parcel.writeString(phoneNumber)
            parcel.writeString(recipientName)
            parcel.writeString(studentAddressId)
            // Encoded as 1 or 0 and read back with != 0, so the flag keeps its slot between the
            // two groups of strings.
            parcel.writeInt(if (orderAddrAvailable) 1 else 0)
            parcel.writeString(phoneType)
            parcel.writeString(phoneAreaCode)
        }


        /**
         * Returns 0 because the address holds only strings and one flag.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderAddressBean> {
            override fun createFromParcel(parcel: Parcel): OrderAddressBean {
                return OrderAddressBean(parcel)
            }

            override fun newArray(size: Int): Array<OrderAddressBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * A promotion group with its own nested list of ClassesBean. Reading and writing the group
     * therefore also runs the long ClassesBean layout once for each non-null class.
     */
    data class PromotGroupsBean(
        var promotionId: String? = null,
        var promotionName: String? = null,
        var promotionDescription: String? = null,
        var havePromotion: Boolean =false,
        var classes: List<ClassesBean?>? = null
    ) : Parcelable {
        /**
         * Reads three strings and the havePromotion flag, then the classes list, in the order
         * writeToParcel below writes them.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else ArrayList<ClassesBean?>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    if (parcel.readInt() != 0) {
                        // Delegates to ClassesBean's creator, which must read exactly as many
                        // values as ClassesBean.writeToParcel wrote, or the next element's flag is
                        // read from the wrong position.
                        add(ClassesBean.CREATOR.createFromParcel(parcel))
                    }else{
                        // Keeps a null class in place so the list keeps its original size and
                        // order.
                        add(null)
                    }
                }
            }
        ) {

        }


        /**
         * Returns 0 because the group and its classes hold no special objects.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order: promotionId, promotionName, promotionDescription, the havePromotion flag,
         * then the classes list with its flag, size and per-element flags.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(promotionId)
            parcel.writeString(promotionName)
            parcel.writeString(promotionDescription)
            parcel.writeInt(if (havePromotion) 1 else 0)
            // A null list is written as a single 0, and the reader then skips the size entirely.
            if (classes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size is written after the presence flag of 1; the reader uses it as the loop
                // bound.
                parcel.writeInt(classes!!.size)
                classes!!.forEach {
                    // Each element gets its own flag: 0 for null, 1 followed by that class's full
                    // field layout.
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        // Writes the nested class inline in the same parcel, with the same flags.
                        it!!.writeToParcel(parcel!!, flags!!)
                    }
                }
            }
        }

        /**
         * Static CREATOR lookup for promotion groups; the outer class calls it once for each
         * non-null group.
         */
        companion object CREATOR : Parcelable.Creator<PromotGroupsBean> {
            override fun createFromParcel(parcel: Parcel): PromotGroupsBean {
                return PromotGroupsBean(parcel)
            }

            override fun newArray(size: Int): Array<PromotGroupsBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * An expense line where name, price and positive are all kept as strings, so the parcel form
     * is three nullable strings.
     */
    data class ExpenseDetailsBean(
        var name: String? = null,
        var price: String? = null,
        var positive: String? = null
    ) : Parcelable {
        /**
         * Reads name, price and positive in the order writeToParcel below writes them.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {}

        /**
         * Write order: name, price, positive.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(price)
            parcel.writeString(positive)
        }

        /**
         * Returns 0 because the line holds only strings.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Static CREATOR lookup for expense lines; the outer class calls it for each non-null
         * element.
         */
        companion object CREATOR : Parcelable.Creator<ExpenseDetailsBean> {
            override fun createFromParcel(parcel: Parcel): ExpenseDetailsBean {
                return ExpenseDetailsBean(parcel)
            }

            override fun newArray(size: Int): Array<ExpenseDetailsBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Describes one class offered in an order. Defaults are page 1, count 10, pageSize 10 and
     * isEnable true, and the other flags default to false. Fields declared val can only be set
     * through the constructor or copy, while var fields can be changed afterwards.
     */
    data class ClassesBean(
        var page: Int = 1,//所在查询的数据页
        val count: Int = 10, //总班数
        var pageSize: Int =10,
        var isSelectedApp: Boolean = false,//是否在App上展示
        val isEnable: Boolean = true,//是否可以选择购买（false-不能选，true-可以选）
        var claBizType: String? = null,
        var classId: String? = null,
        val className: String? = null,
        val classType: Int = 0,
        val classDateName: String? = null,
        val classTimeNames: String? = null,
        val gradeName: String? = null,
        val areaName: String? = null,
        val servicecenterName: String? = null,
        val venueName: String? = null,
        val teacherHostName: String? = null,
        val tutorId: String? = null,
        val tutorRealName: String? = null,
        val courseId: String? = null,
        val classroomName: String? = null,
        val registerId: String? = null,
        val activityId: String? = null,
        val classCreateTime: String? = null,
        val shouldMail: Boolean = false,
        val classCount: String? = null,
        val passedCount: String? = null,
        val tutorPictureUrl: String? = null,
        val classCouponFacePrice: String? = null,
        val couponPrice: Int = 0,
        val discount: Double = 0.0,
        val discountPrice: String? = null,
        val off: String? = null,
        val claPrice: String? = null,
        val claRefFeePrice: String? = null,
        val claActualRefFeePrice: String? = null,
        val originalPrice: String? = null,
        val shouldPrice: String? = null,
        val actualPrice: String? = null,
        val classActualPrice: Double = 0.0,
        val offPrice: String? = null,
        val unitePrice: String? = null,
        val teachers: List<TeachersBean?>? = null,
        val classExpenseDetails: List<*>? = null,
        val coupons: List<Coupon?>? = null,
        val stages: ArrayList<Stages?>? = null,
        val promotions: List<*>? = null,
        val is_given: Int = 0,     // 0无赠品，1有赠品,
        val usedCoupon: Boolean = false,
        var showCouponMsg: String? = null,
        var actualCouponValue: String? = null,
        var buyType: String? = null,
        var stockId: List<String>? = null,
        var bookStockId: String? = null,
        var goodsType: String? = null,
        var onlyBookFlag: Boolean = false,
        var tagId: String? = null,
        var tagName: String? = null,
        var cst_class_time: String? = null,
        var scholarshipPrice: String? = null
    ) : Parcelable {
        // The trailing comments name the field each read fills. The order must match writeToParcel
        // below read for read: scalars first, then the five lists, then the fields from is_given
        // onward.
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),//page
            parcel.readInt(),//count
            parcel.readInt(),//pageSize
            parcel.readInt() != 0,//isSelectedApp
            parcel.readInt() != 0,//isEnable
            parcel.readString(),//claBizType
            parcel.readString(),//classId
            parcel.readString(),//className
            parcel.readInt(),//classType
            parcel.readString(),//classDateName
            parcel.readString(),//classTimeNames
            parcel.readString(),//gradeName
            parcel.readString(),//areaName
            parcel.readString(),//servicecenterName
            parcel.readString(),//venueName
            parcel.readString(),//teacherHostName
            parcel.readString(),//tutorId
            parcel.readString(),//tutorRealName
            parcel.readString(),//courseId
            parcel.readString(),//classroomName
            parcel.readString(),//registerId
            parcel.readString(),//activityId
            parcel.readString(),//classCreateTime
            parcel.readInt() != 0,//shouldMail
            parcel.readString(),//classCount
            parcel.readString(),//passedCount
            parcel.readString(),//tutorPictureUrl
            parcel.readString(),//classCouponFacePrice
            parcel.readInt(),//couponPrice
            parcel.readDouble(),//discount
            parcel.readString(),//discountPrice
            parcel.readString(),//off
            parcel.readString(),//claPrice
            parcel.readString(),//claRefFeePrice
            parcel.readString(),//claActualRefFeePrice
            parcel.readString(),//originalPrice
            parcel.readString(),//shouldPrice
            parcel.readString(),//actualPrice
            parcel.readDouble(),//classActualPrice
            parcel.readString(),//offPrice
            parcel.readString(),//unitePrice
            if (parcel.readInt() == 0) null else ArrayList<TeachersBean?>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    if (parcel.readInt() != 0) {
                        add(TeachersBean.CREATOR.createFromParcel(parcel))
                    }else{
                        add(null)
                    }
                }
            }, //teachers
            if (parcel.readInt() == 0) null else ArrayList<Any?>().apply {
                // Unlike the typed lists, these elements have no per-element flag. readValue reads
                // the type tag that writeValue stored and then the value, and uses ClassesBean's
                // class loader for any class it must resolve.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readValue(ClassesBean::class.java.classLoader))
                }
            },//classExpenseDetails
            if (parcel.readInt() == 0) null else ArrayList<Coupon?>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    if (parcel.readInt() != 0) {
                        add(Coupon.CREATOR.createFromParcel(parcel))
                    }else{
                        add(null)
                    }
                }
            },//coupons
            if (parcel.readInt() == 0) null else ArrayList<Stages?>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    if (parcel.readInt() != 0) {
                        add(Stages.CREATOR.createFromParcel(parcel))
                    }else{
                        add(null)
                    }
                }
            },//stages
            if (parcel.readInt() == 0) null else ArrayList<Any?>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readValue(ClassesBean::class.java.classLoader))
                }
            },//promotions
            parcel.readInt(),//is_given
            parcel.readInt() != 0,//usedCoupon
            parcel.readString(),//showCouponMsg
            parcel.readString(),//actualCouponValue
            parcel.readString(),//buyType
            parcel.createStringArrayList(),//stockId
            parcel.readString(),//bookStockId
            parcel.readString(),//goodsType
            parcel.readInt() != 0,//onlyBookFlag
            parcel.readString(),//tagId
            parcel.readString(),//tagName
            parcel.readString(),//cst_class_time
            parcel.readString(),//scholarshipPrice
        ) {

        }

        // Write order mirrors the constructor above. Booleans are written as 1 or 0, and each list
        // is written with its presence flag and size.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(page)
            parcel.writeInt(count)
            parcel.writeInt(pageSize)
            parcel.writeInt(if (isSelectedApp) 1 else 0)
            parcel.writeInt(if (isEnable) 1 else 0)
            parcel.writeString(claBizType)
            parcel.writeString(classId)
            parcel.writeString(className)
            parcel.writeInt(classType)
            parcel.writeString(classDateName)
            parcel.writeString(classTimeNames)
            parcel.writeString(gradeName)
            parcel.writeString(areaName)
            parcel.writeString(servicecenterName)
            parcel.writeString(venueName)
            parcel.writeString(teacherHostName)
            parcel.writeString(tutorId)
            parcel.writeString(tutorRealName)
            parcel.writeString(courseId)
            parcel.writeString(classroomName)
            parcel.writeString(registerId)
            parcel.writeString(activityId)
            parcel.writeString(classCreateTime)
            parcel.writeInt(if (shouldMail) 1 else 0)
            parcel.writeString(classCount)
            parcel.writeString(passedCount)
            parcel.writeString(tutorPictureUrl)
            parcel.writeString(classCouponFacePrice)
            parcel.writeInt(couponPrice)
            // Written as a double, and it must be read with readDouble at the same position.
            parcel.writeDouble(discount)
            parcel.writeString(discountPrice)
            parcel.writeString(off)
            parcel.writeString(claPrice)
            parcel.writeString(claRefFeePrice)
            parcel.writeString(claActualRefFeePrice)
            parcel.writeString(originalPrice)
            parcel.writeString(shouldPrice)
            parcel.writeString(actualPrice)
            parcel.writeDouble(classActualPrice)
            parcel.writeString(offPrice)
            parcel.writeString(unitePrice)
            // Teachers are written with the presence flag, size and per-element flag scheme, and
            // each present teacher writes its own six fields inline.
            if (teachers == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(teachers!!.size)
                teachers!!.forEach {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        it!!.writeToParcel(parcel!!, flags!!)
                    }
                }
            }
            // No per-element flag is needed here because writeValue records a null element with
            // its own type tag.
            if (classExpenseDetails == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(classExpenseDetails!!.size)
                classExpenseDetails!!.forEach {
                    // Each element is written with a type tag, so the reader's readValue knows how
                    // to rebuild it.
                    parcel.writeValue(it)
                }
            }
            // Coupons are written with the presence flag, size and per-element flag scheme, and
            // each present coupon writes its six strings.
            if (coupons == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(coupons!!.size)
                coupons!!.forEach {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        it!!.writeToParcel(parcel!!, flags!!)
                    }
                }
            }
            // Stages are written with the same scheme, and each present stage writes its
            // twelve-field layout.
            if (stages == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(stages!!.size)
                stages!!.forEach {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        it!!.writeToParcel(parcel!!, flags!!)
                    }
                }
            }
            // Written like classExpenseDetails: presence flag, size, then one tagged writeValue
            // per element.
            if (promotions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(promotions!!.size)
                promotions!!.forEach {
                    parcel.writeValue(it)
                }
            }

            // is_given stays a plain int, so any value round-trips, not only 0 and 1.
            parcel.writeInt(is_given)
            parcel.writeInt(if (usedCoupon) 1 else 0)
            parcel.writeString(showCouponMsg)
            parcel.writeString(actualCouponValue)
            parcel.writeString(buyType)
            // A null stockId is written as the count -1, so it is not turned into an empty list on
            // the way back.
            parcel.writeStringList(stockId)
            parcel.writeString(bookStockId)
            parcel.writeString(goodsType)
            parcel.writeInt(if (onlyBookFlag) 1 else 0)
            parcel.writeString(tagId)
            parcel.writeString(tagName)
            parcel.writeString(cst_class_time)
            parcel.writeString(scholarshipPrice)
        }

        // Returns 0 because no nested value is written as a file descriptor.
        override fun describeContents(): Int {
            return 0
        }



        // Static CREATOR lookup, used by PromotGroupsBean for each non-null class.
        companion object CREATOR : Parcelable.Creator<ClassesBean> {
            override fun createFromParcel(parcel: Parcel): ClassesBean {
                return ClassesBean(parcel)
            }

            override fun newArray(size: Int): Array<ClassesBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * A teacher entry made of five nullable strings and the int sex, which sits fifth in the
     * parcel layout.
     */
    data class TeachersBean constructor(
        var teacherId: String? = null,
        var teacherName: String? = null,
        var name: String? = null,
        var realName: String? = null,
        var sex: Int = 0,
        var pictureUrl : String? = null
    ) : Parcelable {
        /**
         * Reads teacherId, teacherName, name, realName, sex as an int, then pictureUrl.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()
        ) {}

        /**
         * Write order matches the constructor above, with sex as the only int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(teacherId)
            parcel.writeString(teacherName)
            parcel.writeString(name)
            parcel.writeString(realName)
            parcel.writeInt(sex)
            parcel.writeString(pictureUrl)
        }

        /**
         * Returns 0 because a teacher holds only strings and an int.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Static CREATOR lookup, used by ClassesBean for each non-null teacher.
         */
        companion object CREATOR : Parcelable.Creator<TeachersBean> {
            override fun createFromParcel(parcel: Parcel): TeachersBean {
                return TeachersBean(parcel)
            }

            override fun newArray(size: Int): Array<TeachersBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * A coupon with six nullable strings; even the values actualValue and faceValue are strings,
     * so no numeric parsing happens here.
     */
    data class Coupon(
        var id: String? = null,// 用户优惠券ID
        var couponId: String? = null,
        var couponNum: String? = null,// 优惠券编号
        var couponNo: String? = null,
        var actualValue: String? = null,
        var faceValue: String? = null
    ) : Parcelable {

        /**
         * Reads id, couponId, couponNum, couponNo, actualValue and faceValue in that order.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {}

        /**
         * Write order matches the constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(couponId)
            parcel.writeString(couponNum)
            parcel.writeString(couponNo)
            parcel.writeString(actualValue)
            parcel.writeString(faceValue)
        }

        /**
         * Returns 0 because a coupon holds only strings.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Static CREATOR lookup, used by ClassesBean for each non-null coupon.
         */
        companion object CREATOR : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel): Coupon {
                return Coupon(parcel)
            }

            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * A payment stage: eight strings, then usedCoupon, goodsType as an Int and isTimeUp, then
     * timeUpName. isTimeUp defaults to true, unlike the other flags in this file.
     */
    data class Stages(
        var payTime: String? = null,
        var stagesNum: String? = null,
        var stagesName: String? = null,
        var startCurriculumTime: String? = null,
        var endCurriculumTime: String? = null,
        var price: String? = null,
        var lastPrice: String? = null,
        var shouldPrice: String? = null,
        var usedCoupon: Boolean = false,
        var goodsType: Int = 0,
        var isTimeUp: Boolean = true,// 是否到期
        var timeUpName: String? =  null, //到期时间
    ) : Parcelable {

        /**
         * Reads the eight strings, the usedCoupon flag, goodsType, the isTimeUp flag and
         * timeUpName, matching the writes below.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()
        ) {}

        /**
         * Write order matches the constructor above; both booleans become 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(payTime)
            parcel.writeString(stagesNum)
            parcel.writeString(stagesName)
            parcel.writeString(startCurriculumTime)
            parcel.writeString(endCurriculumTime)
            parcel.writeString(price)
            parcel.writeString(lastPrice)
            parcel.writeString(shouldPrice)
            parcel.writeInt(if (usedCoupon) 1 else 0)
            parcel.writeInt(goodsType)
            parcel.writeInt(if (isTimeUp) 1 else 0)
            parcel.writeString(timeUpName)
        }

        /**
         * Returns 0 because a stage holds only strings, ints and flags.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Static CREATOR lookup, used by ClassesBean for each non-null stage.
         */
        companion object CREATOR : Parcelable.Creator<Stages> {
            override fun createFromParcel(parcel: Parcel): Stages {
                return Stages(parcel)
            }

            override fun newArray(size: Int): Array<Stages?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Entry point for rebuilding a whole order result from a parcel. It calls the private
     * constructor, which in turn calls each nested creator.
     */
    companion object CREATOR : Parcelable.Creator<CreateOrderResult> {
        override fun createFromParcel(parcel: Parcel): CreateOrderResult {
            return CreateOrderResult(parcel)
        }

        override fun newArray(size: Int): Array<CreateOrderResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the whole tree holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order, which must match the private constructor above: priceInfo and orderAddress with
     * their flags, the two longs, expireTimeval, four strings, two flags, stuShouldRegFee, the two
     * lists, expenseDescription, registId, msgCode, then eight strings.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // A null price is written as 0 alone. A present price is written as 1 followed by its
        // eight values, which is how the reader knows whether to call the nested creator.
        if (priceInfo == null) {
            dest!!.writeInt(0)
        } else {
            dest!!.writeInt(1)
            // The nested bean is written inline into the same parcel, with the same flags.
            priceInfo!!.writeToParcel(dest!!, flags!!)
        }
        // Same presence flag scheme for the delivery address.
        if (orderAddress == null) {
            dest!!.writeInt(0)
        } else {
            dest!!.writeInt(1)
            orderAddress!!.writeToParcel(dest!!, flags!!)
        }
        // createTime and orderCreateTime are longs and must stay readLong on the reading side.
        dest?.writeLong(createTime)
        dest?.writeLong(orderCreateTime)
        dest?.writeInt(expireTimeval)
        dest?.writeString(orderToken)
        dest?.writeString(shouldOneKey)
        dest?.writeString(orderNo)
        dest?.writeString(orderId)
        // Both flags are encoded as 1 or 0; the reader turns any nonzero value back into true.
        dest?.writeInt(if (shouldMail) 1 else 0)
        dest?.writeInt(if (isOrderFlag) 1 else 0)
        dest?.writeInt(stuShouldRegFee)

        // Promotion groups are written as flag, size, then per-element flags. Each group in turn
        // writes its nested classes list the same way.
        if (promotGroups == null) {
            dest!!.writeInt(0)
        } else {
            dest!!.writeInt(1)
            dest!!.writeInt(promotGroups!!.size)
            promotGroups!!.forEach {
                if (it == null) {
                    dest!!.writeInt(0)
                } else {
                    dest!!.writeInt(1)
                    it!!.writeToParcel(dest!!, flags!!)
                }
            }
        }
        // Expense lines use the same scheme. Each present line writes its three strings.
        if (expenseDetails == null) {
            dest!!.writeInt(0)
        } else {
            dest!!.writeInt(1)
            dest!!.writeInt(expenseDetails!!.size)
            expenseDetails!!.forEach {
                if (it == null) {
                    dest!!.writeInt(0)
                } else {
                    dest!!.writeInt(1)
                    it!!.writeToParcel(dest!!, flags!!)

                }
            }
        }
        // The remaining strings are written in order, with the int msgCode placed between registId
        // and code; the reader expects that int at exactly this spot.
        dest?.writeString(expenseDescription)
        dest?.writeString(registId)
        dest?.writeInt(msgCode)
        dest?.writeString(code)
        dest?.writeString(msg)
        dest?.writeString(diagnoseUrl)
        dest?.writeString(diagnoseTitle)
        dest?.writeString(diagnoseContent)
        dest?.writeString(refundInfo)
        dest?.writeString(phoneType)
        dest?.writeString(phoneAreaCode)
    }

}

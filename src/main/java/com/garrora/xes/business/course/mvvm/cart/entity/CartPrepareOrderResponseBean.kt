/*
 * Holds the data of a cart order-preparation response and lets it travel between Android
 * components as a Parcelable, together with its nested price, contract, promotion-group, class,
 * expense and refund-text types. Each writeToParcel lays its fields down in a fixed sequence, and
 * the matching Parcel constructor reads them back in that same sequence, so the two must always
 * change together: one misplaced field shifts every later read. Nullable numbers, booleans, nested
 * objects and lists are framed with a leading 0/1 presence int, and lists then carry their size
 * before the items. Parent objects delegate to each child's own writeToParcel and CREATOR. The
 * promotion, coupon and class-info detail types round-trip only a single marker int.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo
import com.garrora.xes.business.course.mvvm.detail.entity.CreateOrderResult

/**
 * All order-level fields are nullable with null defaults, so a partly filled response can still be
 * built and parcelled, and nulls survive the round trip rather than turning into zeros or false.
 */
class CartPrepareOrderResponseBean(
        var goodsArrayKey: String? = null,
        var refundInfo: String? = null,
        var refundInfoFormat: List<RefundInfoItem?>? = null,
        var createTime: Long? = null,
        var orderNo: String? = null,
        var isOrderFlag: Boolean? = null,
        var orderToken: String? = null,
        var shouldMail: Boolean? = null,
        var priceInfo: PriceInfoItem? = null,
        var contract: ContractItem? = null,
        var promotGroups: List<PromotGroupsItem?>? = null,
        var orderAddress: CreateOrderResult.OrderAddressBean? = null,
        var expenseDetails: List<ExpenseDetailsItem>? = null,
        var expenseDescription: String? = null,
        var stuShouldRegFee: Int? = null,
        var orderId: String? = null,
        var clientType: Int? = null,
        var platform: Int? = null,
        var orderPaymentTime: Int? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. For each optional list, the first readInt
     * is the presence flag, and the range bound parcel.readInt() is evaluated once before the
     * loop, so it consumes the size. For example, a two-item refundInfoFormat is read as 1, 2,
     * item, item, and a null one is read as a single 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) { null } else { mutableListOf<RefundInfoItem?>().apply {
                // Entries come from RefundInfoItem.CREATOR, so after a read the list holds no null
                // elements even though its type allows them.
                for (i in 0 until parcel.readInt()) {add(RefundInfoItem.CREATOR.createFromParcel(parcel))}
            } },
            if (parcel.readInt() == 0) { null } else {parcel.readLong()},
            parcel.readString(),
            if (parcel.readInt() == 0) { null } else {parcel.readInt() != 0},
            parcel.readString(),
            if (parcel.readInt() == 0) { null } else {parcel.readInt() != 0},
            if (parcel.readInt() != 0) { PriceInfoItem.CREATOR.createFromParcel(parcel)} else {null},
            if (parcel.readInt() != 0) { ContractItem.CREATOR.createFromParcel(parcel)} else { null },
            if (parcel.readInt() == 0) { null } else { mutableListOf<PromotGroupsItem>().apply {
                // Each PromotGroupsItem consumes its own fields, including its nested classes
                // list, before the orderAddress flag that follows on this line is read.
                for (i in 0 until parcel.readInt()) {add(PromotGroupsItem.CREATOR.createFromParcel(parcel))}
            } }, if (parcel.readInt() != 0) { CreateOrderResult.OrderAddressBean.CREATOR.createFromParcel(parcel)} else {null },
            if (parcel.readInt() == 0) { null } else { mutableListOf<ExpenseDetailsItem>().apply {
                // ExpenseDetailsItem records consume their marker-only promotion and coupon
                // entries too, so the size read here must match what writeToParcel put down, or
                // expenseDescription is read from the wrong position.
                for (i in 0 until parcel.readInt()) {add(ExpenseDetailsItem.CREATOR.createFromParcel(parcel))}
            } }, parcel.readString(),
            if (parcel.readInt() == 0) { null } else {parcel.readInt() },
            parcel.readString(),
            if (parcel.readInt() == 0) { null } else {parcel.readInt()},
            if (parcel.readInt() == 0) { null } else {parcel.readInt()},
            if (parcel.readInt() == 0) { null } else {parcel.readInt()}
    ) {
    }

    /**
     * Strings go through writeString, which encodes null itself, so they need no flag. Every other
     * nullable field gets a 0/1 presence int first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsArrayKey)
        parcel.writeString(refundInfo)
        // let returns the Unit from forEach when the list exists, so the elvis branch writes the 0
        // flag only when refundInfoFormat is null. Elements are dereferenced with !!, so entries
        // must be non-null at write time.
        refundInfoFormat?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { refundItem -> refundItem!!.writeToParcel(parcel, flags) }
        }?:parcel.writeInt(0)
        // With createTime 42, the parcel gets 1 and then the long 42. With null, it gets a lone 0,
        // which the constructor maps back to null without consuming a long.
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime!!)
        }
        parcel.writeString(orderNo)
        // A present Boolean takes two ints: flag 1, then 1 for true or 0 for false. For example,
        // false becomes 1, 0, and the reader restores it through != 0.
        if (isOrderFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOrderFlag!!) 1 else 0)
        }
        parcel.writeString(orderToken)
        if (shouldMail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldMail!!) 1 else 0)
        }
        // Nested objects are written inline right after their flag. PriceInfoItem's reader must
        // consume exactly what its writer emits, or the contract flag that follows is misread.
        if (priceInfo != null) {
            parcel.writeInt(1)
            priceInfo!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (contract != null) {
            parcel.writeInt(1)
            contract!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The size precedes the items so the constructor knows how many PromotGroupsItem records
        // to read. Each item brings its own nested classes list into the stream.
        if (promotGroups != null) {
            parcel.writeInt(1)
            parcel.writeInt(promotGroups!!.size)
            promotGroups!!.forEach {i -> i!!.writeToParcel(parcel, flags)}
        } else {
            parcel.writeInt(0)
        }
        if (orderAddress != null) {
            parcel.writeInt(1)
            orderAddress!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (expenseDetails != null) {
            parcel.writeInt(1)
            parcel.writeInt(expenseDetails!!.size)
            // The list's element type is non-nullable, so unlike the other lists, no !! is needed
            // here.
            expenseDetails!!.forEach {i -> i.writeToParcel(parcel, flags)}
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(expenseDescription)
        if (stuShouldRegFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stuShouldRegFee!!)
        }
        // orderId sits between two flagged ints, stuShouldRegFee and clientType, so the
        // constructor reads it as a plain string at that exact position.
        parcel.writeString(orderId)
        if (clientType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(clientType!!)
        }
        if (platform == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(platform!!)
        }
        // orderPaymentTime is the last field of the outer record. Anything added after it must
        // also be read after it in the constructor.
        if (orderPaymentTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderPaymentTime!!)
        }
    }

    /**
     * 0 means no file descriptors are among the contents. Every nested type here returns the same.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up. createFromParcel just forwards to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CartPrepareOrderResponseBean> {
        override fun createFromParcel(parcel: Parcel): CartPrepareOrderResponseBean {
            return CartPrepareOrderResponseBean(parcel)
        }

        /**
         * Supplies an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<CartPrepareOrderResponseBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * All seven amounts are nullable strings, written as seven plain strings with no flags, since
     * writeString already carries null.
     */
    class PriceInfoItem(
        var sourcePrice: String? = null,
        var passPrice: String? = null,
        var lastPrice: String? = null,
        var regFee: String? = null,
        var drDiscount: String? = null,
        var activityDiscount: String? = null,
        var crAmount: String? = null
    ) : Parcelable {
        /**
         * Reads the seven strings in declaration order, matching writeToParcel one for one.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sourcePrice)
            parcel.writeString(passPrice)
            parcel.writeString(lastPrice)
            parcel.writeString(regFee)
            parcel.writeString(drDiscount)
            parcel.writeString(activityDiscount)
            parcel.writeString(crAmount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PriceInfoItem> {
            override fun createFromParcel(parcel: Parcel): PriceInfoItem {
                return PriceInfoItem(parcel)
            }

            override fun newArray(size: Int): Array<PriceInfoItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * text, color and link are plain strings, while font and blod are Int? and each take a
     * presence flag. A fully populated item therefore occupies three strings and four ints.
     */
    class RefundInfoItem(
        var text: String? = null,
        var font: Int? = null,
        var color: String? = null,
        var blod: Int? = null,
        var link: String? = null
    ) : Parcelable {
        /**
         * Reads text, then font's flag and value, then color, then blod's flag and value, then
         * link. This is the sequence writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) { null } else {parcel.readInt()},
            parcel.readString(),
            if (parcel.readInt() == 0) { null } else {parcel.readInt()},
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            if (font == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(font!!)
            }
            parcel.writeString(color)
            if (blod == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(blod!!)
            }
            parcel.writeString(link)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RefundInfoItem> {
            override fun createFromParcel(parcel: Parcel): RefundInfoItem {
                return RefundInfoItem(parcel)
            }

            override fun newArray(size: Int): Array<RefundInfoItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two nullable strings and an optional Int state. The state is the only field that needs
     * framing.
     */
    class ContractItem(
        var needSignContract: String? = null,
        var contractUrl: String? = null,
        var state: Int? = null
    ) : Parcelable {
        /**
         * The state flag is read first, and only a nonzero flag makes the second readInt run. This
         * matches the one or two ints writeToParcel emits.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) { null } else {parcel.readInt()}) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(needSignContract)
            parcel.writeString(contractUrl)
            // A null state is written as a single 0 flag; otherwise flag 1 followed by the value
            state?.let { parcel.writeInt(1) }
            // For state 3, the parcel ends with 1 and then 3 after the two strings. For null, the
            // let writes nothing, and this line writes the lone 0 flag.
            parcel.writeInt(state ?: 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ContractItem> {
            override fun createFromParcel(parcel: Parcel): ContractItem {
                return ContractItem(parcel)
            }

            override fun newArray(size: Int): Array<ContractItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds three strings, an optional Boolean and an optional list of ClassesItem. Each class
     * entry is written through ClassesItem.writeToParcel, so its long field sequence is embedded
     * inline in this record.
     */
    class PromotGroupsItem(
        var promotionId: String? = null,
        var promotionName: String? = null,
        var promotionDescription: String? = null,
        var havePromotion: Boolean? = null,
        var classes: List<ClassesItem?>? = null
    ) : Parcelable {
        /**
         * havePromotion is read as a flag followed by a 1/0 int. classes is read as a flag, a
         * size, then that many ClassesItem records built by ClassesItem.CREATOR.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) { null } else {parcel.readInt() != 0},
            if (parcel.readInt() != 0) { mutableListOf<ClassesItem>().apply {for (i in 0 until parcel.readInt()) {add(ClassesItem.CREATOR.createFromParcel(parcel))}} } else {null}) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(promotionId)
            parcel.writeString(promotionName)
            parcel.writeString(promotionDescription)
            if (havePromotion == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (havePromotion!!) 1 else 0)
            }
            if (classes != null) {
                parcel.writeInt(1)
                parcel.writeInt(classes!!.size)
                // Entries are dereferenced with !!, so classes must hold no null items when
                // written.
                classes!!.forEach { item -> item!!.writeToParcel(parcel, flags) }
            } else {
                parcel.writeInt(0)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PromotGroupsItem> {
            override fun createFromParcel(parcel: Parcel): PromotGroupsItem {
                return PromotGroupsItem(parcel)
            }

            override fun newArray(size: Int): Array<PromotGroupsItem?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Unlike the outer bean, many primitives here are non-null with defaults (classType 0,
     * couponPrice 0, discount 0.0, stageType -1) and are written bare with no presence flag. A
     * read therefore always restores a value, never null.
     */
    class ClassesItem(
            var classId: String? = null,
            var className: String? = null,
            var classType: Int = 0,
            var classDateName: String? = null,
            var classTimeNames: String? = null,
            var gradeName: String? = null,
            var areaName: String? = null,
            var servicecenterName: String? = null,
            var venueName: String? = null,
            var teacherHostName: String? = null,
            var tutorId: String? = null,
            var tutorRealName: String? = null,
            var tutorTypeName: String? = null,
            var courseId: String? = null,

            var classroomName: String? = null,
            var registerId: String? = null,
            var activityId: String? = null,
            var classCreateTime: String? = null,
            var shouldMail: Boolean = false,
            var classCount: String? = null,
            var passedCount: String? = null,

            var tutorPictureUrl: String? = null,
            var classCouponFacePrice: String? = null,
            var couponPrice: Int = 0,
            var discount: Double = 0.0,
            var discountPrice: String? = null,
            var off: String? = null,
            var claPrice: String? = null,
            var claRefFeePrice: String? = null,
            var claActualRefFeePrice: String? = null,
            var originalPrice: String? = null,
            var shouldPrice: String? = null,
            var actualPrice: String? = null,
            var classActualPrice: Double = 0.0,
            var offPrice: String? = null,
            var unitePrice: String? = null,
            var teachers: List<Any?>? = null,

            var classExpenseDetails: MutableList<Any?>? = null,
            var coupons: MutableList<Any?>? = null,

            var stages: ArrayList<Any?>? = null,
            var showStages: ArrayList<Any?>? = null,
            var promotions: List<Any?>? = null,
            var is_given: Int = 0,
            var usedCoupon: Boolean = false,

            var couponActualPrice: String? = null,
            var showCouponMsg: String? = null,
            var actualCouponValue: String? = null,

            var buyType: String? = null,
            var couponSelectedButton: Any? = null,
            var isAllCourse: String? = null,
            var stockId: List<String>? = null,
            var bookStockId: String? = null,

            var goodsType: String? = null,
            var onlyBookFlag: Boolean = false,
            var tagId: String? = null,
            var tagName: String? = null,
            var cst_class_time: String? = null,
            var scholarshipPrice: String? = null,
            var stageType: Int = -1,
            var price: String? = null,
            var classCapacityLabelName: String? = null,
            var classCapacityTypeName: String? = null,
            var cstClassTime: String? = null,
            var classCountAndScheduleTimesText: String? = null,

            var classModelLevelName: String? = null,
            var starNum: String? = null,
            //学习室
            var studyRoomInfo : ClassAndStudyRoomInfo? = null,
            // 福利标签
            var welfareNameList: List<String>? = null,
            var iconList: List<WelfareIconBean?>? = null
    ) : Parcelable {
        // Positional reads mirror writeToParcel field for field. Ints are read for classType,
        // couponPrice, is_given and stageType, doubles for discount and classActualPrice, and 1/0
        // ints for shouldMail, usedCoupon and onlyBookFlag. The six untyped lists are rebuilt as
        // ArrayList through readValue with this class's loader, so each element's type must be one
        // Parcel can marshal.
        constructor(parcel: Parcel) : this(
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) { null } else {ArrayList<Any?>().apply {for (i in 0 until parcel.readInt()) {add(parcel.readValue(ClassesItem::class.java.classLoader))}}},
                if (parcel.readInt() == 0) { null } else {ArrayList<Any?>().apply {for (i in 0 until parcel.readInt()) {add(parcel.readValue(ClassesItem::class.java.classLoader))}}},
                if (parcel.readInt() == 0) { null } else {ArrayList<Any?>().apply {for (i in 0 until parcel.readInt()) {add(parcel.readValue(ClassesItem::class.java.classLoader))}}},
                if (parcel.readInt() == 0) { null } else {ArrayList<Any?>().apply {for (i in 0 until parcel.readInt()) {add(parcel.readValue(ClassesItem::class.java.classLoader))}}},
                if (parcel.readInt() == 0) { null } else {ArrayList<Any?>().apply {for (i in 0 until parcel.readInt()) {add(parcel.readValue(ClassesItem::class.java.classLoader))}}},
                if (parcel.readInt() == 0) { null } else {ArrayList<Any?>().apply {for (i in 0 until parcel.readInt()) {add(parcel.readValue(ClassesItem::class.java.classLoader))}}},
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(ClassesItem::class.java.classLoader),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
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
                parcel.readParcelable(ClassesItem::class.java.classLoader),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) { null } else {mutableListOf<WelfareIconBean>().apply {for (i in 0 until parcel.readInt()) {add(WelfareIconBean.CREATOR.createFromParcel(parcel))}}}
        )

        // Strings go out directly, since writeString carries null. Booleans become 1 or 0 ints,
        // and the untyped collections get a flag and a size.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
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
            parcel.writeString(tutorTypeName)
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

            // Each untyped list is written as a flag, a size, then each element through
            // writeValue. writeValue tags the element with its type so readValue can rebuild it on
            // the other side.
            teachers?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item -> parcel.writeValue(item) }
            }?:parcel.writeInt(0)

            classExpenseDetails?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item -> parcel.writeValue(item) }
            }?:parcel.writeInt(0)

            coupons?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item -> parcel.writeValue(item) }
            }?:parcel.writeInt(0)

            stages?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item -> parcel.writeValue(item) }
            }?:parcel.writeInt(0)

            showStages?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item -> parcel.writeValue(item) }
            }?:parcel.writeInt(0)

            promotions?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item -> parcel.writeValue(item) }
            }?:parcel.writeInt(0)

            // is_given and usedCoupon are written bare, so after a read they come back as an int
            // and a Boolean, never null.
            parcel.writeInt(is_given)
            parcel.writeInt(if (usedCoupon) 1 else 0)
            parcel.writeString(couponActualPrice)
            parcel.writeString(showCouponMsg)
            parcel.writeString(actualCouponValue)
            parcel.writeString(buyType)
            // couponSelectedButton is Any?, so it also goes through writeValue, which handles null
            // on its own.
            parcel.writeValue(couponSelectedButton)
            parcel.writeString(isAllCourse)
            // writeStringList encodes a null list itself, and createStringArrayList reads it back
            // as null, so stockId and welfareNameList need no presence flag.
            parcel.writeStringList(stockId)
            parcel.writeString(bookStockId)
            parcel.writeString(goodsType)
            parcel.writeInt(if (onlyBookFlag) 1 else 0)
            parcel.writeString(tagId)
            parcel.writeString(tagName)
            parcel.writeString(cst_class_time)
            parcel.writeString(scholarshipPrice)
            // stageType defaults to -1 rather than 0 and is written bare, so that -1 survives the
            // round trip unchanged.
            parcel.writeInt(stageType)
            parcel.writeString(price)
            parcel.writeString(classCapacityLabelName)
            parcel.writeString(classCapacityTypeName)
            parcel.writeString(cstClassTime)
            parcel.writeString(classCountAndScheduleTimesText)
            parcel.writeString(classModelLevelName)
            parcel.writeString(starNum)
            // writeParcelable records the class name before the contents, and readParcelable with
            // ClassesItem's loader resolves it. A null studyRoomInfo is read back as null.
            parcel.writeParcelable(studyRoomInfo,flags)
            parcel.writeStringList(welfareNameList)
            // Icons are written with WelfareIconBean.writeToParcel and rebuilt with its CREATOR.
            // They are dereferenced with !!, so the list must hold no nulls when written.
            iconList?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { icon -> icon!!.writeToParcel(parcel, flags) }
            }?:parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ClassesItem> {
            override fun createFromParcel(parcel: Parcel): ClassesItem {
                return ClassesItem(parcel)
            }

            override fun newArray(size: Int): Array<ClassesItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * positive and price are optional and flagged, while type is a bare int defaulting to 0. The
     * two detail lists hold marker-only records, so after a round trip they keep their sizes, but
     * each PromotionInfo or CouponInfo comes back with default fields.
     */
    class ExpenseDetailsItem(
        var name: String? = null,
        var positive: Boolean? = null,
        var price: Int? = null,
        var type: Int = 0,
        var promotionDetails: ArrayList<PromotionInfo>? = null,
        var couponDetails: ArrayList<CouponInfo>? = null
    ) : Parcelable {
        /**
         * Reads name, then positive's flag and 1/0 int, then price's flag and value, then type.
         * Each detail list follows as a flag, a size and one marker int per entry.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) { null } else {parcel.readInt() != 0},
            if (parcel.readInt() == 0) { null } else {parcel.readInt()},
            parcel.readInt(),
            if (parcel.readInt() == 0) { null } else {ArrayList<PromotionInfo>().apply {for (i in 0 until parcel.readInt()) {add(PromotionInfo.CREATOR.createFromParcel(parcel))}}},
            if (parcel.readInt() == 0) { null } else {ArrayList<CouponInfo>().apply {for (i in 0 until parcel.readInt()) {add(CouponInfo.CREATOR.createFromParcel(parcel))}}})

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            if (positive == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (positive!!) 1 else 0)
            }
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(price!!)
            }
            parcel.writeInt(type)
            // Each PromotionInfo writes a single int, so a three-entry list occupies 1, 3, 1, 1,
            // 1.
            promotionDetails?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { info ->
                    info.writeToParcel(parcel, flags)
                }
            }?:parcel.writeInt(0)
            // couponDetails follows the same layout. A null list is the single 0 from the elvis
            // branch.
            couponDetails?.let{
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { info ->
                    info.writeToParcel(parcel, flags)
                }
            }?:parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ExpenseDetailsItem> {
            override fun createFromParcel(parcel: Parcel): ExpenseDetailsItem {
                return ExpenseDetailsItem(parcel)
            }

            override fun newArray(size: Int): Array<ExpenseDetailsItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its fields are mutable properties set after construction, not constructor parameters.
     * toString prints all of them, with classList rendered through each ClassInfo's own toString.
     */
    class PromotionInfo() : Parcelable {
        var promotionId: String? = null
        var promotionName: String? = null
        var promotionType: String? = null
        var promotionTypeImage: String? = null
        var promotionTypeName: String? = null
        var price: String? = null
        var extendRemindText: String? = null
        var classList: List<ClassInfo>? = null
        var showExtendRemindText: Boolean = false

        // Only a marker int is parcelled; the fields are not restored
        constructor(parcel: Parcel) : this() {
            // Consumes the marker int so that the next record in the parcel starts at the right
            // position.
            parcel.readInt()
        }

        override fun toString(): String {
            return "PromotionInfo{" +
                    "promotionId='" + promotionId + '\'' +
                    ", promotionName='" + promotionName + '\'' +
                    ", promotionType='" + promotionType + '\'' +
                    ", promotionTypeImage='" + promotionTypeImage + '\'' +
                    ", promotionTypeName='" + promotionTypeName + '\'' +
                    ", price='" + price + '\'' +
                    ", extendRemindText='" + extendRemindText + '\'' +
                    ", classList=" + classList +
                    ", showExtendRemindText=" + showExtendRemindText +
                    '}'
        }

        /**
         * Writes only the marker. Whatever the properties hold is left out of the parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PromotionInfo> {
            override fun createFromParcel(parcel: Parcel): PromotionInfo {
                return PromotionInfo(parcel)
            }

            override fun newArray(size: Int): Array<PromotionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Follows PromotionInfo's pattern: writeToParcel emits one int and the Parcel constructor
     * reads one back. classId, className, price and extendRemindText therefore return as null,
     * null, 0 and null.
     */
    class ClassInfo() : Parcelable {
        var classId: String? = null
        var className: String? = null
        var price = 0
        var extendRemindText: String? = null

        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        /**
         * extendRemindText is not included in this string form.
         */
        override fun toString(): String {
            return "ClassInfo{" +
                    "classId='" + classId + '\'' +
                    ", className='" + className + '\'' +
                    ", price=" + price +
                    '}'
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ClassInfo> {
            override fun createFromParcel(parcel: Parcel): ClassInfo {
                return ClassInfo(parcel)
            }

            override fun newArray(size: Int): Array<ClassInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Marker-only like the other detail types. A parcelled CouponInfo comes back with classId,
     * className, price and couponList all null.
     */
    class CouponInfo() : Parcelable {
        var classId: String? = null
        var className: String? = null
        var price: String? = null
        var couponList: List<Coupon>? = null // 数组，包含coupon信息

        /**
         * Reads back the single int that writeToParcel writes and nothing else.
         */
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun toString(): String {
            return "CouponInfo{" +
                    "classId='" + classId + '\'' +
                    ", className='" + className + '\'' +
                    ", price='" + price + '\'' +
                    ", couponList=" + couponList +
                    '}'
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CouponInfo> {
            override fun createFromParcel(parcel: Parcel): CouponInfo {
                return CouponInfo(parcel)
            }

            override fun newArray(size: Int): Array<CouponInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Marker-only like the other detail types. After a round trip, couponType and quantity are 0,
     * showExtendRemindText is false, and the string fields are null.
     */
    class Coupon() : Parcelable {
        var price: String? = null
        var couponName: String? = null
        var couponType = 0
        var quantity = 0
        var couponTypeName: String? = null
        var extendRemindText: String? = null
        var showExtendRemindText = false

        /**
         * Reading exactly one int keeps the parcel position aligned for whatever record follows.
         */
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun toString(): String {
            return "Coupon{" +
                    "price='" + price + '\'' +
                    ", couponName='" + couponName + '\'' +
                    ", couponType=" + couponType +
                    ", quantity=" + quantity +
                    ", couponTypeName='" + couponTypeName + '\'' +
                    ", extendRemindText='" + extendRemindText + '\'' +
                    ", showExtendRemindText=" + showExtendRemindText +
                    '}'
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel): Coupon {
                return Coupon(parcel)
            }

            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }
    }


}

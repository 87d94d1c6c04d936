/*
 * Holds the prepare-order response that Gson fills from JSON through the @SerializedName keys, and
 * lets the whole tree of nested items travel between Android components as a Parcelable. Each
 * class pairs a Parcel-reading constructor or CREATOR with a writeToParcel that emits fields in
 * the same order, so a write followed by createFromParcel rebuilds the object field by field.
 * Nullable non-string values are framed by an int flag: 0 for null, or 1 followed by the value.
 * Lists add an element count after the flag and then write each element in turn. The outer bean
 * delegates to the nested items' own writeToParcel and CREATOR, so a nested class's byte layout is
 * part of its parent's layout and both must change together.
 */
package com.elbevio.cloudlearning.classlearn.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 功能：准备订单接口返回数据
 */
class CartPrepareOrderResponseBean(

	@SerializedName("goodsArrayKey")
	var goodsArrayKey: String? = null,

	@SerializedName("refundInfo")
	var refundInfo: String? = null,

	@SerializedName("refund_info_format")
	var refundInfoFormat: List<RefundInfoItem>? = null,

	@SerializedName("createTime")
	var createTime: Long? = null,

	@SerializedName("orderNo")
	var orderNo: String? = null,

	@SerializedName("isOrderFlag")
	var isOrderFlag: Boolean? = null,

	@SerializedName("orderToken")
	var orderToken: String? = null,

	@SerializedName("shouldMail")
	var shouldMail: Boolean? = null,

	@SerializedName("priceInfo")
	var priceInfo: PriceInfoItem? = null,

	@SerializedName("contract")
	var contract: ContractItem? = null,

	@SerializedName("promot_groups")
	var promotGroups: List<PromotGroupsItem>? = null,

	@SerializedName("orderAddress")
	var orderAddress: OrderAddressBean? = null,

	@SerializedName("expenseDetails")
	var expenseDetails: List<ExpenseDetailsItem>? = null,

	@SerializedName("expenseDescription")
	var expenseDescription: String? = null,

	@SerializedName("stuShouldRegFee")
	var stuShouldRegFee: Int? = null,

	@SerializedName("orderId")
	var orderId: String? = null,

	@SerializedName("clientType")
	var clientType: Int? = null,

	@SerializedName("platform")
	var platform: Int? = null,

	@SerializedName("orderPaymentTime")
	var orderPaymentTime: Int? = null
) : Parcelable {
    /**
     * Rebuilds the bean from a Parcel written by writeToParcel. Kotlin evaluates these arguments
     * left to right, so each read consumes bytes in the order writeToParcel emitted them.
     * Reordering an argument, or adding one without a matching write, shifts every later field
     * onto the wrong bytes. Strings need no flag because readString returns null for a null
     * written by writeString.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // Reached only when the presence flag was nonzero; the next int is the element
                // count, e.g. flag 1, count 2, then two RefundInfoItem records read back to back.
                val refundInfoList = ArrayList<RefundInfoItem>()
                // repeat runs zero times for a count of 0, so a list written empty comes back as
                // an empty list, not null; only a flag of 0 yields null.
                repeat(parcel.readInt()) {
                    refundInfoList.add(RefundInfoItem.CREATOR.createFromParcel(parcel))
                }
                refundInfoList
            },
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else PriceInfoItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ContractItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else {
                // Same flag, count and elements layout as refundInfoFormat; each PromotGroupsItem
                // carries its own nested ClassesItem list, so it consumes a variable number of
                // bytes before the next field.
                val promotGroupsList = ArrayList<PromotGroupsItem>()
                repeat(parcel.readInt()) {
                    promotGroupsList.add(PromotGroupsItem.CREATOR.createFromParcel(parcel))
                }
                promotGroupsList
            },
            if (parcel.readInt() == 0) null else OrderAddressBean.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else {
                // Expense rows are read the same way; each ExpenseDetailsItem ends with two lists
                // whose elements each consume a single marker int.
                val expenseDetailsList = ArrayList<ExpenseDetailsItem>()
                repeat(parcel.readInt()) {
                    expenseDetailsList.add(ExpenseDetailsItem.CREATOR.createFromParcel(parcel))
                }
                expenseDetailsList
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * Writes fields in declaration order, matching the reading constructor step for step. A
     * nullable Long, Int, Boolean or nested object is written as 0 when absent, or as 1 followed
     * by the value. So createTime = 5 becomes int 1 then long 5, while a null createTime becomes
     * only int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsArrayKey)
        parcel.writeString(refundInfo)
        // Copying the var into a local lets Kotlin smart-cast it to non-null, and guarantees the
        // size and elements written come from the same list that passed the null check.
        val refundInfoFormat = this.refundInfoFormat
        if (refundInfoFormat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count must precede the elements because the reader uses it to know how many
            // RefundInfoItem records to consume.
            parcel.writeInt(refundInfoFormat.size)
            refundInfoFormat.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // createTime is a Long, so the present case writes an 8-byte long after the int flag, and
        // the reader switches to readLong at this position.
        val createTime = this.createTime
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        }
        parcel.writeString(orderNo)
        // A Boolean takes two ints when present: false is written as 1, 0 and true as 1, 1. The
        // reader checks the first int and converts the second with != 0.
        val isOrderFlag = this.isOrderFlag
        if (isOrderFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOrderFlag) 1 else 0)
        }
        parcel.writeString(orderToken)
        val shouldMail = this.shouldMail
        if (shouldMail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldMail) 1 else 0)
        }
        // Nested objects write their own fields inline right after the flag, so PriceInfoItem's
        // seven strings sit between this flag and the contract flag.
        val priceInfo = this.priceInfo
        if (priceInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceInfo.writeToParcel(parcel, flags)
        }
        // contract is written by its own writeToParcel, and ContractItem.CREATOR reads it back
        // inline at the same position.
        val contract = this.contract
        if (contract == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contract.writeToParcel(parcel, flags)
        }
        // Each group writes its header fields and then its classes list, so the total length here
        // depends on how many ClassesItem records each group holds.
        val promotGroups = this.promotGroups
        if (promotGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promotGroups.size)
            promotGroups.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // orderAddress is written by OrderAddressBean's own writeToParcel, so its layout is
        // whatever that class reads back through its CREATOR.
        val orderAddress = this.orderAddress
        if (orderAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderAddress.writeToParcel(parcel, flags)
        }
        // Expense rows follow the same flag and count layout; the count tells the reader where to
        // stop before expenseDescription.
        val expenseDetails = this.expenseDetails
        if (expenseDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expenseDetails.size)
            expenseDetails.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Strings go through writeString, which encodes null itself, so no flag precedes them; the
        // reader mirrors this with a bare readString.
        parcel.writeString(expenseDescription)
        // Uses the same 0 or 1 flag as the Long and Boolean fields above. A present fee of 0 is
        // written 1, 0 and reads back as 0, distinct from null.
        val stuShouldRegFee = this.stuShouldRegFee
        if (stuShouldRegFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stuShouldRegFee)
        }
        parcel.writeString(orderId)
        // clientType, platform and orderPaymentTime are each flagged Ints, so all three null write
        // 0, 0, 0. orderPaymentTime is the last value, so new fields belong after it in both
        // writer and reader.
        val clientType = this.clientType
        if (clientType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(clientType)
        }
        val platform = this.platform
        if (platform == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(platform)
        }
        val orderPaymentTime = this.orderPaymentTime
        if (orderPaymentTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderPaymentTime)
        }
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcel framework finds it as the static CREATOR field Parcelable
     * classes must expose; createFromParcel simply hands the parcel to the reading constructor.
     */
    companion object CREATOR : Parcelable.Creator<CartPrepareOrderResponseBean> {
        override fun createFromParcel(parcel: Parcel): CartPrepareOrderResponseBean {
            return CartPrepareOrderResponseBean(parcel)
        }

        /**
         * Used by Parcel when reading typed arrays of this bean; slots start as null and are
         * filled by the caller.
         */
        override fun newArray(size: Int): Array<CartPrepareOrderResponseBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Price breakdown of the order, every amount kept as a nullable string as received. It is
     * parcelled as seven strings with no flags, in declaration order.
     */
    class PriceInfoItem(

		@SerializedName("sourcePrice")
		var sourcePrice: String? = null,

		@SerializedName("passPrice")
		var passPrice: String? = null,

		@SerializedName("lastPrice")
		var lastPrice: String? = null,

		@SerializedName("regFee")
		var regFee: String? = null,

		@SerializedName("drDiscount")
		var drDiscount: String? = null,

		@SerializedName("activityDiscount")
		var activityDiscount: String? = null,

       @SerializedName("crAmount")
       var crAmount: String? = null
	) : Parcelable {
		/**
		 * Reads the seven strings in the same order writeToParcel writes them; since every field
		 * is a String, nulls survive without presence flags.
		 */
		constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
		}

        /**
         * Adding a field means appending a writeString here and a readString at the same position
         * in the constructor, or every later amount shifts by one.
         */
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
     * One promotion group: its header strings, an optional flag, and the list of ClassesItem
     * entries that belong to it. The parent bean parcels a list of these.
     */
    class PromotGroupsItem(

		@SerializedName("promotion_id")
		var promotionId: String? = null,

		@SerializedName("promotion_name")
		var promotionName: String? = null,

		@SerializedName("promotion_description")
		var promotionDescription: String? = null,

		@SerializedName("have_promotion")
		var havePromotion: Boolean? = null,

		@SerializedName("classes")
		var classes: List<ClassesItem>? = null
	) : Parcelable {
        /**
         * Reads three strings, then a flagged Boolean, then a flagged and counted ClassesItem
         * list, mirroring writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    // Only reached after a nonzero flag; a count of 0 yields an empty list rather
                    // than null.
                    val classesList = ArrayList<ClassesItem>()
                    repeat(parcel.readInt()) {
                        classesList.add(ClassesItem.CREATOR.createFromParcel(parcel))
                    }
                    classesList
                }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(promotionId)
            parcel.writeString(promotionName)
            parcel.writeString(promotionDescription)
            // Same two-int Boolean encoding as the outer bean: null is 0, false is 1, 0 and true
            // is 1, 1.
            val havePromotion = this.havePromotion
            if (havePromotion == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (havePromotion) 1 else 0)
            }
            val classes = this.classes
            if (classes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Each ClassesItem writes its full record after this count, so its own field order
                // also fixes where the next group starts.
                parcel.writeInt(classes.size)
                classes.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * newArray and createFromParcel are interface overrides, so their order inside the
         * companion has no effect.
         */
        companion object CREATOR : Parcelable.Creator<PromotGroupsItem> {

            override fun newArray(size: Int): Array<PromotGroupsItem?> {
                return arrayOfNulls(size)
            }

		    override fun createFromParcel(parcel: Parcel): PromotGroupsItem {
                return PromotGroupsItem(parcel)
            }

        }
	}

    /**
     * One purchasable class line with scheduling, teacher, pricing, coupon and stock details. Most
     * fields are nullable strings, and a few are primitives with defaults such as classType 0 and
     * stageType -1. The untyped lists are parcelled element by element through Parcel.writeValue.
     */
    class ClassesItem(

            @SerializedName("classId")
            var classId: String? = null,

            @SerializedName("className")
            var className: String? = null,

            @SerializedName("classType")
            var classType: Int = 0,

            @SerializedName("classDateName")
            var classDateName: String? = null,

            @SerializedName("classTimeNames")
            var classTimeNames: String? = null,

            @SerializedName("gradeName")
            var gradeName: String? = null,

            @SerializedName("areaName")
            var areaName: String? = null,

            @SerializedName("servicecenterName")
            var servicecenterName: String? = null,

            @SerializedName("venueName")
            var venueName: String? = null,

            @SerializedName("teacherHostName")
            var teacherHostName: String? = null,

            @SerializedName("tutorId")
            var tutorId: String? = null,

            @SerializedName("tutorRealName")
            var tutorRealName: String? = null,

            @SerializedName("tutorTypeName")
            var tutorTypeName: String? = null,

            @SerializedName("courseId")
            var courseId: String? = null,

            @SerializedName("classroomName")
            var classroomName: String? = null,

            @SerializedName("registerId")
            var registerId: String? = null,

            @SerializedName("activityId")
            var activityId: String? = null,

            @SerializedName("classCreateTime")
            var classCreateTime: String? = null,

            @SerializedName("shouldMail")
            var shouldMail: Boolean = false,

            @SerializedName("classCount")
            var classCount: String? = null,

            @SerializedName("passedCount")
            var passedCount: String? = null,

            @SerializedName("tutorPictureUrl")
            var tutorPictureUrl: String? = null,

            @SerializedName("classCouponFacePrice")
            var classCouponFacePrice: String? = null,

            @SerializedName("couponPrice")
            var couponPrice: Int = 0,

            @SerializedName("discount")
            var discount: Double = 0.toDouble(),

            @SerializedName("discountPrice")
            var discountPrice: String? = null,

            @SerializedName("off")
            var off: String? = null,

            @SerializedName("claPrice")
            var claPrice: String? = null,

            @SerializedName("claRefFeePrice")
            var claRefFeePrice: String? = null,

            @SerializedName("claActualRefFeePrice")
            var claActualRefFeePrice: String? = null,

            @SerializedName("originalPrice")
            var originalPrice: String? = null,

            @SerializedName("shouldPrice")
            var shouldPrice: String? = null,

            @SerializedName("actualPrice")
            var actualPrice: String? = null,

            @SerializedName("classActualPrice")
            var classActualPrice: Double = 0.toDouble(),

            @SerializedName("offPrice")
            var offPrice: String? = null,

            @SerializedName("unitePrice")
            var unitePrice: String? = null,

            @SerializedName("teachers")
            var teachers: List<*>? = null,

            @SerializedName("classExpenseDetails")
            var classExpenseDetails: List<*>? = null,

            @SerializedName("coupons")
            var coupons: List<*>? = null,

            @SerializedName("stages")
            var stages: ArrayList<*>? = null,

            @SerializedName("promotions")
            var promotions: List<*>? = null,

            @SerializedName("is_given")
            var is_given: Int = 0,

            @SerializedName("usedCoupon")
            var usedCoupon: Boolean = false,

            @SerializedName("couponActualPrice")
            var couponActualPrice: String? = null,

            @SerializedName("showCouponMsg")
            var showCouponMsg: String? = null,

            @SerializedName("actualCouponValue")
            var actualCouponValue: String? = null,

            @SerializedName("buyType")
            var buyType: String? = null,

            @SerializedName("couponSelectedButton")
            var couponSelectedButton: Any? = null,

            @SerializedName("isAllCourse")
            var isAllCourse: String? = null,

            @SerializedName("stockId")
            var stockId: List<String>? = null,

            @SerializedName("bookStockId")
            var bookStockId: String? = null,

            @SerializedName("goods_type")
            var goodsType: String? = null,

            @SerializedName("onlyBookFlag")
            var onlyBookFlag: Boolean = false,

            @SerializedName("tagId")
            var tagId: String? = null,

            @SerializedName("tagName")
            var tagName: String? = null,

            @SerializedName("cst_class_time")
            var cst_class_time: String? = null,

            @SerializedName("scholarshipPrice")
            var scholarshipPrice: String? = null,

            @SerializedName("stageType")
            var stageType: Int = -1,

            @SerializedName("price")
            var price: String? = null,

            @SerializedName("classCapacityLabelName")
            var classCapacityLabelName: String? = null,

            @SerializedName("classCapacityTypeName")
            var classCapacityTypeName: String? = null,

            @SerializedName("cstClassTime")
            var cstClassTime: String? = null,

            @SerializedName("classCountAndScheduleTimesText")
            var classCountAndScheduleTimesText: String? = null,

            @SerializedName("classModelLevelName")
            var classModelLevelName: String? = null,

            @SerializedName("starNum")
            var starNum: String? = null,

            @SerializedName("study_room_info")
            var studyRoomInfo: ClassAndStudyRoomInfo? = null,

            // 福利活动
            @SerializedName("welfare_name_list")
            var welfareNameList: List<String>? = null
            ) : Parcelable {
        // Non-null primitives (classType, couponPrice, discount, classActualPrice, is_given,
        // stageType and the Booleans) are read directly with no flag, because writeToParcel always
        // writes them. Only the untyped lists and studyRoomInfo carry a presence flag. The two
        // string lists rely on createStringArrayList, which returns null for a list written as
        // null.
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
                parcel.readInt().let {
                    // A 0 flag means teachers was null; otherwise the next int is the element
                    // count, so teachers with two entries reads as 1, 2, value, value.
                    if (it == 0) null else {
                        val size = parcel.readInt()
                        // The capacity only presizes the list; elements are still appended one by
                        // one.
                        val list = ArrayList<Any?>(size)
                        repeat(size) {
                            // readValue reads a type tag, then the value, and needs a class loader
                            // to instantiate any Parcelable or Serializable element. ClassesItem's
                            // loader is passed so classes from this app's code can be resolved.
                            list.add(parcel.readValue(ClassesItem::class.java.classLoader))
                        }
                        list
                    }
                },
                parcel.readInt().let {
                    // classExpenseDetails: same flag, count and readValue elements layout as
                    // teachers.
                    if (it == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<Any?>(size)
                        repeat(size) {
                            list.add(parcel.readValue(ClassesItem::class.java.classLoader))
                        }
                        list
                    }
                },
                parcel.readInt().let {
                    // coupons, read the same way.
                    if (it == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<Any?>(size)
                        repeat(size) {
                            list.add(parcel.readValue(ClassesItem::class.java.classLoader))
                        }
                        list
                    }
                },
                parcel.readInt().let {
                    // stages: the list built here is an ArrayList, which satisfies the
                    // ArrayList<*> parameter type.
                    if (it == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<Any?>(size)
                        repeat(size) {
                            list.add(parcel.readValue(ClassesItem::class.java.classLoader))
                        }
                        list
                    }
                },
                parcel.readInt().let {
                    // promotions, the last of the untyped lists; is_given follows directly after
                    // its elements.
                    if (it == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<Any?>(size)
                        repeat(size) {
                            list.add(parcel.readValue(ClassesItem::class.java.classLoader))
                        }
                        list
                    }
                },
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
                if (parcel.readInt() == 0) null else ClassAndStudyRoomInfo.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList())

        // Writes in the exact sequence the reading constructor consumes. Strings and primitives go
        // bare and Booleans as 1 or 0. Untyped lists go as flag, count and writeValue elements,
        // string lists through writeStringList, and studyRoomInfo behind a presence flag.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(classId)
            parcel.writeString(className)
            // classType is a non-null Int, so no flag is needed; the reader pulls it back with a
            // plain readInt.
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
            // A non-null Boolean takes a single int here, unlike the two-int nullable Booleans in
            // the other classes.
            parcel.writeInt(if (shouldMail) 1 else 0)
            parcel.writeString(classCount)
            parcel.writeString(passedCount)
            parcel.writeString(tutorPictureUrl)
            parcel.writeString(classCouponFacePrice)
            parcel.writeInt(couponPrice)
            // Doubles are written as 8-byte values and read with readDouble at the same position.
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
            // The list type is List<*>, so elements cannot go through a typed writer; writeValue
            // stores a type tag with each element. An element type Parcel does not support makes
            // writeValue throw a RuntimeException.
            val teachers = this.teachers
            if (teachers == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(teachers.size)
                teachers.forEach {
                    parcel.writeValue(it)
                }
            }
            val classExpenseDetails = this.classExpenseDetails
            if (classExpenseDetails == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(classExpenseDetails.size)
                classExpenseDetails.forEach {
                    parcel.writeValue(it)
                }
            }
            val coupons = this.coupons
            if (coupons == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(coupons.size)
                coupons.forEach {
                    parcel.writeValue(it)
                }
            }
            val stages = this.stages
            if (stages == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(stages.size)
                stages.forEach {
                    parcel.writeValue(it)
                }
            }
            val promotions = this.promotions
            if (promotions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(promotions.size)
                promotions.forEach {
                    parcel.writeValue(it)
                }
            }
            // is_given follows directly after the promotions elements, matching the plain readInt
            // after the last list in the constructor.
            parcel.writeInt(is_given)
            parcel.writeInt(if (usedCoupon) 1 else 0)
            parcel.writeString(couponActualPrice)
            parcel.writeString(showCouponMsg)
            parcel.writeString(actualCouponValue)
            parcel.writeString(buyType)
            // couponSelectedButton is typed Any?, so it goes through writeValue, which also
            // handles null, and comes back via readValue with no extra flag.
            parcel.writeValue(couponSelectedButton)
            parcel.writeString(isAllCourse)
            // writeStringList records a length before the strings, and records a null list in a
            // way that makes createStringArrayList return null on the reading side.
            parcel.writeStringList(stockId)
            parcel.writeString(bookStockId)
            parcel.writeString(goodsType)
            parcel.writeInt(if (onlyBookFlag) 1 else 0)
            parcel.writeString(tagId)
            parcel.writeString(tagName)
            parcel.writeString(cst_class_time)
            parcel.writeString(scholarshipPrice)
            // stageType defaults to -1 and is written as is, so -1 round-trips like any other
            // value.
            parcel.writeInt(stageType)
            parcel.writeString(price)
            parcel.writeString(classCapacityLabelName)
            parcel.writeString(classCapacityTypeName)
            parcel.writeString(cstClassTime)
            parcel.writeString(classCountAndScheduleTimesText)
            parcel.writeString(classModelLevelName)
            parcel.writeString(starNum)
            // The flag lets a null studyRoomInfo be skipped; when it is present, its own
            // writeToParcel fills the bytes that ClassAndStudyRoomInfo.CREATOR reads back.
            val studyRoomInfo = this.studyRoomInfo
            if (studyRoomInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                studyRoomInfo.writeToParcel(parcel, flags)
            }
            // This is the last value in the record and is read by the constructor's final
            // createStringArrayList, so any new field goes after both.
            parcel.writeStringList(welfareNameList)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Used by the PromotGroupsItem reader for each class in its list.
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
     * Contract signing info. It has no Parcel constructor; the reading code sits directly in
     * CREATOR.createFromParcel.
     */
    class ContractItem(

		@SerializedName("needSignContract")
		var needSignContract: String? = null,

		@SerializedName("contractUrl")
		var contractUrl: String? = null,

		@SerializedName("state")
		var state: Int? = null
	) : Parcelable {
        /**
         * Two bare strings, then state behind the 0 or 1 presence flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(needSignContract)
            parcel.writeString(contractUrl)
            val state = this.state
            if (state == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(state)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ContractItem> {
            override fun createFromParcel(parcel: Parcel): ContractItem {
                // Reads the two strings and the flagged state in write order. A state written as
                // int 1, 3 reads back as 3, while a lone 0 gives null.
                return ContractItem(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ContractItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One line of the expense breakdown. type selects the kind of reduction per its documented
     * codes, and the two detail lists hold the promotion and coupon entries behind it.
     */
    class ExpenseDetailsItem(

		@SerializedName("name")
		var name: String? = null,

		@SerializedName("isPositive")
		var positive: Boolean? = null,

		@SerializedName("price")
		var price: Int? = null,

		/**
		 * 等于1：折扣价格
		 * 等于2：第二单减免优惠：
		 * 等于3：减免 课增特惠
		 * 等于4：减免 满赠优惠
		 * 等于5：减免 老带新优惠
		 * 等于10：减免 学习包优惠
		 * 等于11：减免 优惠券优惠
		 */
		@SerializedName("type")
		var type: Int = 0,
		@SerializedName("promotion_details")
		var promotionDetails: ArrayList<PromotionInfo>? = null,
		@SerializedName("coupon_details")
		var couponDetails: ArrayList<CouponInfo>? = null
	) : Parcelable {

        /**
         * Reads name, a flagged Boolean, a flagged price, the always-present type, then two
         * flagged and counted lists, in that order.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // Each PromotionInfo consumes one marker int, so a count of 3 reads exactly
                    // three more ints here.
                    val promotionInfoList = ArrayList<PromotionInfo>()
                    repeat(parcel.readInt()) {
                        promotionInfoList.add(PromotionInfo.CREATOR.createFromParcel(parcel))
                    }
                    promotionInfoList
                },
                if (parcel.readInt() == 0) null else {
                    // Coupon details are read the same way, each element taking one marker int.
                    val couponInfoList = ArrayList<CouponInfo>()
                    repeat(parcel.readInt()) {
                        couponInfoList.add(CouponInfo.CREATOR.createFromParcel(parcel))
                    }
                    couponInfoList
                }

        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            // positive is null-flagged: absent writes 0, true writes 1, 1, and false writes 1, 0.
            val positive = this.positive
            if (positive == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (positive) 1 else 0)
            }
            val price = this.price
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(price)
            }
            // type is non-null with a default of 0, so it is written without a flag.
            parcel.writeInt(type)
            val promotionDetails = this.promotionDetails
            if (promotionDetails == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Each promotion element writes only its marker int, so a present list occupies 2
                // + size ints in total: flag, count and one int per entry.
                parcel.writeInt(promotionDetails.size)
                promotionDetails.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            val couponDetails = this.couponDetails
            if (couponDetails == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Same layout as promotionDetails: flag, count, then one marker int per
                // CouponInfo.
                parcel.writeInt(couponDetails.size)
                couponDetails.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Used by the outer bean's reader for each entry of expenseDetails.
         */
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
     * A styled text segment of the refund notice: the text, optional font and blod ints, a color
     * string and a link.
     */
    class RefundInfoItem(

		@SerializedName("text")
		var text: String? = null,

		@SerializedName("font")
		var font: Int? = null,

		@SerializedName("color")
		var color: String? = null,

		@SerializedName("blod")
		var blod: Int? = null,

        @SerializedName("link")
        var link: String? = null
	) : Parcelable {
		/**
		 * Reads text, flagged font, color, flagged blod and link in write order; a font of 14
		 * travels as 1, 14.
		 */
		constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()) {
		}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(text)
			// font and blod are nullable Ints, each preceded by the 0 or 1 presence flag.
			val font = this.font
			if (font == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(font)
			}
			parcel.writeString(color)
			val blod = this.blod
			if (blod == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(blod)
			}
			// link is written last and read last, so new fields go after it on both sides.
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
     * Promotion detail inside an ExpenseDetailsItem, populated by Gson through its property
     * annotations. price has no annotation, so Gson maps it from the JSON key of the same name.
     */
    class PromotionInfo() : Parcelable {
            /**
             * 促销ID
             */
            @SerializedName(value = "promotion_id")
            var promotionId: String? = null
            /**
             * 促销活动名称
             */
            @SerializedName(value = "promotion_name")
            var promotionName: String? = null
            /**
             * 促销类型
             */
            @SerializedName(value = "promotion_type")
            var promotionType: String? = null
            /**
             * 促销类型图标
             */
            @SerializedName(value = "promotion_type_image")
            var promotionTypeImage: String? = null
            /**
             * 促销类型名称
             */
            @SerializedName(value = "promotion_type_name")
            var promotionTypeName: String? = null
            /**
             * 减免价格
             */
            var price: String? = null
            /**
             * 该款项优惠的提示文案，例如：首付款打8折,尾款打4折
             */
            @SerializedName(value = "extend_remind_text")
            var extendRemindText: String? = null
            /**
             * 优惠课程明细
             */
            @SerializedName(value = "class_list")
            var classList: List<ClassInfo>? = null
            /**
             * 是否展示提示文案
             */
            @SerializedName(value = "show_extend_remind_text")
            var showExtendRemindText: Boolean = false

        // only a marker value is parcelled; the fields are not restored
        constructor(parcel: Parcel) : this() {
            // Consumes the one int writeToParcel emits, which keeps the enclosing
            // ExpenseDetailsItem reader aligned with the next element or field.
            parcel.readInt()
        }

        /**
         * String fields are wrapped in single quotes, while classList and showExtendRemindText are
         * not. A null string prints as null inside the quotes, and classList prints through each
         * ClassInfo.toString.
         */
        override fun toString(): String {
            return "PromotionInfo{" +
                    "promotionId='" + promotionId + '\''.toString() +
                    ", promotionName='" + promotionName + '\''.toString() +
                    ", promotionType='" + promotionType + '\''.toString() +
                    ", promotionTypeImage='" + promotionTypeImage + '\''.toString() +
                    ", promotionTypeName='" + promotionTypeName + '\''.toString() +
                    ", price='" + price + '\''.toString() +
                    ", extendRemindText='" + extendRemindText + '\''.toString() +
                    ", classList=" + classList +
                    ", showExtendRemindText=" + showExtendRemindText +
                    '}'.toString()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes exactly one int; the reading constructor must read exactly one to stay in step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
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
     * Per-class detail under a PromotionInfo. price carries no annotation, so Gson maps it by its
     * own name.
     */
    class ClassInfo() : Parcelable {
            /**
             * 班级ID
             */
            @SerializedName(value = "class_id")
            var classId: String? = null
            /**
             * 班级名称
             */
            @SerializedName(value = "class_name")
            var className: String? = null
            /**
             * 班级费用
             */
            var price: Int = 0
            /**
             * 该款项的提示文案
             */
            @SerializedName(value = "extend_remind_text")
            var extendRemindText: String? = null

        // only a marker value is parcelled; the fields are not restored
        constructor(parcel: Parcel) : this() {
            // Reads back the single marker int so the parent's loop stays aligned.
            parcel.readInt()
        }

        /**
         * Prints classId, className and price; price is unquoted because it is an Int.
         */
        override fun toString(): String {
            return "ClassInfo{" +
                    "classId='" + classId + '\''.toString() +
                    ", className='" + className + '\''.toString() +
                    ", price=" + price +
                    '}'.toString()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * One int per ClassInfo, matching the single readInt in its Parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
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
     * Coupon total for one class inside an ExpenseDetailsItem, with the individual coupons in
     * couponList. price has no annotation and maps by name.
     */
    class CouponInfo() : Parcelable {
            /**
             * 班级ID
             */
            @SerializedName(value = "class_id")
            var classId: String? = null
            /**
             * 班级名称
             */
            @SerializedName(value = "class_name")
            var className: String? = null
            /**
             * 优惠券优惠总金额
             */
            var price: String? = null
            /**
             * 优惠券列表
             */
            @SerializedName(value = "coupon_list")
            var couponList: List<Coupon>? = null

        // only a marker value is parcelled; the fields are not restored
        constructor(parcel: Parcel) : this() {
            // Consumes the marker int so the next CouponInfo in the parent's loop starts at the
            // right position.
            parcel.readInt()
        }

        /**
         * couponList prints through List.toString, which calls Coupon.toString on each entry.
         */
        override fun toString(): String {
            return "CouponInfo{" +
                    "classId='" + classId + '\''.toString() +
                    ", className='" + className + '\''.toString() +
                    ", price='" + price + '\''.toString() +
                    ", couponList=" + couponList +
                    '}'.toString()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Single marker int, read by the one readInt in the Parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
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
     * One coupon applied inside a CouponInfo. price and quantity have no annotation, so Gson
     * matches them by property name.
     */
    class Coupon() : Parcelable {
            /**
             * 减免价格
             */
            var price: String? = null
            /**
             * 优惠券名称
             */
            @SerializedName(value = "coupon_name")
            var couponName: String? = null
            /**
             * 优惠券类型：
             * 1    年级优惠券
             */
            @SerializedName(value = "coupon_type")
            var couponType: Int = 0
            /**
             * 优惠券数量
             */
            var quantity: Int = 0
            /**
             * 优惠券类型名称
             */
            @SerializedName(value = "coupon_type_name")
            var couponTypeName: String? = null
            /**
             * 优惠说明
             */
            @SerializedName(value = "extend_remind_text")
            var extendRemindText: String? = null
            /**
             * 是否展示提示文案
             */
            @SerializedName(value = "show_extend_remind_text")
            var showExtendRemindText: Boolean = false

        // only a marker value is parcelled; the fields are not restored
        constructor(parcel: Parcel) : this() {
            // Reads the marker int written by writeToParcel.
            parcel.readInt()
        }

        /**
         * Int and Boolean fields print without quotes; strings print in single quotes, showing
         * null for unset values.
         */
        override fun toString(): String {
            return "Coupon{" +
                    "price='" + price + '\''.toString() +
                    ", couponName='" + couponName + '\''.toString() +
                    ", couponType=" + couponType +
                    ", quantity=" + quantity +
                    ", couponTypeName='" + couponTypeName + '\''.toString() +
                    ", extendRemindText='" + extendRemindText + '\''.toString() +
                    ", showExtendRemindText=" + showExtendRemindText +
                    '}'.toString()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the one int that the Parcel constructor consumes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel): Coupon {
                return Coupon(parcel)
            }

            /**
             * Array factory for Parcel's typed-array reads; slots start as null.
             */
            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }
    }
}

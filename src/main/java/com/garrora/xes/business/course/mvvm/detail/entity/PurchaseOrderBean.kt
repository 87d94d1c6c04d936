/*
 * Models a purchase order as one Parcelable tree so it can travel in an Intent or Bundle as a
 * single value. The order holds tokens, status, timestamps, prices, an address, goods with their
 * promotions and coupons, promotion links and an expense breakdown. @Parcelize generates the
 * parcel code, so every nested bean must itself be Parcelable. Fields marked @RawValue are written
 * with Parcel.writeValue, so they only round-trip if the value at runtime is a type Parcel
 * supports.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A plain class rather than a data class, so equality is by identity and there is no copy(). Every
 * parameter has a default, so an empty instance can be built. Time fields default to 0 when
 * absent, and prices are kept as strings, so callers must parse them before doing any arithmetic.
 */
@Parcelize
class PurchaseOrderBean(
        var payToken: String? = null,
        var orderToken: String? = null,
        var orderNo: String? = null,
        var studentUid: String? = null,
        var orderType: String? = null,
        var deleted: String? = null,
        var payStatus: String? = null,
        var orderCreateTime: Long = 0,
        var createTime: Long = 0,
        var expireTime: Long = 0,
        var systemCurrentTimeMillis: Long = 0,
        var originalPrice: String? = null,
        var shouldPrice: String? = null,
        var actualPrice: String? = null,
        var payTime: String? = null,
        var teamId: String? = null,
        var orderAddress: CreateOrderResult.OrderAddressBean? = null,
        var goodsArray: List<GoodsArrayBean?>? = null,
        var goodsPromotionRelationArray: List<GoodsPromotionRelationArrayBean?>? = null,
        var expenseDetails: List<PayDetailBean?>? = null,
        var refundInfo: String? = null,
        var code: @RawValue Any? = null,
        var msg: @RawValue Any? = null,
        var diagnoseCode: @RawValue Any? = null,
        var diagnoseMsg: @RawValue Any? = null,
        var diagnoseLevel: @RawValue Any? = null,
        var diagnoseFlag: String? = null,
        var diagnoseUrl: String? = null,
        var diagnoseTitle: String? = null,
        var diagnoseContent: String? = null,
        var sourceCode: @RawValue Any? = null,
        var exchangeShowTitle: String? = null
) : Parcelable {

    /**
     * One purchased item with its class, stage and teacher details. Its promotion and coupon
     * lists, and the items inside them, may all be null. xesclassType falls back to 0 and
     * shouldMail to false when no value is set.
     */
    @Parcelize
    data class GoodsArrayBean(
            var orderGoodsId: String? = null,
            var goodsType: String? = null,
            var stockId: String? = null,
            var originalPrice: String? = null,
            var shouldPrice: String? = null,
            var actualPrice: String? = null,
            var payStatus: String? = null,
            var deleted: String? = null,
            var xesclassId: String? = null,
            var registId: String? = null,
            var plusCount: String? = null,
            var xesclassName: String? = null,
            var xesclassStartDate: String? = null,
            var xesclassEndDate: String? = null,
            var xesclassType: Int = 0,
            var tutorId: String? = null,
            var tutorName: String? = null,
            var teacherIds: String? = null,
            var teacherName: String? = null,
            var xesclassStageId: String? = null,
            var registStageId: String? = null,
            var stageNum: String? = null,
            var stageName: String? = null,
            var stageStartCount: String? = null,
            var stageEndCount: String? = null,
            var stageStartTime: String? = null,
            var stageEndTime: String? = null,
            var startPosition: String? = null,
            var endPosition: String? = null,
            var shouldMail: Boolean = false,
            var xesClassTime: String? = null,
            var stageStartTimeStr: String? = null,
            var stageEndTimeStr: String? = null,
            var promotionArray: List<PromotionArrayBean?>? = null,
            var couponArray: List<CouponArrayBean?>? = null,
            var tagId: String? = null,
            var tagName: String? = null
    ) : Parcelable

    /**
     * Coupon applied to a goods item; definitionPrice and actualPrice are both strings, as
     * elsewhere in the order.
     */
    @Parcelize
    data class CouponArrayBean(
            var couponId: String? = null,
            var couponNo: String? = null,
            var couponType: String? = null,
            var definitionPrice: String? = null,
            var actualPrice: String? = null
    ) : Parcelable

    /**
     * Promotion applied to a goods item; discount and prices are unparsed strings.
     */
    @Parcelize
    data class PromotionArrayBean(
            var promotionId: String? = null,
            var promotionType: String? = null,
            var promotionTypeName: String? = null,
            var promotionName: String? = null,
            var discount: String? = null,
            var definitionPrice: String? = null,
            var actualPrice: String? = null
    ) : Parcelable

    /**
     * Links a promotion to goods. orderGoodsIdArray is a single String despite its name, so
     * splitting it into ids is up to the reader.
     */
    @Parcelize
    data class GoodsPromotionRelationArrayBean(
            var orderGoodsIdArray: String? = null,
            var promotionId: String? = null
    ) : Parcelable

    //金额明细
    @Parcelize
    data class PayDetailBean(
            var name: String? = null,//名称
            var price: Float = 0f,//价格
            var positive: Boolean = false
    ) : Parcelable
}

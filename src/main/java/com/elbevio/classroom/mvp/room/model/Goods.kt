/*
 * Holds one order line item as read from JSON through Gson, combining the order and payment fields
 * with the class it buys, the tutor and teachers, the stage within that class, venue and area
 * details, and promotion data. The type has no behaviour of its own: callers read its fields, and
 * being a data class it compares, hashes and copies by every constructor property. Each
 * @SerializedName pins the JSON key to the property, so renaming a Kotlin property does not change
 * what is read or written.
 */
package com.elbevio.classroom.mvp.room.model

import com.google.gson.annotations.SerializedName

/**
 * The defaults of null and an empty list take effect only when this class is built from Kotlin
 * code. Gson normally creates the object without calling this constructor, and a key missing from
 * the JSON then leaves its field at the JVM default (null, 0 or false), even for the non-null
 * String properties. The six properties typed Any? carry whatever shape Gson gives their JSON
 * values, such as a map, list, string or number. Prices are Doubles, and the start and end dates
 * and stage times are Longs, each alongside its own string or name field.
 */
data class Goods(
        @SerializedName("orderNo")
        val orderNo: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("orderGoodsId")
        val orderGoodsId: String,
        @SerializedName("goodsType")
        val goodsType: Int,
        @SerializedName("stockId")
        val stockId: String,
        @SerializedName("originalPrice")
        val originalPrice: Double,
        @SerializedName("shouldPrice")
        val shouldPrice: Double,
        @SerializedName("actualPrice")
        val actualPrice: Double,
        @SerializedName("payStatus")
        val payStatus: Int,
        @SerializedName("deleted")
        val deleted: Int,
        @SerializedName("xesclassId")
        val xesclassId: String,
        @SerializedName("registId")
        val registId: String,
        @SerializedName("renewalPromotionClassRuleId")
        val renewalPromotionClassRuleId: Any? = null,
        @SerializedName("renewalPromotionVoucherId")
        val renewalPromotionVoucherId: Any? = null,
        @SerializedName("refundStatus")
        val refundStatus: String,
        @SerializedName("plusCount")
        val plusCount: Int,
        @SerializedName("xesclassName")
        val xesclassName: String,
        @SerializedName("xesClassTime")
        val xesClassTime: String,
        @SerializedName("xesclassStartDate")
        val xesclassStartDate: Long,
        @SerializedName("xesclassEndDate")
        val xesclassEndDate: Long,
        @SerializedName("xesclassType")
        val xesclassType: Int,
        @SerializedName("tutorId")
        val tutorId: String,
        @SerializedName("tutorName")
        val tutorName: String,
        @SerializedName("teacherIds")
        val teacherIds: String,
        @SerializedName("teacherName")
        val teacherName: String,
        @SerializedName("xesclassStageId")
        val xesclassStageId: String,
        @SerializedName("registStageId")
        val registStageId: String,
        @SerializedName("stageNum")
        val stageNum: Int,
        @SerializedName("stageName")
        val stageName: String,
        @SerializedName("stageStartCount")
        val stageStartCount: Int,
        @SerializedName("stageEndCount")
        val stageEndCount: Int,
        @SerializedName("stageStartTime")
        val stageStartTime: Long,
        @SerializedName("stageStartTimeStr")
        val stageStartTimeStr: String,
        @SerializedName("stageEndTime")
        val stageEndTime: Long,
        @SerializedName("stageEndTimeStr")
        val stageEndTimeStr: String,
        @SerializedName("startPosition")
        val startPosition: Int,
        @SerializedName("endPosition")
        val endPosition: Int,
        @SerializedName("promotionArray")
        val promotionArray: Any? = null,
        @SerializedName("couponArray")
        val couponArray: List<Any> = listOf(),
        @SerializedName("shouldMail")
        val shouldMail: Boolean,
        @SerializedName("classTimeNames")
        val classTimeNames: String,
        @SerializedName("classDateName")
        val classDateName: String,
        @SerializedName("venueName")
        val venueName: String,
        @SerializedName("areaName")
        val areaName: String,
        @SerializedName("servicecenterName")
        val servicecenterName: String,
        @SerializedName("venueId")
        val venueId: String,
        @SerializedName("classCount")
        val classCount: Int,
        @SerializedName("areaCode")
        val areaCode: String,
        @SerializedName("studyRoomInfo")
        val studyRoomInfo: Any? = null,
        @SerializedName("seasonId")
        val seasonId: Any? = null,
        @SerializedName("productType")
        val productType: Any? = null,
        @SerializedName("tagId")
        val tagId: Any? = null,
        @SerializedName("tagName")
        val tagName: Any? = null,
        @SerializedName("xesclassBizType")
        val xesclassBizType: Int,
        @SerializedName("xesclassCapacityLabel")
        val xesclassCapacityLabel: Int
)

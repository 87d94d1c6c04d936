/*
 * Holds one purchase order as Gson reads it from JSON. Each @SerializedName key equals its
 * property name, so renaming a property in Kotlin leaves the JSON key unchanged. Fields typed Any?
 * take whatever JSON value appears there, which Gson turns into its generic types such as maps,
 * lists, strings, doubles or booleans.
 */
package com.elbevio.classroom.mvp.room.model

import com.google.gson.annotations.SerializedName

/**
 * Several parameters have no default, so the class has no no-argument constructor. Gson then
 * builds instances without running the constructor, and defaults such as the empty ip apply only
 * when Kotlin code constructs the object.
 */
data class ExperiencePurchaseOrderBean(
    @SerializedName("refundInfo")
    val refundInfo: Any? = null,
    @SerializedName("ip")
    val ip: String = "",
    @SerializedName("payToken")
    val payToken: Any? = null,
    @SerializedName("orderToken")
    val orderToken: Any? = null,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("studentUid")
    val studentUid: String,
    @SerializedName("teamId")
    val teamId: Any? = null,
    @SerializedName("orderType")
    val orderType: Int,
    @SerializedName("deleted")
    val deleted: Int,
    @SerializedName("payStatus")
    val payStatus: Int,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("expireTime")
    val expireTime: Int,
    @SerializedName("systemCurrentTimeMillis")
    val systemCurrentTimeMillis: Long,
    @SerializedName("originalPrice")
    val originalPrice: Double,
    @SerializedName("shouldPrice")
    val shouldPrice: Double,
    @SerializedName("actualPrice")
    val actualPrice: Double,
    @SerializedName("payTime")
    val payTime: Long,
    @SerializedName("orderAddress")
    val orderAddress: Any? = null,
    @SerializedName("goodsArray")
    val goodsArray: List<Goods>,
    @SerializedName("goodsPromotionRelationArray")
    val goodsPromotionRelationArray: Any? = null,
    @SerializedName("expenseDetails")
    val expenseDetails: Any? = null,
    @SerializedName("operateStatus")
    val operateStatus: String,
    @SerializedName("operateMessage")
    val operateMessage: String
)

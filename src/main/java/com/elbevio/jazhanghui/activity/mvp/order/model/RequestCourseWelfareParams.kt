/*
 * Serializable request parameters for course welfare; isFromCartList has no default, so every
 * caller must pass it.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model

import java.io.Serializable

data class RequestCourseWelfareParams(
    var classId: String? = null,
    var welfareNameList: String? = null,
    //促销明细id列表
    var promotionDetailIds: String? = null,
    var isFromCartList: Boolean, // 是否来自购物车
    var stageNums: MutableList<String>? = null // 期数列表
) : Serializable

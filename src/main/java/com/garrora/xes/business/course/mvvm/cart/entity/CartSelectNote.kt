/*
 * Holds the selection state the cart keeps for one class: its id and name, allowed installment
 * counts, installment style, chosen coupon and an all-selected marker. It is a plain mutable
 * holder with no logic.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

class CartSelectNote {

    /**
     * 记录该班级id
     */
    var classid: String = ""

    var className: String? = null

    /**
     * 记录该班级可选中的分期个数
     */
    var stageNum: MutableList<Int>? = mutableListOf()

    var stockId: String? = null//筛选项的获取班级详情用的stockid

    /**
     * 记录该班级分期类型
     */
    var stagingStyle: CartOrderListItemBean.StagingStyle = CartOrderListItemBean.StagingStyle.STYLE_SPLIT_DISABLE
    /**
     * 记录该班级优惠券
     */
    var coupon: CartOrderListItemBean.CouponItem? = null

    /**
     * 记录该班级是否全选
     */
    var isAllCourse: Int? = null
}

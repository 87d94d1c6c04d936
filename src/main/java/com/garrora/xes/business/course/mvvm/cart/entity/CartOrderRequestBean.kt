/*
 * A Serializable order-request holder that carries a tab type and an extension field.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import java.io.Serializable

/**
 * 订单请求类
 */
class CartOrderRequestBean: Serializable {

    var tabType : String? = null//商品栏目类型
    var extInfo : String? = null//扩展字段
}

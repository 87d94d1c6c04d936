/*
 * Holds one process-wide mutable flag, isControlByUser, which starts as false.
 */
package com.elbevio.business.constant

/**
 * 定单优惠券常量
 **/

class OrderCouponConstant {

    companion object {
        var isControlByUser: Boolean = false
    }
}

/*
 * Lists string codes for where the user entered a flow, such as the home page, cart, order states
 * or learning pages. The codes are strings, not ints.
 */
package com.garrora.xes.app.common.ktx.constant

object SceneSource {
    /**
     * Coupon-list code, kept well outside the numbered 1 to 7 sequence below.
     */
    const val CUSTOM_SCENE_SOURCE_COUPON_LIST = "1000"
    /**
     * 首页默认进入
     */
    const val SCENE_SOURCE_HOME_DEFAULT = "1"

    /**
     * 首页悬浮窗进入
     */
    const val SCENE_SOURCE_HOME_NATION = "7"

    /**
     * 购物车
     */
    const val SCENE_SOURCE_ORDER_COURSE_CART = "2"

    /**
     * 待付款
     */
    const val SCENE_SOURCE_ORDER_NOT_PAY = "3"

    /**
     * 已付款
     */
    const val SCENE_SOURCE_ORDER_YES_PAY = "4"

    /**
     * 跨课
     */
    const val SCENE_SOURCE_LEARN_CROSS_COURSE = "5"

    /**
     * 凑人数
     */
    const val SCENE_SOURCE_LEARN_FELLOW_NUM = "6"

    /**
     * default
     */
    const val SCENE_SOURCE_NONE = ""
}

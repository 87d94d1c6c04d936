/*
 * Page-name labels for list, search, transfer and adjustment pages, plus the two event-type values
 * view and click, used for tracking events.
 */
package com.garrora.xes.app.common.ktx.constant

object EventConstant {

    //页面name
    const val STATE_PAGE_NAME = "课态优先-班级列表"
    const val DIFF_PAGE_NAME = "难度优先-班级列表"
    const val DISCOUNT_PAGE_NAME = "优惠列表页"
    const val SEARCH_PAGE_NAME = "搜索召回结果页"
    const val TRANSFER_CLASS_PAGE_NAME = "转班-选择新班级页"
    const val ADJUST_TARGET_COURSE = "调课-选择新讲次页"

    //埋点类型
    const val EVENT_TYPE_VIEW = "view"
    const val EVENT_TYPE_CLICK = "click"
}

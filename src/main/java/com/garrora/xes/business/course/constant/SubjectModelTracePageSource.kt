/*
 * Gives each page that renders subject-based modules its own string code from 1 to 9. Rendering
 * traces use this code to tell those pages apart.
 */
package com.garrora.xes.business.course.constant

/**
 * 各个业务模块subject化后精确展示模块渲染追踪需要
 * 注意：个修招生页隐藏学科不用传此参数
 */
object SubjectModelTracePageSource {

    const val TRACE_PAGE_SOURCE_HOME = "1"                  //素质首页
    const val TRACE_PAGE_SOURCE_NATION_HOME = "2"           //国家课程故
    const val TRACE_PAGE_SOURCE_COURSE_CART = "3"           //课程购物车
    const val TRACE_PAGE_SOURCE_NOT_PAY = "4"               //待付款
    const val TRACE_PAGE_SOURCE_YES_PAY = "5"               //已付款
    /**
     * Covers the follow-class view of the paid page, apart from plain paid.
     */
    const val TRACE_PAGE_SOURCE_FOLLOW_CLASS = "6"          //已付款/跟班
    const val TRACE_PAGE_SOURCE_CROSS = "7"                 //组群/跨校
    const val TRACE_PAGE_SOURCE_COUPON = "8"                //优惠券落地页
    const val TRACE_PAGE_SOURCE_XUEQING_PINGGU = "9"        //学情评估
}

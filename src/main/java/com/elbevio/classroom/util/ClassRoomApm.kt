package com.elbevio.classroom.util

import com.garrora.xes.xesapm.TalApm

/**
 * 学习页面的性能上报：页面（或弹窗）从开始到展示的耗时。
 * Keys chosen: the tree names no keys for this report; they follow the real-time logs beside it
 * ("page", "error", ...).
 */
object ClassRoomApm {

    enum class PageType {
        ACTIVITY, FRAGMENT, DIALOG
    }

    /**
     * @param pageType 页面类型
     * @param pageName 页面类名
     * @param duration 耗时（毫秒）
     * @param isFirst 是否首次打开
     * @param isSuccess 数据是否请求成功
     */
    @JvmStatic
    fun reportRoomApm(pageType: PageType, pageName: String, duration: Long, isFirst: Boolean, isSuccess: Boolean) {
        TalApm.reportRealTimeLog(
            mapOf(
                "page" to pageName,
                "pageType" to pageType.name,
                "duration" to duration,
                "isFirst" to isFirst,
                "isSuccess" to isSuccess
            )
        )
    }
}

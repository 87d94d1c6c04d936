package com.tormetra.lele.basic_business.online.notice.utils

import com.tormetra.lele.lib_base.business.utility.LogUtil

/** Log lines of the notice (task queue and animation) module. */
object LogHelper {
    @JvmStatic
    fun i(tag: String, msg: String) {
        LogUtil.i(tag, msg)
    }
}

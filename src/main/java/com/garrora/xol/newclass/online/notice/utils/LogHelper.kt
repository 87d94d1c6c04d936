package com.garrora.xol.newclass.online.notice.utils

import com.garrora.xol.base.business.utility.LogUtil

/** Log lines of the notice (task queue and animation) module. */
object LogHelper {
    @JvmStatic
    fun i(tag: String, msg: String) {
        LogUtil.i(tag) { msg }
    }
}

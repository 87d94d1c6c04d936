/*
 * Converts dp values to pixels using the application's screen density.
 */
package com.garrora.xol.newclass.online.utility

import com.garrora.xol.base.business.OnlineApplication

/**
 * @授课：屏幕相关工具类
 */
object ScreenUtils {

    fun dp2px(dpValue: Float) : Int{
        val scale = OnlineApplication.APPLICATION.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds the result: 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28.
        return (dpValue * scale + 0.5f).toInt()
    }
}

package com.elbevio.jazhanghui.activity.performance.funs

import android.app.Application

/**
 * Description：基础
 **/
interface IPerformanceBaseManager {

    /**
     * 初始化
     */
    fun doInit(application: Application, isDebug: Boolean)

}

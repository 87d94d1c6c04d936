/*
 * Decides which collectors run and keeps one collector per collection type. initAnalytics hands
 * the work to a one-time task, which first computes the enabled bit mask from configuration and
 * saved runtime settings and then creates the collectors. Each collector is created once, switched
 * on or off by its bit, and stored in the shared map. Other code reads the same mask through
 * isEnableAnalytics and fetches collectors through getAnalytics.
 */
package com.garrora.xes.xesapm.analytics

import com.garrora.xes.xesapm.ApmInstance
import com.garrora.xes.xesapm.analytics.base.AnalyticsType
import com.garrora.xes.xesapm.analytics.base.BaseAnalytics
import com.garrora.xes.xesapm.task.OneTimeTaskRunnable
import com.garrora.xes.xesapm.task.TaskHelper
import com.garrora.xes.xesapm.utils.RuntimeSettings

object AnalyticsManager {

    /**
     * Bit mask of enabled types, tested against each AnalyticsType.value with a bitwise and. It
     * stays 0 until the init task has run, so every type reads as disabled before then.
     */
    @JvmField
    internal var analyticsValue: Long = 0

    //采集器单例
    private val analytics = HashMap<AnalyticsType, BaseAnalytics>()

    fun initAnalytics() {

        TaskHelper.exec(object : OneTimeTaskRunnable() {
            override fun run() {
                // The mask must be set before enableAnalytics, since each collector's on/off flag
                // is read from it.
                analyticsValue = getAnalyticsValue()
                enableAnalytics()
            }
        })
    }

    /**
     * 开启采集
     */
    internal fun enableAnalytics() {
        //采集类型与对应的具体采集器
        val analyticsMapToInstanceFun = hashMapOf<AnalyticsType, () -> BaseAnalytics>(
                AnalyticsType.CRASH to { CrashAnalytics() }
        )
        // For example, with mask 0b0101 and a type value of 0b0100 the and gives 0b0100, so that
        // collector is enabled.
        analyticsMapToInstanceFun.forEach {
            //初始化采集器
            initAnalytics((analyticsValue and it.key.value) > 0, it.key, it.value)
        }
    }

    /**
     * 关闭采集
     */
    @Synchronized
    private fun disableAnalytics() {
        analytics.forEach {
            it.value.enable(false)
        }
    }

    @Synchronized
    private fun initAnalytics(enable: Boolean, type: AnalyticsType, instanceFun: () -> BaseAnalytics) {
        //采集器已创建则不重复创建
        if (null != analytics[type]) {
            // A repeated call keeps the existing instance, so a later change to the mask does not
            // switch it on or off.
            return
        }

        instanceFun().apply {
            //开启采集 或 关闭采集
            enable(enable)
            // Disabled collectors are stored too, so getAnalytics still returns them.
            analytics[type] = this
        }
    }

    /**
     * 类型，是否开启该采集项
     */
    fun isEnableAnalytics(type: AnalyticsType): Boolean {
        return (analyticsValue and type.value) > 0
    }

    /**
     * 根据采集类型获取对应的采集器实例
     */
    fun getAnalytics(type: AnalyticsType?): BaseAnalytics? {
        if (null == type) return null
        return analytics[type]
    }

    /**
     * 获取当前APM采集服务开启的采集项
     */
    internal fun getAnalyticsValue(): Long {
        // Local configuration is the fallback, and a remote choice overrides it. Bits in
        // forceClosedAnalytics are then cleared, e.g. result 0b111 with forced 0b010 gives 0b101.
        var result = ApmInstance.configuration.localAnalytics
        var remote = ApmInstance.configuration.remoteAnalytics
        //优先使用配置中的远端采集项，其次使用运行时保存的远端采集项
        if (remote != AnalyticsType.ALL.value) {
            result = remote
        } else {
            remote = RuntimeSettings.apmRemoteAnalytics
            if (remote != AnalyticsType.ALL.value) {
                result = remote
            }
        }

        //与配置中手动关闭的采集，return采集项的开关状态
        return result and ApmInstance.configuration.forceClosedAnalytics.inv()
    }

}

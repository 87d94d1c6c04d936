/*
 * Single process-wide entry point for performance and crash monitoring. doInit runs at most once,
 * and only after the safety policy is agreed. It starts the APM manager, then requests a remote
 * config whose SentryConfigSubscriber chooses Sentry, Volcano or Bugly. The user and logout calls
 * are forwarded to Bugly only when that choice has created buglyManager. Until then they do
 * nothing.
 */
package com.elbevio.jazhanghui.activity.performance

import android.app.Application

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.net.NetHelper
import com.elbevio.jazhanghui.activity.app.XesAPPComponent
import com.elbevio.jazhanghui.activity.performance.funs.IPerformanceOthersManager
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper

object PerformanceLoadManager : IPerformanceOthersManager {
    private const val LOG_TAG = "Performance"
    @Volatile
    private var isDoInit = false
    /**
     * Stays null unless SentryConfigSubscriber takes its Bugly branch, which assigns it here.
     */
    internal var buglyManager : BuglyManager? = null
    var loadType = ""
        private set


    override fun setUserCrashMessage(key: String?, value: String?) {
        // Both checks are needed: isDoInit alone can be true while the config response is still
        // pending and buglyManager is still null.
        if (buglyManager != null && isDoInit) {
            buglyManager?.apply {
                if (this is IPerformanceOthersManager) {
                    this.setUserCrashMessage(key,value)
                }
            }
        }
    }

    override fun setUserIdentifier(userIdentifier: String?) {
        if (buglyManager != null && isDoInit) {
            buglyManager?.apply {
                if (this is IPerformanceOthersManager) {
                    this.setUserIdentifier(userIdentifier)
                }
            }
        }
    }

    override fun onLogOut() {
        if (buglyManager != null && isDoInit) {
            buglyManager?.apply {
                if (this is IPerformanceOthersManager) {
                    this.onLogOut()
                }
            }
        }
    }

    override fun doInit(application: Application, isDebug: Boolean) {
        // If the policy is not yet agreed, nothing is set, so a later call after agreement can
        // still initialise.
        if (!isDoInit && XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed()) {
            // Set before the work starts, so a second call made while this one is running is
            // ignored.
            isDoInit = true
            val xesApmManager = XesApmManager()
            xesApmManager.doInit(application, isDebug)
            getSentryConfig(application, isDebug)
        }
    }

    private fun getSentryConfig(application: Application, isDebug: Boolean) {
        // The request carries the platform label "aPhone", the app version, the user's city code
        // and the stored uid.
        val disableObservable = XesAPPComponent.appComponent.retrofitHelper().getSentryConfig("aPhone", XesApplicationUtil.VERSION_NAME, XesCityUtils.getUserCity().cityCode, PreferenceUtil.getStr("uid"))
        NetHelper.getInstance().request(disableObservable,SentryConfigSubscriber(application,isDebug))
    }
}

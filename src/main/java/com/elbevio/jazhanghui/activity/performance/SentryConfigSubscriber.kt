/*
 * Decides, from the remote monitoring config response, which crash and performance tool starts. It
 * chooses Sentry when monitor is "0" and switchStatus is "1", Volcano when monitor is "1" and
 * switchStatus is "1", and Bugly for any other pair. A null payload or a failed request falls back
 * to Volcano. The "sentry_switch_status" preference records whether Sentry was chosen (true) or
 * Bugly (false). The Volcano outcomes leave it unchanged.
 */
package com.elbevio.jazhanghui.activity.performance

import android.app.Application
import android.text.TextUtils

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber
import com.elbevio.jazhanghui.activity.mvp.common.model.SentryConfigBean

class SentryConfigSubscriber(private val application: Application,
                             private val isDebug: Boolean) : NetSubscriber<BaseResponse<SentryConfigBean?>?>(null) {
    override fun onDataWithoutView(sentryConfigBeanBaseResponse: BaseResponse<SentryConfigBean?>?) {
        super.onDataWithoutView(sentryConfigBeanBaseResponse)
        val data = sentryConfigBeanBaseResponse?.data
        if (data != null) {
            val monitor = data.monitor
            val switchStatus = data.switchStatus
            val sampleRate = data.sampleRate
            val tracesSampleRate = data.tracesSampleRate
            if (TextUtils.equals(monitor, "0") && switchStatus == "1") {
                //sentry
                PreferenceUtil.put("sentry_sample_rate", sampleRate)
                PreferenceUtil.put("sentry_traces_sample_rate", tracesSampleRate)
                PreferenceUtil.put("sentry_switch_status", true)
                val sentryManager = SentryManager()
                sentryManager.doInit(application, isDebug)
            } else if (TextUtils.equals(monitor, "1") && switchStatus == "1") {
                // This branch uses the global XesApplicationUtil.DEBUG flag rather than the
                // isDebug passed to this subscriber.
                VolcanoManager.getInstance().initMonitor(XesApplicationUtil.application, XesApplicationUtil.DEBUG)
                VolcanoManager.getInstance().startMonitor()
            } else {
                // Creates Bugly only once. A repeat response reuses the existing instance but
                // calls doInit again.
                if (PerformanceLoadManager.buglyManager == null) {
                    PerformanceLoadManager.buglyManager = BuglyManager()
                }
                // For example, monitor "0" with switchStatus "0" fails both checks and lands here.
                PerformanceLoadManager.buglyManager?.doInit(application, isDebug)
                PreferenceUtil.put("sentry_switch_status", false)
            }
        } else {
            VolcanoManager.getInstance().initMonitor(XesApplicationUtil.application, XesApplicationUtil.DEBUG)
            VolcanoManager.getInstance().startMonitor()
        }
    }

    override fun onDataFailWithoutView(sentryConfigBeanBaseResponse: BaseResponse<SentryConfigBean?>?) {
        VolcanoManager.getInstance().initMonitor(XesApplicationUtil.application, XesApplicationUtil.DEBUG)
        VolcanoManager.getInstance().startMonitor()
    }
}

/*
 * Starts Sentry crash and trace reporting, using sample rates saved earlier by
 * SentryConfigSubscriber. Each event is tagged with the user's city and device values just before
 * it is sent. The three user and logout hooks are empty, so after init the user id is set only
 * from the student id, inside the before-send callback. doInit must follow the saving of
 * "sentry_sample_rate" and "sentry_traces_sample_rate". Otherwise both rates default to 0.0.
 */
package com.elbevio.jazhanghui.activity.performance

import android.app.Application

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.XesSafeSystemUtils
import com.elbevio.jazhanghui.activity.performance.funs.IPerformanceOthersManager

import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions

class SentryManager : IPerformanceOthersManager {
    companion object {
        private const val SENTRY_DSN = "https://SENTRY_PUBLIC_KEY@sentry.example/17"
    }

    override fun setUserCrashMessage(key: String?, value: String?) {
    }

    override fun setUserIdentifier(userIdentifier: String?) {
    }

    override fun onLogOut() {
    }

    override fun doInit(application: Application, isDebug: Boolean) {
        val sampleRate = PreferenceUtil.getStr("sentry_sample_rate")
        val tracesSampleRate = PreferenceUtil.getStr("sentry_traces_sample_rate")
        SentryAndroid.init(application) { options: SentryAndroidOptions ->
            options.dsn = SENTRY_DSN
            options.setDebug(isDebug)
            options.setDiagnosticLevel(SentryLevel.DEBUG)
            options.environment = if (isDebug) "test" else "release"
            options.sampleRate = if (sampleRate.isNullOrEmpty()) 0.0 else sampleRate.toDouble()
            options.isSendDefaultPii = true
            // Both intervals here are in milliseconds.
            options.idleTimeout = 3000
            options.isSendClientReports = true
            options.release = application.packageName + "@" + XesApplicationUtil.VERSION_NAME + "@" + XesApplicationUtil.VERSION_CODE
            options.sessionTrackingIntervalMillis = 6000
            options.tracesSampleRate = if (tracesSampleRate.isNullOrEmpty()) 0.0 else tracesSampleRate.toDouble()
            options.isAttachScreenshot = true
            options.setBeforeSend { event: SentryEvent, hint: Hint ->
                var user = event.user
                if (user != null) {
                    // Only an event that already carries a user gets the student id. Events with
                    // no user are sent without one.
                    user.id = PreferenceUtil.getStr("student_id")
                }
                event.setTag("cityName", XesCityUtils.getUserCity().cityName)
                event.setTag("cityCode", XesCityUtils.getUserCity().cityCode)
                event.setTag("device", XesSafeSystemUtils.xesAppOnlyDv(XesApplicationUtil.application, false))
                event.setTag("deviceBrand", XesSafeSystemUtils.xesAppOnlyDb(XesApplicationUtil.application, false))
                event.setTag("systemMode", XesSafeSystemUtils.xesAppOnlySm(XesApplicationUtil.application, false))
                // The event is always returned, so this callback adds tags but never drops an
                // event.
                return@setBeforeSend event
            }
        }
    }
}

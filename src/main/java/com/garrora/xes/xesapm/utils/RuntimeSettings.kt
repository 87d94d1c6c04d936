package com.garrora.xes.xesapm.utils

import com.garrora.xes.xesapm.analytics.base.AnalyticsType

/** Settings learned while running: the collectors the APM server switched on (ALL until it answers). */
object RuntimeSettings {
    @Volatile
    var apmRemoteAnalytics: Long = AnalyticsType.ALL.value
}

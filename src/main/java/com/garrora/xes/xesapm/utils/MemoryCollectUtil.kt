/*
 * Reads the system's memory snapshot and converts its byte counts to KB.
 */
package com.garrora.xes.xesapm.utils

import android.app.ActivityManager
import android.content.Context

/** The device's RAM now (ActivityManager.MemoryInfo), in KB. */
object MemoryCollectUtil {

    class BaseMemInfo(val availMemKb: Long, val isLowMemory: Boolean, val lowMemThresholdKb: Long, val totalMemKb: Long)

    @JvmStatic
    fun getBaseMemInfo(context: Context): BaseMemInfo {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        /**
         * Integer division by 1024 truncates, so 1500 bytes becomes 1 KB.
         */
        return BaseMemInfo(info.availMem / 1024, info.lowMemory, info.threshold / 1024, info.totalMem / 1024)
    }
}

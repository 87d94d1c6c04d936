package com.tormetra.lele.cpu_profiler.util

import android.system.Os
import android.system.OsConstants
import java.io.File

object CpuUtils {

    /** Length of one clock tick (jiffy) in milliseconds: 1000 / CLK_TCK, 10 when CLK_TCK is 100. */
    @JvmStatic
    val millSecondsPerTicks: Long by lazy {
        val ticksPerSecond = try {
            Os.sysconf(OsConstants._SC_CLK_TCK)
        } catch (e: Throwable) {
            CpuLogger.e("sysconf(_SC_CLK_TCK) failed: $e")
            0L
        }
        if (ticksPerSecond > 0) 1000L / ticksPerSecond else 10L
    }

    /** Number of CPU cores, from the cpuN folders under /sys/devices/system/cpu. */
    @JvmStatic
    val cpuCoreCount: Int by lazy {
        val dirs = File("/sys/devices/system/cpu").listFiles { f -> f.name.matches(Regex("cpu[0-9]+")) }
        if (dirs != null && dirs.isNotEmpty()) dirs.size else Runtime.getRuntime().availableProcessors()
    }
}

package com.garrora.xes.xesapm.utils

import android.os.Process

/** The process's recent logcat lines, for ANR reports ("" when logcat cannot be read). */
object LogCatManager {
    private const val MAX_LINES = 200

    @JvmStatic
    fun getLogCatMsg(): String {
        return try {
            val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-v", "threadtime",
                "-t", MAX_LINES.toString(), "--pid=" + Process.myPid()))
            process.inputStream.bufferedReader().use { it.readText() }.trim()
        } catch (e: Exception) {
            ""
        }
    }
}

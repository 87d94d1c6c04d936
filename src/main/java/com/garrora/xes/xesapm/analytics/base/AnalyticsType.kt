/*
 * Gives each monitored event kind a string key and a single-bit flag, so several kinds fit in one
 * Long mask.
 */
package com.garrora.xes.xesapm.analytics.base

enum class AnalyticsType(val key: String, val value: Long) {

    ALL("all", -1L),
    NULL("null", 0),

    CRASH("crash", 1L),
    ANR("anr", 2L),
    MEMORY_LEAK("memleak", 4L),
    FREEZE("freeze", 8L),
    MEMORY("memory", 16L),
    CPU("cpu", 32L),
    BATTERY("battery", 128L),
    FRAME_RATE("framerate", 256L),
    NETWORK_RATE("netrate", 512L),
    PAGE("page", 1024L),
    STARTUP("startup", 2048L),
    ACTION("action", 4096L),
    NETWORK_PROP("network", 8192L),

    ;

    companion object {

        @JvmStatic
        fun combine(vararg args: AnalyticsType): Long {
            var result = 0L
            args.forEach {
                result = result or it.value
            }

            return result
        }

        @JvmStatic
        fun uncombine(vararg args: AnalyticsType): Long {
            var result = 0L
            args.forEach {
                result = result or it.value
            }

            return ALL.value xor result
        }

        /**
         * A key with no match yields NULL, whose value 0 selects no kind.
         */
        fun getAnalytics(key: String): AnalyticsType {
            return values().find {
                it.key == key
            } ?: NULL
        }
    }
}

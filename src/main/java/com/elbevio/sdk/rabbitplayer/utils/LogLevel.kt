package com.elbevio.sdk.rabbitplayer.utils

/** How much the player logs: messages below the set level are dropped. */
enum class LogLevel(val priority: Int) {
    VERBOSE(android.util.Log.VERBOSE),
    DEBUG(android.util.Log.DEBUG),
    INFO(android.util.Log.INFO),
    WARN(android.util.Log.WARN),
    ERROR(android.util.Log.ERROR),
    NONE(Int.MAX_VALUE)
}

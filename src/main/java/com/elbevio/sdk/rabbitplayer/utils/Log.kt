package com.elbevio.sdk.rabbitplayer.utils

/** The player's log: platform log lines at or above logLevel, tagged with the player's prefix. */
object Log {

    @JvmStatic
    var logLevel: LogLevel = LogLevel.INFO

    private const val PREFIX = "RabbitPlayer-"

    @JvmStatic
    fun d(tag: String, msg: String) = log(LogLevel.DEBUG, tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String) = log(LogLevel.INFO, tag, msg)

    @JvmStatic
    fun w(tag: String, msg: String) = log(LogLevel.WARN, tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String) = log(LogLevel.ERROR, tag, msg)

    private fun log(level: LogLevel, tag: String, msg: String) {
        if (level.priority >= logLevel.priority) {
            android.util.Log.println(level.priority, PREFIX + tag, msg)
        }
    }
}

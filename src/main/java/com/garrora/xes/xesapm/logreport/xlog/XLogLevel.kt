package com.garrora.xes.xesapm.logreport.xlog

/**
 * ALL < VERBOSE < DEBUG < INFO < WARNING < ERROR < FATAL
 * VERBOSE < DEBUG <INFO <WARNING <ERROR, ALL记录所有级别的log，NONE不记录任何级别的log
 */
enum class XLogLevel(var level: Int) {

    /**
     * ALL and VERBOSE share 0, so the appender gets the same value for both.
     */
    LEVEL_ALLX(0),
    LEVEL_VERBOSEX(0),
    LEVEL_DEBUGX(1),
    LEVEL_INFOX(2),
    LEVEL_WARNINGX(3),
    LEVEL_ERRORX(4),
    LEVEL_FATALX(5),
    LEVEL_NONEX(6)
}

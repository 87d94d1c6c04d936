package com.garrora.xes.xesapm.packet.base

/** The monitorLogType of a packet: what kind of record the log service receives. */
enum class MonitorLogType(val type: String) {
    CRASH("crash"),
    NETWORK("network"),
    PERFORMANCE("performance"),
    USER_CUSTOM("userCustom")
}

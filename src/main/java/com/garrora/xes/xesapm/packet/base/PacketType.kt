/*
 * Assigns each report packet kind a fixed integer code, and fromValue maps a code back to its
 * constant.
 */
package com.garrora.xes.xesapm.packet.base

enum class PacketType(val value: Int) {
    UNKNOWN(0),
    CRASH(1),
    ANR(2),
    MEMORY_LEAK(3),
    FREEZE(4),

    MEMORY(5),
    CPU(6),
    STORAGE(7),
    BATTERY(8),

    FRAME_RATE(9),
    NETWORK_RATE(10),
    PAGE(11),
    STARTUP(12),
    ACTION(13),
    USER_BEHAVIOR(14),
    USER_BUSINESS(15),
    USER_NETWORK(16),
    USER_REALTIME(17),

    NETWORK_PROP(18),
    PLAYER_INFO(19)//视频播放明细信息
    ;

    companion object {
        /**
         * Scans all constants; an unmatched code such as 42 yields UNKNOWN instead of throwing.
         */
        fun fromValue(value: Int): PacketType {
            for (type in values()) {
                if (type.value == value) return type
            }
            return UNKNOWN
        }
    }
}

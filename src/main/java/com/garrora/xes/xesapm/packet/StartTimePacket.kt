package com.garrora.xes.xesapm.packet

import com.garrora.xes.xesapm.packet.base.APMPacket
import com.garrora.xes.xesapm.packet.base.MonitorLogType
import com.garrora.xes.xesapm.packet.base.PacketHelper
import com.garrora.xes.xesapm.packet.base.PacketType

/** One app start (cold or hot): total time and the application, ad and home parts of it. */
internal class StartTimePacket : APMPacket {

    constructor(startupType: String?, startupTime: Long, applicationTime: Long, adTime: Long,
                startupHomeTime: Long, eventStartTime: Long) : this() {
        setMonitorType(MonitorLogType.PERFORMANCE)
        setTraceInfo(PacketHelper.createStartupObject(startupType, startupTime, applicationTime, adTime,
            startupHomeTime, eventStartTime))
    }

    constructor() : super(2, PacketType.STARTUP)
}

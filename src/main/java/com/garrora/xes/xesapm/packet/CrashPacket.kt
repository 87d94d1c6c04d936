/*
 * Turns one crash into a crash-type packet. PacketHelper builds the crash info from the given
 * stacks, thread and times, and it builds the travel, CPU and memory parts separately.
 */
package com.garrora.xes.xesapm.packet

import com.garrora.xes.xesapm.packet.base.APMPacket
import com.garrora.xes.xesapm.packet.base.MonitorLogType
import com.garrora.xes.xesapm.packet.base.PacketHelper
import com.garrora.xes.xesapm.packet.base.PacketType

/** A Java or native crash: its stacks, thread and times, with the app's recent travel, CPU and memory. */
internal class CrashPacket : APMPacket {

    /**
     * nativeCrashStack and thread may be null. startTime goes both to the crash info and to the
     * travel info.
     */
    constructor(crashType: String, crashMessage: String, javaCrashStack: String, nativeCrashStack: String?,
                thread: Thread?, crashTime: Long, startTime: Long) : this() {
        setMonitorType(MonitorLogType.CRASH)
        setCrashInfo(PacketHelper.createCrashObject(crashType, crashMessage, javaCrashStack, nativeCrashStack,
            thread, crashTime, startTime))
        setTravelInfo(PacketHelper.createTravelInfoObject(startTime))
        setCpuInfo(PacketHelper.createCpuInfoObject())
        setMemoryInfo(PacketHelper.createMemDetailsObject())
    }

    constructor() : super(0, PacketType.CRASH)
}

/*
 * Builds an ANR packet. The secondary constructor first runs the no-arg one, which passes priority
 * 0 and type ANR so APMPacket creates the empty JSON. It then fills the crash, travel, CPU and
 * memory sections, and crash time and start time feed both the crash object and the travel data.
 */
package com.garrora.xes.xesapm.packet

import com.garrora.xes.xesapm.packet.base.APMPacket
import com.garrora.xes.xesapm.packet.base.MonitorLogType
import com.garrora.xes.xesapm.packet.base.PacketHelper
import com.garrora.xes.xesapm.packet.base.PacketType

internal class AnrPacket : APMPacket {

    // infoType 0 无 1 可判定的已知anr 2 误报
    constructor(crashType: String, crashMessage: String,
                javaCrashStack: String, thread: Thread?,
                crashTime: Long, startTime: Long,
                remarkInfo: Map<String, Any?>? = null) : this(){
        setMonitorType(MonitorLogType.CRASH)
        setInfoType("1")
        val crashObject = PacketHelper.createCrashObject(crashType, crashMessage, javaCrashStack, "",
            thread, crashTime, startTime)

        // Remark entries are copied after PacketHelper builds the crash object, so a matching key
        // overwrites its value and a null value removes that key.
        remarkInfo?.let {
            for (entry in it.entries) {
                crashObject.put(entry.key, entry.value)
            }
        }
        setCrashInfo(crashObject)
        setTravelInfo(PacketHelper.createTravelInfoObject(startTime))
        setCpuInfo(PacketHelper.createCpuInfoObject())
        setMemoryInfo(PacketHelper.createMemDetailsObject())
    }

    constructor() : super(0, PacketType.ANR)
}

/*
 * Wraps one BatteryInfo reading as a performance packet, with its trace info built by
 * PacketHelper.
 */
package com.garrora.xes.xesapm.packet

import com.garrora.xes.xesapm.model.BatteryInfo
import com.garrora.xes.xesapm.packet.base.APMPacket
import com.garrora.xes.xesapm.packet.base.MonitorLogType
import com.garrora.xes.xesapm.packet.base.PacketHelper
import com.garrora.xes.xesapm.packet.base.PacketType

/** One battery reading (level, charging, temperature, ...). */
internal class BatteryPacket : APMPacket {

    /**
     * Delegating to this() first fixes the base values before the setters below fill the packet.
     */
    constructor(batteryInfo: BatteryInfo) : this() {
        setMonitorType(MonitorLogType.PERFORMANCE)
        setTraceInfo(PacketHelper.createBatteryObject(batteryInfo))
    }

    constructor() : super(2, PacketType.BATTERY)
}

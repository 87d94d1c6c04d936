/*
 * Carries one playback's details as a performance packet, keeping the given JSON as its player
 * info.
 */
package com.garrora.xes.xesapm.packet

import com.garrora.xes.xesapm.packet.base.APMPacket
import com.garrora.xes.xesapm.packet.base.MonitorLogType
import com.garrora.xes.xesapm.packet.base.PacketType
import org.json.JSONObject

/** The details of one video playback; type is its infoType. */
internal class PlayerInfoPacket : APMPacket {

    constructor(content: JSONObject, type: Int) : this() {
        setMonitorType(MonitorLogType.PERFORMANCE)
        // The integer type is stored as its decimal string, so 3 becomes "3".
        setInfoType(type.toString())
        setPlayerInfo(content)
    }

    constructor() : super(2, PacketType.PLAYER_INFO)
}

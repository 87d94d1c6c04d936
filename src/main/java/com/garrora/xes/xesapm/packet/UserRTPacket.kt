/*
 * Packs arbitrary key-value pairs into the userLogInfo section of a USER_REALTIME packet with
 * priority 1, tagged USER_CUSTOM. Keys whose value is null are dropped, because JSONObject.put
 * with null removes the mapping.
 */
package com.garrora.xes.xesapm.packet

import com.garrora.xes.xesapm.packet.base.APMPacket
import com.garrora.xes.xesapm.packet.base.MonitorLogType
import com.garrora.xes.xesapm.packet.base.PacketType
import org.json.JSONObject

internal class UserRTPacket : APMPacket {
    constructor(): super(1, PacketType.USER_REALTIME)

    constructor(params:Map<String,Any?>):this(){
        val description = JSONObject()
        for ((key,value) in params){
            description.put(key, value)
        }
        setMonitorType(MonitorLogType.USER_CUSTOM)
        setUserLogInfo(description)
    }
}

package com.garrora.xes.xesapm.packet

import com.garrora.xes.xesapm.packet.base.APMPacket
import com.garrora.xes.xesapm.packet.base.MonitorLogType
import com.garrora.xes.xesapm.packet.base.PacketType
import org.json.JSONException
import org.json.JSONObject

/** A business log line of the app: JSON content is kept as its object, other text under "content". */
internal class UserBusinessPacket : APMPacket {

    constructor(content: String) : this() {
        setMonitorType(MonitorLogType.USER_CUSTOM)
        setUserLogInfo(try {
            JSONObject(content)
        } catch (e: JSONException) {
            JSONObject().put("content", content)
        })
    }

    constructor() : super(2, PacketType.USER_BUSINESS)
}

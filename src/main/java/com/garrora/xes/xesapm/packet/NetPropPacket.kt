/*
 * Wraps network property data in a NETWORK_PROP packet of priority 2. The secondary constructor
 * tags it as NETWORK and stores the object PacketHelper builds from the bean and cost times,
 * either of which may be null.
 */
package com.garrora.xes.xesapm.packet

import com.garrora.xes.xesapm.network.plugin.NetPropertyBean
import com.garrora.xes.xesapm.packet.base.APMPacket
import com.garrora.xes.xesapm.packet.base.MonitorLogType
import com.garrora.xes.xesapm.packet.base.PacketHelper
import com.garrora.xes.xesapm.packet.base.PacketType
import org.json.JSONException

internal class NetPropPacket : APMPacket {

    @Throws(JSONException::class)
    constructor(logProBean: NetPropertyBean?, costTimes: Map<String, Long>?): this(){
        setMonitorType(MonitorLogType.NETWORK)
        setNetworkLogEntity(PacketHelper.createNetPropertyObject(logProBean, costTimes))
    }

    constructor() : super(2, PacketType.NETWORK_PROP)
}

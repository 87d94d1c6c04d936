/*
 * Single shared network manager for ClimbGameAPI; it reads the classroom gateway host from the
 * current environment configuration on each call.
 */
package com.garrora.saas.base.api

import com.garrora.saas.corebusiness.network.NetManager
import com.garrora.xes.app.netbusiness.env.LeduEnvConfigManager

object ClimbGameNetManager : NetManager<ClimbGameAPI>() {
    override fun getHost(): String {
        return LeduEnvConfigManager.getInstance().currentConfig.classRoomGateWayHost
    }
}

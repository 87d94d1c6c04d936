/*
 * Single shared network manager for ClassRoomOnlineAPI; its host is read from the current
 * environment configuration on every getHost call.
 */
package com.garrora.saas.base.api

import com.garrora.saas.corebusiness.network.NetManager
import com.garrora.xes.app.netbusiness.env.LeduEnvConfigManager

object ClassRoomOnlineNetManager : NetManager<ClassRoomOnlineAPI>() {
    override fun getHost(): String {
        return LeduEnvConfigManager.getInstance().currentConfig.classRoomOnlineHost
    }
}

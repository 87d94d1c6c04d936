/*
 * Single shared network manager for ClassRoomAPI, whose host is read from the current environment
 * configuration each time it is requested.
 */
package com.garrora.saas.base.api

import com.garrora.saas.corebusiness.network.NetManager
import com.garrora.xes.app.netbusiness.env.LeduEnvConfigManager

object ClassRoomNetManager : NetManager<ClassRoomAPI>() {
    override fun getHost(): String {
        return LeduEnvConfigManager.getInstance().currentConfig.classRoomHost
    }
}

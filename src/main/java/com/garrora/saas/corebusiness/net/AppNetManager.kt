/*
 * Singleton NetManager typed to CoreBusinessAPI whose only override supplies the host, read from
 * LeduEnvConfigManager's current config on each getHost call.
 */
package com.garrora.saas.corebusiness.net

import com.garrora.saas.corebusiness.net.api.CoreBusinessAPI
import com.garrora.saas.corebusiness.network.NetManager
import com.garrora.xes.app.netbusiness.env.LeduEnvConfigManager

/**
 *  @describe 网络请求工厂
 */
object AppNetManager : NetManager<CoreBusinessAPI?>() {
    override fun getHost(): String {
        return LeduEnvConfigManager.getInstance().currentConfig.mainHost
    }
}

/*
 * Singleton that binds the ABTestApis interface to the generic NetManager base, adding no members
 * of its own.
 */
package com.elbevio.business.abtet.net

import com.garrora.saas.corebusiness.network.NetManager
import com.elbevio.business.abtet.net.api.ABTestApis

object ABTestManager : NetManager<ABTestApis>() {

}

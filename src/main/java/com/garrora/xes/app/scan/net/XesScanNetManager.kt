/*
 * Gives the scan module a network manager typed to its API interface.
 */
package com.garrora.xes.app.scan.net

import com.garrora.saas.corebusiness.network.NetManager
import com.garrora.xes.app.scan.api.API

object XesScanNetManager:NetManager<API>() {

}

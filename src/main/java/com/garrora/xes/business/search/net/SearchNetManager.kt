/*
 * A singleton NetManager typed with the search API interface, adding no members.
 */
package com.garrora.xes.business.search.net

import com.garrora.saas.corebusiness.network.NetManager
import com.garrora.xes.business.search.api.API

object SearchNetManager : NetManager<API>() {

}

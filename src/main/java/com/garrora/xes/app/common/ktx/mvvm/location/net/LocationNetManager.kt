/*
 * A shared singleton of NetManager, typed with the location API interface.
 */
package com.garrora.xes.app.common.ktx.mvvm.location.net

import com.garrora.saas.corebusiness.network.NetManager

object LocationNetManager : NetManager<API>()

/*
 * Exposes one shared NetManager instance whose type parameter is the API interface.
 */
package com.garrora.xes.app.message.net

import com.garrora.saas.corebusiness.network.NetManager
import com.garrora.xes.app.message.api.API

object MessageNetManager : NetManager<API>()

/*
 * Exposes a single shared NetManager object, parameterised with API.
 */
package com.garrora.xes.aicamera.common.net

import com.garrora.saas.corebusiness.network.NetManager
import com.garrora.xes.aicamera.common.api.API

object AICorrectNetManager : NetManager<API>()

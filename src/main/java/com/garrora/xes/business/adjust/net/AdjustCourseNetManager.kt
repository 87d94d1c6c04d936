package com.garrora.xes.business.adjust.net

import com.garrora.saas.corebusiness.network.NetManager
import com.garrora.xes.business.adjust.api.AdjustAPI

/**
 * @description:调课接口
 */
object AdjustCourseNetManager : NetManager<AdjustAPI>()

package com.garrora.xes.business.transf.net

import com.garrora.saas.corebusiness.network.NetManager
import com.garrora.xes.business.transf.api.TransfClassAPI

/**
 * 转班网络请求相关接口
 */
object TransfClassNetManager : NetManager<TransfClassAPI>()

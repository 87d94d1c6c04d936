/*
 * Singleton NetManager bound to API; callers get the adviser endpoints from its getApi().
 */
package com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net

import com.garrora.saas.corebusiness.network.NetManager
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.API

object AdviserWechatNetManager : NetManager<API>(){

}

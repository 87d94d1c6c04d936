/*
 * Holds the same six client fields as ClientInfoForH5, each captured at construction. The only
 * difference is that dv comes from the one-argument xesAppOnlyDv call.
 */
package com.elbevio.jazhanghui.activity.mvp.web.model

import com.garrora.saas.corebusiness.config.CoreBusiness
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.utils.AppUtils
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesSafeSystemUtils

import java.io.Serializable

class ClientSafeInfoForH5 : Serializable {
    var accessId: String? = CoreBusiness.getAccessId()
    var clientId: String? = CoreBusiness.getClientId()
    var clientType: String? = "2"
    var clientVersion: String? = AppUtils.getAppVersionName(XesApplicationUtil.application)
    /**
     * The one-argument call here is the only line that differs from ClientInfoForH5.
     */
    var dv: String? = XesSafeSystemUtils.xesAppOnlyDv(XesApplicationUtil.application)
    var token: String? = PreferenceUtil.getStr("token")
}

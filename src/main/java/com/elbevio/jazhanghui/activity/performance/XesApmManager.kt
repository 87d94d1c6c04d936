/*
 * Configures and starts the TalApm monitor: picks credentials by the debug flag, merges the
 * application's channel info into common report parameters, fills device, user and city fields,
 * then builds and initialises it.
 */
package com.elbevio.jazhanghui.activity.performance

import android.app.Application
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.XesSafeSystemUtils
import com.garrora.xes.xesapm.TalApm
import com.garrora.xes.xesapm.analytics.base.AnalyticsType
import com.elbevio.jazhanghui.activity.app.XesAPP
import com.elbevio.jazhanghui.activity.performance.funs.IPerformanceApmManager
import com.garrora.xes.app.common.utils.walle.WalleChannelReader
import java.util.HashMap

class XesApmManager: IPerformanceApmManager {

    override fun doInit(application: Application, isDebug: Boolean) {
        val appid: String
        val appKey: String
        // isDebug only chooses which id and key pair is sent; the builder's own debugging switch
        // below stays false in both cases.
        if(isDebug){
            appid = "YOUR_APM_APP_ID_DEBUG"
            appKey = "YOUR_APM_APP_KEY_DEBUG"
        }else{
            appid = "YOUR_APM_APP_ID_RELEASE"
            appKey = "YOUR_APM_APP_KEY_RELEASE"
        }
        val mapInfo = HashMap<String, String>()
        val channelInfoMap = WalleChannelReader.getChannelInfoMap(application)
        // A null or empty channel map is skipped, so mapInfo may reach setCommonParams empty
        // rather than null.
        if (channelInfoMap != null && !channelInfoMap.isEmpty()) {
            mapInfo.putAll(channelInfoMap)
        }
        // Device, user id and city values are all read at the moment doInit runs.
        val talApm = TalApm.createBuilder()
                .setAppId(appid)
                .setAppKey(appKey)
                .setClientId("XesPySaaSAndroid")
                .useSaasHostReport()
                .setDeviceId(XesSafeSystemUtils.xesAppOnlyDv(XesAPP.getApplicationInstance(),false))
                .setDeviceBrand(XesSafeSystemUtils.xesAppOnlyDb(XesAPP.getApplicationInstance(),false))
                .setSystemMode(XesSafeSystemUtils.xesAppOnlySm(XesAPP.getApplicationInstance(),false))
                .setUserId(PreferenceUtil.getStr("student_id"))
                .setCity(XesCityUtils.getUserCity().cityName)
                .setNetTraceIdKey("x-request-id")
                .setManualReport(false)
                .setEnableWhiteList(true)
                .setDebugging(false)
                .setLocalAnalytics(AnalyticsType.ALL.value)
                .setCommonParams(mapInfo)
                .build()
        // Initialisation uses the XesAPP instance, not the application argument passed in.
        talApm.init(XesAPP.getApplicationInstance())
    }
}

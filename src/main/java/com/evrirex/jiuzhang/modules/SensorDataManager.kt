package com.evrirex.jiuzhang.modules

import android.content.Context
import android.util.Log
import com.evrirex.jiuzhang.modules.buss.AiHttpManager
import com.evrirex.jiuzhang.modules.http.HttpCallBack
import com.evrirex.jiuzhang.modules.http.ResponseEntity

/**
 * The QA screens' behaviour events (shown pages, clicks, video study time), reported to the SDK's sensors-data
 * service (AiHttpManager.sensorData) for the signed-in user and app: a native event as its name ("event") and its
 * properties as text; a web page's event ("trackEvent" on the bridge) as the JSON the page sent.
 */
class SensorDataManager private constructor(context: Context) {
    private val appContext: Context = context.applicationContext
    private val httpManager = AiHttpManager(appContext)

    fun log(event: String, properties: Map<String, Any?>?) {
        val eventData = HashMap<String, String>()
        eventData["event"] = event
        properties?.forEach { (key, value) -> if (value != null) eventData[key] = value.toString() }
        val config = SdkConfigManager.getInstance()
        httpManager.sensorData(config.userId, config.appId, appContext.packageName, eventData, callback(event))
    }

    fun logH5(data: String?) {
        val config = SdkConfigManager.getInstance()
        httpManager.sensorData(config.userId, config.appId, appContext.packageName, data, callback("h5"))
    }

    private fun callback(event: String) = object : HttpCallBack() {
        override fun onPmSuccess(entity: ResponseEntity?) {
            Log.d(TAG, "event $event reported")
        }

        override fun onPmError(entity: ResponseEntity?) {
            Log.w(TAG, "event $event not taken: ${entity?.message}")
        }

        override fun onPmFailure(e: Throwable?, msg: String?) {
            Log.w(TAG, "event $event not sent: ${e?.message}")
        }
    }

    companion object {
        private const val TAG = "SensorDataManager"

        @Volatile
        private var instance: SensorDataManager? = null

        fun getInstance(context: Context): SensorDataManager =
            instance ?: synchronized(this) {
                instance ?: SensorDataManager(context).also { instance = it }
            }
    }
}

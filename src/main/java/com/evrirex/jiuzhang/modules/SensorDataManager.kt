package com.evrirex.jiuzhang.modules

import android.content.Context
import android.util.Log
import com.evrirex.jiuzhang.qa.MTMathAnswer
import org.json.JSONException
import org.json.JSONObject

/**
 * The QA screens' behaviour tracking (shown pages, clicks, video study time): each event goes to the tracking
 * callback the app set on MTMathAnswer, its properties as a JSON object (none: no data).
 */
class SensorDataManager private constructor() {

    fun log(event: String, properties: Map<String, Any?>?) {
        val data = properties?.let { JSONObject(it).toString() }
        Log.d(TAG, "track $event $data")
        MTMathAnswer.setEventData(event, data)
    }

    /**
     * An event the web page reports through the bridge ("trackEvent"): a JSON object naming the event in
     * "eventName"; the object goes on as the event's data. Anything else is logged and dropped.
     */
    fun logH5(data: String?) {
        val eventName = try {
            JSONObject(data ?: "").optString("eventName")
        } catch (e: JSONException) {
            ""
        }
        if (eventName.isEmpty()) {
            Log.w(TAG, "trackEvent without an event name: $data")
            return
        }
        MTMathAnswer.setEventData(eventName, data)
    }

    companion object {
        private const val TAG = "SensorDataManager"

        @Volatile
        private var instance: SensorDataManager? = null

        fun getInstance(context: Context): SensorDataManager =
            instance ?: synchronized(this) {
                instance ?: SensorDataManager().also { instance = it }
            }
    }
}

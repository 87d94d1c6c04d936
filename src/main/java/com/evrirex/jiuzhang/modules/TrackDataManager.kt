package com.evrirex.jiuzhang.modules

import android.content.Context
import android.util.Log
import com.evrirex.jiuzhang.qa.MTMathAnswer
import org.json.JSONObject

/**
 * The QA SDK's own log events (page start/stop/end, failed requests, uploads and saves): each is written to the
 * log and handed to the tracking callback the app set on MTMathAnswer, its message as {"message": ...}.
 */
class TrackDataManager private constructor() {

    fun log(key: String, message: String?) {
        Log.i(TAG, "$key: $message")
        MTMathAnswer.setEventData(key, JSONObject().put("message", message ?: JSONObject.NULL).toString())
    }

    companion object {
        private const val TAG = "TrackDataManager"

        @Volatile
        private var instance: TrackDataManager? = null

        fun getInstance(context: Context): TrackDataManager =
            instance ?: synchronized(this) {
                instance ?: TrackDataManager().also { instance = it }
            }
    }
}

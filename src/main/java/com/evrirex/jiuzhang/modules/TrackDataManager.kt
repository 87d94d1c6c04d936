package com.evrirex.jiuzhang.modules

import android.content.Context
import android.util.Log
import com.evrirex.jiuzhang.modules.buss.AiHttpManager
import com.evrirex.jiuzhang.modules.http.HttpCallBack
import com.evrirex.jiuzhang.modules.http.ResponseEntity

/**
 * The QA SDK's own log (page start/stop/end, failed requests, uploads and saves): each entry, its key with its
 * message, goes to the SDK's log service (AiHttpManager.trackData) for the signed-in user and app.
 */
class TrackDataManager private constructor(context: Context) {
    private val appContext: Context = context.applicationContext
    private val httpManager = AiHttpManager(appContext)

    fun log(key: String, message: String?) {
        Log.i(TAG, "$key: $message")
        val config = SdkConfigManager.getInstance()
        httpManager.trackData(config.userId, config.appId, appContext.packageName, hashMapOf(key to message), object : HttpCallBack() {
            override fun onPmSuccess(entity: ResponseEntity?) {
                Log.d(TAG, "log $key sent")
            }

            override fun onPmError(entity: ResponseEntity?) {
                Log.w(TAG, "log $key not taken: ${entity?.message}")
            }

            override fun onPmFailure(e: Throwable?, msg: String?) {
                Log.w(TAG, "log $key not sent: ${e?.message}")
            }
        })
    }

    companion object {
        private const val TAG = "TrackDataManager"

        @Volatile
        private var instance: TrackDataManager? = null

        fun getInstance(context: Context): TrackDataManager =
            instance ?: synchronized(this) {
                instance ?: TrackDataManager(context).also { instance = it }
            }
    }
}

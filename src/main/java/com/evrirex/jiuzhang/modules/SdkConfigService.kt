/*
 * Bound service that caches one ConfigBean and hands it to clients over a Messenger. onCreate
 * wraps IncomingHandler in a Messenger, onBind returns its binder, and every message is then
 * handled on the main looper. On GET_DATA it replies with the cached config or, with none cached,
 * asks the calling client to supply it via GET_SERVICE_DATA and queues later callers. SET_DATA
 * stores the supplied config and flushes that queue. serviceDataRequested and the 20-second timer
 * limit how often a supplier request goes out.
 */
package com.evrirex.jiuzhang.modules

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcelable
import android.os.Process
import android.util.Log
import com.evrirex.jiuzhang.modules.buss.domain.ConfigBean

class SdkConfigService : Service() {

    /**
     * Clients waiting for a requested config; as a set, the same Messenger is queued once.
     */
    private val clientMessages: MutableSet<Messenger> = mutableSetOf()

    /**
     * Null until SET_DATA supplies a ConfigBean, and again after CLEAR_DATA.
     */
    private var config: ConfigBean? = null

    @Volatile
    private var serviceDataRequested = false

    private var messenger: Messenger? = null

    override fun onBind(intent: Intent?): IBinder? {
        return try {
            // Yields null if onCreate failed before the messenger was built.
            messenger?.binder
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onCreate() {
        try {
            super.onCreate()
            messenger = Messenger(IncomingHandler())
        } catch (e: Exception) {
            e.printStackTrace()
            stopSelf()
        }
    }

    /**
     * Returns true when the main looper is unavailable.
     */
    private fun isDeadSystem(): Boolean {
        return try {
            Looper.getMainLooper() == null
        } catch (e: Exception) {
            Log.d("MTMathAnswer", "isDeadSystem+true")
            true
        }
    }

    private var lastTime = 0L
    /**
     * Reports whether at least 20 s passed since the previous call and resets the clock on every
     * call. lastTime starts at 0, so the first call returns true; a call 5 s later returns false,
     * and one 21 s after that returns true.
     */
    private fun isTimeOut(): Boolean {
        var isTimeOut: Boolean
        var currentTimeMillis = System.currentTimeMillis()
        isTimeOut = (currentTimeMillis - lastTime) >= 20000
        lastTime = currentTimeMillis
        return isTimeOut
    }

    inner class IncomingHandler:Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            Log.d("MTMathAnswer", "MTMathAnswer--》onBind - 进程 PID: " + Process.myPid())
            Log.d("MTMathAnswer", "isDeadSystem+" + isDeadSystem())
            if (isDeadSystem()) return;

            // Messages without a replyTo are ignored, including SET_DATA and CLEAR_DATA.
            if (msg.replyTo != null) {
                Log.d("MTMathAnswer", "isDeadSystem+3" + msg.replyTo)
                when (msg.what) {
                    MsgType.GET_DATA -> {
                        Log.d("MTMathAnswer", "进程 PID: " + Process.myPid() + " --get--config" + config?.token)
                        val currentConfig = config
                        if (currentConfig != null) {
                            sendData(msg.replyTo, currentConfig)
                        } else {
                            try {
                                // Runs on every cache miss, so each miss restarts the 20 s window.
                                val timedOut = isTimeOut()
                                // Only the first miss, or a miss 20 s after the previous one, asks
                                // this client to supply the config; that client is not added to
                                // the queue.
                                if (!serviceDataRequested || timedOut) {
                                    serviceDataRequested = true;
                                    msg.replyTo.send(Message.obtain(null, MsgType.GET_SERVICE_DATA))
                                } else {
                                    clientMessages.add(msg.replyTo);
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    MsgType.SET_DATA -> {
                        try {
                            // Reset before reading, so even a bundle without a config lets the
                            // next GET_DATA ask again.
                            serviceDataRequested = false
                            msg.data.apply {
                                // ConfigBean must be resolvable by the bundle's class loader
                                // before the parcelable is read.
                                classLoader = ConfigBean::class.java.classLoader
                            }
                            config = readConfigBean(msg.data)
                            Log.d("MTMathAnswer", "进程 PID: " + Process.myPid() + " --set--config" + config?.token)
                            // With no ConfigBean in the bundle, queued clients stay queued.
                            config?.let { data ->
                                clientMessages.forEach { sendData(it, data) }
                                clientMessages.clear()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The next GET_DATA then goes down the cache-miss path.
                    MsgType.CLEAR_DATA -> config = null
                    else -> {
                        super.handleMessage(msg)
                    }
                }
            }
        }
    }

    /**
     * Replies with what GET_DATA and the config under CONFIG_DATA_KEY; a failed send is only
     * printed.
     */
    private fun sendData(messenger: Messenger, config: ConfigBean?) {
        try {
            val message = Message.obtain(null, MsgType.GET_DATA)
            val bundle = Bundle().apply {
                putParcelable(MsgType.CONFIG_DATA_KEY, config)
            }
            Log.d("MTMathAnswer","sendData-->config-->" + config?.token)
            message.data = bundle;
            messenger.send(message);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun readConfigBean(bundle: Bundle): ConfigBean? {
        // Null when the key is absent or holds a Parcelable of another type.
        return bundle.getParcelable<Parcelable>(MsgType.CONFIG_DATA_KEY) as? ConfigBean
    }

}

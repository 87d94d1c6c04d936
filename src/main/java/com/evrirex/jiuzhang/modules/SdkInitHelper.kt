/*
 * Requests go to the service's Messenger once it is bound, and replies come back to a Messenger on
 * the main looper. That Messenger passes them to the callback from the most recent bindService
 * call. The service Messenger is null until the connection is made and again after it drops, and
 * send does nothing while it is null.
 */
package com.evrirex.jiuzhang.modules

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.util.Log
import com.evrirex.jiuzhang.modules.buss.domain.ConfigBean

/**
 * The client side of [SdkConfigService]: binds it, asks for the config it holds (GET_DATA) and hands
 * it to the caller, or null when the service asks this client to fetch it (GET_SERVICE_DATA); a
 * config fetched over HTTP goes back to the service with [setData] (SET_DATA).
 */
class SdkInitHelper {
    private var service: Messenger? = null
    private var callback: ((ConfigBean?) -> Unit)? = null

    private val replyMessenger = Messenger(object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MsgType.GET_DATA -> {
                    // The Bundle comes from another process, so it needs the app's class loader to
                    // rebuild a ConfigBean.
                    msg.data.classLoader = ConfigBean::class.java.classLoader
                    callback?.invoke(msg.data.getParcelable<ConfigBean>(MsgType.CONFIG_DATA_KEY))
                }
                MsgType.GET_SERVICE_DATA -> callback?.invoke(null)
                else -> super.handleMessage(msg)
            }
        }
    })

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = Messenger(binder)
            // bindService returns before the connection is made, so the first request is sent
            // here.
            send(Message.obtain(null, MsgType.GET_DATA))
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    fun bindService(context: Context, userId: String?, appId: String?, bundleId: String?, gradeId: Int?, callback: (ConfigBean?) -> Unit) {
        this.callback = callback
        Log.d(TAG, "bindService userId=$userId appId=$appId bundleId=$bundleId gradeId=$gradeId")
        // Already connected: the request is sent again without a second bind.
        val connected = service
        if (connected != null) {
            send(Message.obtain(null, MsgType.GET_DATA))
            return
        }
        // A thrown exception counts as not bound.
        val bound = try {
            context.bindService(Intent(context, SdkConfigService::class.java), connection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        // Without the service the caller fetches the config itself.
        if (!bound) {
            callback(null)
        }
    }

    fun setData(config: ConfigBean?) {
        val message = Message.obtain(null, MsgType.SET_DATA)
        message.data = Bundle().apply { putParcelable(MsgType.CONFIG_DATA_KEY, config) }
        send(message)
    }

    private fun send(message: Message) {
        val target = service ?: return
        // replyTo tells the service where to send its answer.
        message.replyTo = replyMessenger
        try {
            // A failed send is only printed, and no reply, so no callback, follows for that
            // request.
            target.send(message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "SdkInitHelper"
    }
}

/*
 * Hosts the ApmServiceImpl singleton as an Android bound service. onCreate stores the object, and
 * onBind hands that same binder to every client, so all bound clients share one implementation and
 * its state.
 */
package com.garrora.xes.xesapm.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class ApmService : Service() {
    private lateinit var serviceBinder: ApmServiceImpl

    override fun onCreate() {
        super.onCreate()
        serviceBinder = ApmServiceImpl
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun onBind(intent: Intent?): IBinder {
        return serviceBinder
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        private var TAG = "ApmService"
    }
}

/*
 * A Runnable that stores the JS callback name on the bridge's activity, checks whether recording
 * audio is granted, and sends that true or false result back to the page through the same
 * callback.
 */
package com.evrirex.jiuzhang.modules.web

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

class AuthCallbackTask(
    private val bridge: QABrowserActivity.MathXJSBridge,
    private val callback: String,
) : Runnable {
    override fun run() {
        bridge.activity.mJsCallbackOfPermissions = callback
        val hasPermission = ContextCompat.checkSelfPermission(
            bridge.activity,
            Manifest.permission.RECORD_AUDIO,
        ) == PackageManager.PERMISSION_GRANTED
        bridge.activity.execJsCallback(callback, QABrowserDataHelper.createAuthData(hasPermission))
    }
}

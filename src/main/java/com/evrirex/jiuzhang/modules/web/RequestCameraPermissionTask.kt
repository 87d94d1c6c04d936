/*
 * A function object that, when invoked, asks the system for the camera permission on the bridge's
 * activity, using request code 51.
 */
package com.evrirex.jiuzhang.modules.web

import android.Manifest

import androidx.core.app.ActivityCompat

class RequestCameraPermissionTask(
    private val bridge: QABrowserActivity.MathXJSBridge,
) : () -> Unit {
    override fun invoke() {
        ActivityCompat.requestPermissions(
            bridge.activity,
            arrayOf(Manifest.permission.CAMERA),
            51,
        )
    }
}

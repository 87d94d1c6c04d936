/*
 * A function object that requests the single permission given at construction from the bridge's
 * activity, using request code 49 for the result callback.
 */
package com.evrirex.jiuzhang.modules.web

import androidx.core.app.ActivityCompat

class RequestPermissionTask(
    private val bridge: QABrowserActivity.MathXJSBridge,
    private val permission: String,
) : () -> Unit {
    override fun invoke() {
        val permissionArr = arrayOf(permission)
        ActivityCompat.requestPermissions(
            bridge.activity,
            permissionArr,
            49,
        )
    }
}

/*
 * A Runnable that stores the JS callback on the activity and, when recording audio is already
 * allowed, answers the page at once with a granted result. Otherwise it shows one of two dialogs
 * chosen by a stored flag, and only the first of them leads to a system request.
 */
package com.evrirex.jiuzhang.modules.web

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.evrirex.jiuzhang.modules.utils.QaRejectPermissionUtils
import com.evrirex.jiuzhang.modules.utils.QaRequestPermissionUtils

class RecordAudioPermissionTask(
    private val bridge: QABrowserActivity.MathXJSBridge,
    private val callback: String,
) : Runnable {
    override fun run() {
        bridge.activity.mJsCallbackOfPermissions = callback
        if (ContextCompat.checkSelfPermission(
                bridge.activity,
                Manifest.permission.RECORD_AUDIO,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Only the granted case replies to the page immediately; the other path sends no reply
            // from here.
            bridge.activity.execJsCallback(callback, QABrowserDataHelper.createAuthData(true))
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    bridge.activity,
                    Manifest.permission.RECORD_AUDIO,
                )
            ) {
            }
            // An unset flag defaults to false, which selects the explanatory dialog.
            if (!bridge.activity.permissionSp.getBoolean(
                    "permission_audio_record",
                    false,
                )
            ) {
                QaRequestPermissionUtils.showPermission2DialogAudioRecord(bridge.webView?.context!!) {
                    // Request code 48 identifies this request in the activity's permission result
                    // callback.
                    ActivityCompat.requestPermissions(
                        bridge.activity,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        48,
                    )
                }
            } else {
                QaRejectPermissionUtils.showMicPermission2Dialog(bridge.activity)
            }
        }
    }
}

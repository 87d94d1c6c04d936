/*
 * A Runnable that checks read access to images and runs the activity's post-permission task at
 * once if access is granted. Otherwise a stored flag picks the next step: when the flag is unset
 * it shows an explanatory dialog whose action asks the system for the permissions, and when it is
 * set it shows a different dialog without making a request here.
 */
package com.evrirex.jiuzhang.modules.web

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.jiuzhang.picture.lib.utils.SdkVersionUtils
import com.evrirex.jiuzhang.modules.utils.QaRejectPermissionUtils
import com.evrirex.jiuzhang.modules.utils.QaRequestPermissionUtils

import org.json.JSONObject

class ReadStoragePermissionTask(
    private val bridge: QABrowserActivity.MathXJSBridge,
    private val callback: String,
    private val jsonData: JSONObject,
) : Runnable {
    override fun run() {
        bridge.activity.mJsCallbackOfPermissions = callback
        val permissionArr: Array<String>
        val firstPermission: String
        // On TIRAMISU and later, the media image permission is checked and it is requested
        // together with the legacy read permission; below that, only the legacy permission is
        // used.
        if (SdkVersionUtils.isTIRAMISU()) {
            firstPermission = Manifest.permission.READ_MEDIA_IMAGES
            permissionArr = arrayOf(firstPermission, Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            firstPermission = Manifest.permission.READ_EXTERNAL_STORAGE
            permissionArr = arrayOf(firstPermission)
        }
        // Only the first permission decides whether the task runs now.
        val hasPermission = ContextCompat.checkSelfPermission(
            bridge.activity,
            firstPermission,
        ) == PackageManager.PERMISSION_GRANTED
        // The task is built and stored on the activity before branching, and the granted branch
        // runs it from that field.
        bridge.activity.taskAfterPermission =
            bridge.activity.createTaskAfterPermission(jsonData, callback)
        if (hasPermission) {
            bridge.activity.taskAfterPermission?.run()
        } else {
            // An unset flag defaults to false and leads to the explanatory dialog.
            if (!bridge.activity.permissionSp.getBoolean(
                    "permission_storage_record",
                    false,
                )
            ) {
                QaRequestPermissionUtils.showPermission2DialogReadExternal(bridge.webView?.context!!) {
                    // Request code 50 identifies this request in the activity's permission result
                    // callback.
                    ActivityCompat.requestPermissions(
                        bridge.activity,
                        permissionArr,
                        50,
                    )
                }
            } else {
                QaRejectPermissionUtils.showSave2GalleryPermission2Dialog(bridge.activity)
            }
        }
    }
}

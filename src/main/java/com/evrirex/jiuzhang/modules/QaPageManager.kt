/*
 * Static helpers for the QA browser pages. They include a one-time init flag, a relaunch of
 * HomeQaBrowserActivity that reuses an existing instance, a PID-prefixed debug log and a settable
 * camera-release flag.
 */
package com.evrirex.jiuzhang.modules

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Process
import android.util.Log
import com.evrirex.jiuzhang.modules.web.HomeQaBrowserActivity

class QaPageManager {
    companion object {
        val TAG = "QaPageManager"

        @JvmStatic
        private var isInitSuccess = false

        @JvmStatic
        var isRequestReleaseCameraPage = false;

        @JvmStatic
        fun addPageListener(application: Application) {
            log("addPageListener")
            // Only the first call flips the flag; later calls just log and return.
            if (isInitSuccess) {
                return
            }
            isInitSuccess = true
        }

        @JvmStatic
        fun gotoHome(activity: Activity) {
            var intent = Intent(activity, HomeQaBrowserActivity::class.java)
            // CLEAR_TOP finishes activities above an existing HomeQaBrowserActivity, and
            // SINGLE_TOP delivers the intent to that instance instead of creating a new one.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            activity.startActivity(intent)
        }

        @JvmStatic
        fun log(data: String) {
            // The PID shows which process wrote the line.
            var pid = Process.myPid()
            Log.d(TAG, "onActivityCreated: " + pid + " " + data + " ")
        }

        @JvmStatic
        fun setRequestReleaseCameraPageEnable(enable: Boolean) {
            isRequestReleaseCameraPage = enable
        }
    }
}

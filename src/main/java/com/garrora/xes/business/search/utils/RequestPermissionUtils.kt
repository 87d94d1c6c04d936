/*
 * Requests the microphone permission through the app's XesPermission helper and checks any runtime
 * permission through ContextCompat. The full requestRecordAudio reads the permission name, advice
 * and intro from string resources, wraps them with RECORD_AUDIO in a PermissionBean, and passes
 * the callbacks and flags through. The shorter overloads forward to it with null callbacks and
 * true for both flags, matching its default values.
 */
package com.garrora.xes.business.search.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.garrora.xes.app.permission.PermissionBean
import com.garrora.xes.app.permission.XesPermission
import com.garrora.xes.app.permission.XesPermissionDeniedCallback
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.garrora.xes.business.search.R

object RequestPermissionUtils {

    /**
     * Request the record-audio permission
     * @param activity Activity
     */
    fun requestRecordAudio(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        val permissionName = activity.resources.getString(R.string.search_permission_record_audio)
        // The advice is the "to apply for" template formatted with the record-audio permission
        // name.
        val permissionAdvice = String.format(
            activity.resources.getString(R.string.search_permission_to_apply_for),
            activity.resources.getString(R.string.search_permission_record_audio)
        )
        val permissionIntro = activity.resources.getString(R.string.search_permission_record_audio_intro)

        XesPermission.requestPermission(
            activity,
            PermissionBean(
                Manifest.permission.RECORD_AUDIO,
                permissionName,
                permissionAdvice,
                permissionIntro,
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }


    fun isPermissionGranted(
        context: Context,
        permission: String
    ): Boolean {
        // True only when the permission is already granted; it works for any permission string and
        // never shows a prompt.
        return ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * 请求麦克风权限
     *
     * @param activity Activity
     */
    fun requestRecordAudio(activity: Activity) {
        // Overloads with fewer arguments give Java callers these shapes; Kotlin calls with
        // matching arguments pick these over the defaulted version.
        requestRecordAudio(activity, null, null, true, true)
    }

    fun requestRecordAudio(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback?) {
        // Denials get no callback here, but the toast and settings flags are still on.
        requestRecordAudio(activity, grantedCallback, null, true, true)
    }

    fun requestRecordAudio(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback?,
        deniedCallback: XesPermissionDeniedCallback?) {
        requestRecordAudio(activity, grantedCallback, deniedCallback, true, true)
    }


    fun requestRecordAudio(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback?,
        deniedCallback: XesPermissionDeniedCallback?,
        isShowDeniedToast: Boolean) {
        // Lets the caller turn off the denial toast while still allowing the settings prompt.
        requestRecordAudio(activity, grantedCallback, deniedCallback, isShowDeniedToast, true)
    }

}

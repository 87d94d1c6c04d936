/*
 * Requests Android runtime permissions from an Activity and reports the outcome through the
 * XesPermission granted and denied callbacks. The camera, location, audio and read/write methods
 * each build a PermissionBean from resource strings and hand it to
 * XesPermission.requestPermission. The storage guide reached through startPermissionGuide works
 * differently: it checks WRITE_EXTERNAL_STORAGE itself, then on OPPO devices always asks through
 * RxPermissions. Elsewhere it first consults a denial counter kept in PreferenceUtil under the
 * permission string, and that counter decides whether to ask again or report denial at once.
 */
package com.elbevio.cloudlearning.viewtools.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.permission.PermissionBean
import com.garrora.xes.app.permission.PermissionUtil
import com.garrora.xes.app.permission.XesPermission
import com.garrora.xes.app.permission.XesPermissionDeniedCallback
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.tbruyelle.rxpermissions2.RxPermissions
import com.elbevio.cloudlearning.viewtools.R

object XesPadRequestPermissionHelper {
    const val STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE

    @JvmOverloads
    fun requestReadWriteSdcard(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true,
    ) {
        XesPermission.requestPermission(
            activity, PermissionBean(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                activity.resources.getString(R.string.viewtools_permission_write_external_storage),
                String.format(activity.resources.getString(R.string.viewtools_permission_to_apply_for), activity.resources.getString(R.string.viewtools_permission_write_external_storage)),
                activity.resources.getString(R.string.viewtools_permission_write_external_storage_intro)
            ), grantedCallback, deniedCallback, isShowDeniedToast, isGoSetting
        )
    }

    /**
     * Routes into startPermissionGuide with only the activity and callbacks, so isShowDeniedToast
     * and isGoSetting have no effect here.
     */
    @JvmOverloads
    fun requestReadWriteSdcardExit(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true,
    ) {
        startPermissionGuide(activity, grantedCallback, deniedCallback )
    }

    @JvmOverloads
    fun requestCamera(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true,
    ) {
        XesPermission.requestPermission(
            activity, PermissionBean(
                Manifest.permission.CAMERA,
                activity.resources.getString(R.string.viewtools_permission_permission_camera),
                String.format(activity.resources.getString(R.string.viewtools_permission_to_apply_for), activity.resources.getString(R.string.viewtools_permission_permission_camera)),
                activity.resources.getString(R.string.viewtools_permission_camera_intro)
            ), grantedCallback, deniedCallback, isShowDeniedToast, isGoSetting
        )
    }

    /**
     * Works like the other request methods, but also forwards goToSetCode (default 0) to
     * XesPermission. Coarse and fine location are requested together.
     */
    @JvmOverloads
    fun requestLocation(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true,
        goToSetCode: Int = 0
    ) {
        XesPermission.requestPermission(
            activity, PermissionBean(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ),
                activity.resources.getString(R.string.viewtools_permission_access_fine_location),
                String.format(activity.resources.getString(R.string.viewtools_permission_to_apply_for), activity.resources.getString(R.string.viewtools_permission_access_fine_location)),
                activity.resources.getString(R.string.viewtools_permission_location_intro)
            ), grantedCallback, deniedCallback, isShowDeniedToast, isGoSetting, goToSetCode
        )
    }

    /**
     * Requests RECORD_AUDIO alone, using the same title and formatted-message pattern as the
     * camera request.
     */
    @JvmOverloads
    fun requestRecordAudio(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true,
    ) {
        XesPermission.requestPermission(
            activity, PermissionBean(
                Manifest.permission.RECORD_AUDIO,
                activity.resources.getString(R.string.viewtools_permission_record_audio),
                String.format(activity.resources.getString(R.string.viewtools_permission_to_apply_for), activity.resources.getString(R.string.viewtools_permission_record_audio)),
                activity.resources.getString(R.string.viewtools_permission_record_audio_intro)
            ), grantedCallback, deniedCallback, isShowDeniedToast, isGoSetting
        )
    }

    /**
     * 判断是否需要弹出系统警告框
     */
    private fun isShowSystemWarning(activity: Activity, permission: String): Boolean {
        // 系统授权检查
        val deniedCount = PreferenceUtil.getInt(permission)
        // The rationale flag is true only after an earlier denial without "don't ask again"; it is
        // false both before the first request and after a permanent denial.
        var showSystemWarning = ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            permission
        )
        // Off OPPO, a denial count of 0 also forces true, which separates "never asked" from
        // "permanently denied". For example, on the first call the flag is false and the count 0,
        // giving true; after one denial with "don't ask again" the flag is false and the count 1,
        // giving false.
        if (!isOppoFactory()) {
            showSystemWarning = (showSystemWarning
                    || deniedCount == 0)
        }
        return showSystemWarning
    }

    /**
     * 是否为oppo手机
     */
    private fun isOppoFactory(): Boolean {
        val manufacture = Build.MANUFACTURER
        // Matches the manufacturer case-insensitively as a substring, and an empty value counts as
        // not OPPO.
        return !TextUtils.isEmpty(manufacture) && manufacture.lowercase()
            .contains("oppo")
    }

    /**
     * 开始采集权限引导
     */
    @Synchronized
    fun startPermissionGuide(
        activity : Activity?,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null
    ) {
       // With a null activity neither callback runs, so the caller hears nothing.
       if (activity == null){
           return
       }
        // 读/写
        if (isPermissionGranted(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Only WRITE_EXTERNAL_STORAGE is checked, and when it is held the granted callback
            // runs synchronously without any request. @Synchronized guards only this synchronous
            // part, because the RxPermissions results arrive later.
            grantedCallback?.call()
            return
        }
        if (isOppoFactory()) {
            requestStorageAndPhonePermissionsForOppo(
                activity,
                grantedCallback,
                deniedCallback,
            )
        } else {
            requestStoragePermissions(activity, grantedCallback, deniedCallback)
        }
    }

    /**
     * 针对OPPO手机需要单独请求
     */
    private fun requestStorageAndPhonePermissionsForOppo(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null
    ) {
        if (!isPermissionGranted(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // requestEach emits one result for the single permission. This path asks without
            // consulting or updating the stored denial count.
            RxPermissions(activity)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    if (permission.granted) {
                        grantedCallback?.call()
                    } else {
                        // The denied callback receives whether the permission is now permanently
                        // denied, as PermissionUtil judges it.
                        deniedCallback?.call(PermissionUtil.isAlwaysDenied(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    }
                }
        }
    }

    /**
     * 读写权限请求
     */
    private fun requestStoragePermissions(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null
    ) {
        // The warning decision is taken before the request, so it reflects the stored count from
        // earlier calls only.
        val showSystemWarning =
            isShowSystemWarning(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        if (!isPermissionGranted(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Reached when there is no rationale and the stored count is nonzero. The system
            // dialog would not appear, so denial is reported without asking.
            if (!showSystemWarning) { //从来没有询问权限
                deniedCallback?.call(PermissionUtil.isAlwaysDenied(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                return
            }
            // The subscription is not kept, so its result is delivered only if the activity is
            // still alive to receive it.
            RxPermissions(activity)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    if (permission.granted) {
                        grantedCallback?.call()
                    } else {
                        // Each denial raises the stored count by one. Going from 0 to 1 means a
                        // later call with no rationale skips the dialog and goes straight to the
                        // denied callback.
                        val deniedCount = PreferenceUtil.getInt(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        PreferenceUtil.put(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, deniedCount + 1
                        )
                        deniedCallback?.call(
                            PermissionUtil.isAlwaysDenied(
                                activity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    }
                }
        }
    }

    /**
     * 检查单个权限
     */
    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        // Returns true only for PERMISSION_GRANTED, so any other result, denied included, counts
        // as not granted.
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}

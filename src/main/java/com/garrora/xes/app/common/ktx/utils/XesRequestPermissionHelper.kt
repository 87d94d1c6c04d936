/*
 * Centralises runtime permission requests for storage, camera, location and microphone. Most
 * public methods build a PermissionBean from a permission list and localised title, prompt and
 * intro strings, then hand it to XesPermission.requestPermission along with the caller's callbacks
 * and flags. The storage guide flow (startPermissionGuide) works differently: it checks the grant
 * itself and requests WRITE_EXTERNAL_STORAGE through RxPermissions. On non-OPPO devices it keeps a
 * per-permission denial count in PreferenceUtil and uses it to decide whether a system dialog may
 * still be shown. Callbacks fire from the RxPermissions subscription, or synchronously when the
 * permission is already granted or no dialog is allowed.
 */
package com.garrora.xes.app.common.ktx.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.permission.PermissionBean
import com.garrora.xes.app.permission.PermissionUtil
import com.garrora.xes.app.permission.XesPermission
import com.garrora.xes.app.permission.XesPermissionDeniedCallback
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.Locale

/**
 * 统一管理权限申请
 */
object XesRequestPermissionHelper {

    /**
     * Serves two roles: it is the permission checked and requested by the guide flow, and it is
     * the PreferenceUtil key that stores the denial count read by isShowSystemWarning.
     */
    const val STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE


    /**
     * 申请读写存储权限
     */
    @JvmOverloads
    fun requestReadWriteSdcard(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        // Reads and write storage are requested together; the prompt string is the to_apply_for
        // template with the storage display name substituted through String.format.
        val permissionBean = PermissionBean(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ),
            activity.resources.getString(R.string.common_ktx_permission_write_external_storage),
            String.format(
                activity.resources.getString(R.string.common_ktx_permission_to_apply_for),
                activity.resources.getString(R.string.common_ktx_permission_write_external_storage)
            ),
            activity.resources.getString(R.string.common_ktx_permission_write_external_storage_intro),
        )

        // The toast and settings flags pass through unchanged, so the dialog and denial handling
        // are decided inside XesPermission.
        XesPermission.requestPermission(
            activity,
            permissionBean,
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }

    fun requestReadWriteSdcardHead(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        val permissionBean = PermissionBean(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ),
            activity.resources.getString(R.string.common_ktx_permission_write_external_storage),
            String.format(
                activity.resources.getString(R.string.common_ktx_permission_to_apply_for),
                activity.resources.getString(R.string.common_ktx_permission_write_external_storage)
            ),
            activity.resources.getString(R.string.common_ktx_permission_camera_head_sd),
        )

        XesPermission.requestPermission(
            activity,
            permissionBean,
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }


    //走存储权限引导流程
    @JvmOverloads
    fun requestReadWriteSdcardExit(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        // Delegates to the guide flow, which checks only WRITE_EXTERNAL_STORAGE and chooses
        // between the OPPO path and the counted-denial path.
        startPermissionGuide(
            activity, grantedCallback, deniedCallback
        )
    }

    //AI校正-拍照
    @JvmOverloads
    fun requestAICorrectCamera(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        // Camera and write storage are requested as one bean, shown under the camera title with
        // the AI-correction intro.
        val permissionBean = PermissionBean(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            activity.resources.getString(R.string.common_ktx_permission_permission_camera),
            String.format(
                activity.resources.getString(R.string.common_ktx_permission_to_apply_for),
                activity.resources.getString(R.string.common_ktx_permission_permission_camera)
            ),
            activity.resources.getString(R.string.common_ktx_permission_camera_ai_correct_intro),
        )

        // Passes a trailing 1, as requestAICorrectWrite does; the other requests leave that
        // argument at its default.
        XesPermission.requestPermission(
            activity,
            permissionBean,
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting,
            1
        )
    }

    //AI校正-写存储
    @JvmOverloads
    fun requestAICorrectWrite(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        // Uses the single-permission PermissionBean constructor, unlike the array form above.
        val permissionBean = PermissionBean(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            activity.resources.getString(R.string.common_ktx_permission_write_external_storage),
            String.format(
                activity.resources.getString(R.string.common_ktx_permission_to_apply_for),
                activity.resources.getString(R.string.common_ktx_permission_write_external_storage)
            ),
            activity.resources.getString(R.string.common_ktx_permission_write_ai_correct_intro),
        )

        XesPermission.requestPermission(
            activity,
            permissionBean,
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting,
            1
        )
    }

    //相机权限
    @JvmOverloads
    fun requestCamera(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        // Differs from requestScanCamera only in the intro text shown to the user.
        val permissionBean = PermissionBean(
            Manifest.permission.CAMERA,
            activity.resources.getString(R.string.common_ktx_permission_permission_camera),
            String.format(
                activity.resources.getString(R.string.common_ktx_permission_to_apply_for),
                activity.resources.getString(R.string.common_ktx_permission_permission_camera)
            ),
            activity.resources.getString(R.string.common_ktx_permission_camera_intro),
        )

        XesPermission.requestPermission(
            activity,
            permissionBean,
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }

    //扫一扫
    @JvmOverloads
    fun requestScanCamera(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        val permissionBean = PermissionBean(
            Manifest.permission.CAMERA,
            activity.resources.getString(R.string.common_ktx_permission_permission_camera),
            String.format(
                activity.resources.getString(R.string.common_ktx_permission_to_apply_for),
                activity.resources.getString(R.string.common_ktx_permission_permission_camera)
            ),
            activity.resources.getString(R.string.common_ktx_permission_camera_scan),
        )

        XesPermission.requestPermission(
            activity,
            permissionBean,
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }


    /**
     * Unlike the other requests, this one also takes goToSetCode, which defaults to 0.
     */
    @JvmOverloads
    fun requestLocation(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true,
        goToSetCode:Int=0,
    ) {
        // Coarse and fine location are requested together under the fine-location title.
        val permissionBean: PermissionBean = PermissionBean(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            activity.resources.getString(R.string.common_ktx_permission_access_fine_location),
            String.format(
                activity.resources.getString(R.string.common_ktx_permission_to_apply_for),
                activity.resources.getString(R.string.common_ktx_permission_access_fine_location)
            ),
            activity.resources.getString(R.string.common_ktx_permission_location_intro),
        )

        // Forwards goToSetCode and an explicit false after the usual flags; no other request in
        // this object passes that final argument.
        XesPermission.requestPermission(
            activity,
            permissionBean,
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting,
            goToSetCode,
            false
        )
    }

    @JvmOverloads
    fun requestRecordAudio(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        // Only RECORD_AUDIO is requested, through the single-permission constructor.
        val permissionBean: PermissionBean = PermissionBean(
            Manifest.permission.RECORD_AUDIO,
            activity.resources.getString(R.string.common_ktx_permission_record_audio),
            String.format(
                activity.resources.getString(R.string.common_ktx_permission_to_apply_for),
                activity.resources.getString(R.string.common_ktx_permission_record_audio)
            ),
            activity.resources.getString(R.string.common_ktx_permission_record_audio_intro),
        )

        XesPermission.requestPermission(
            activity,
            permissionBean,
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }


    /**
     * Decides whether a system permission dialog should still be attempted; false makes
     * requestStoragePermissions report a denial without showing any dialog.
     */
    private fun isShowSystemWarning(activity: Activity, permission: String): Boolean {
        // The key is the permission string itself, the same key requestStoragePermissions
        // increments after each denial.
        val denyTime: Int? = PreferenceUtil.getInt(permission)
        var rationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

        // 非 OPPO 机型：从未被拒绝过时也允许弹出系统申请
        if (!isOppoFactory()) {
            // Example: with a stored count of 0 the result is true even when the rationale is
            // false. With a count of 1 and a false rationale it is false. A null count never
            // equals 0, so the result falls back to the rationale alone.
            rationale = rationale || denyTime == 0
        }

        return rationale
    }

    /**
     * 判断是否为 OPPO 手机
     */
    private fun isOppoFactory(): Boolean {
        // Build.MANUFACTURER can be empty, which is why the emptiness check comes before
        // lowercasing.
        val manufacturer = Build.MANUFACTURER
        return if (!TextUtils.isEmpty(manufacturer))
            // This is a substring match, so any manufacturer string containing "oppo" in any
            // letter case is treated as OPPO.
            manufacturer.lowercase(Locale.getDefault()).contains("oppo")
        else false
    }


    @Synchronized
    fun startPermissionGuide(
        activity: Activity?,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
    ) {
        // With a null activity the method returns without invoking either callback.
        activity ?: return

        // 检查权限是否已被授予
        if (isPermissionGranted(activity, STORAGE)) {
            // An existing grant is reported synchronously, before any RxPermissions request is
            // made.
            grantedCallback?.call()
            return
        }

        // 请求缺失的权限
        if (isOppoFactory()) {
            // The OPPO path skips isShowSystemWarning and never updates the denial count, so it
            // always asks the system.
            requestStorageAndPhonePermissionsForOppo(activity, grantedCallback, deniedCallback)
        } else {
            requestStoragePermissions(activity, grantedCallback, deniedCallback)
        }
    }

    private fun requestStorageAndPhonePermissionsForOppo(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
    ) {
        // This repeats the grant check from startPermissionGuide; when it is already granted,
        // neither callback fires.
        if (!isPermissionGranted(activity, STORAGE)) {
            // requestEach emits one Permission result per requested permission, so with only
            // STORAGE the subscriber runs once per request.
            RxPermissions(activity).requestEach(
                STORAGE
            ).subscribe { permission ->
                if (permission.granted) {
                    grantedCallback?.call()
                } else {
                    // The denied callback receives the isAlwaysDenied result, letting callers tell
                    // a permanent refusal apart from a one-off denial.
                    deniedCallback?.call(PermissionUtil.isAlwaysDenied(activity, STORAGE))
                }
            }
        }
    }


    private fun requestStoragePermissions(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
    ) {
        // This is evaluated before the grant check, so it reads the stored count and the rationale
        // state as they were before this request.
        val isReminder = isShowSystemWarning(activity, STORAGE)
        if (!isPermissionGranted(activity, STORAGE)) {
            if (!isReminder) {
                // Reached when no dialog is allowed: the caller sees a denial even though nothing
                // was shown to the user.
                deniedCallback?.call(PermissionUtil.isAlwaysDenied(activity, STORAGE))
            } else {
                // Example: on the first call the count is 0, so the dialog appears. If the user
                // denies, the count becomes 1. On the next call the dialog shows only if Android
                // reports a rationale.
                RxPermissions(activity).requestEach(STORAGE)
                    .subscribe { permission ->
                        if (permission.granted) {
                            grantedCallback?.call()
                        } else {
                            // 记录被拒绝的次数
                            PreferenceUtil.put(STORAGE, PreferenceUtil.getInt(STORAGE) + 1)
                            // The count is written before the callback runs, so a retry from
                            // inside the callback already sees the new value.
                            deniedCallback?.call(PermissionUtil.isAlwaysDenied(activity, STORAGE))
                        }
                    }
            }
        }
    }

    //判断是否授权
    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        // This is a point-in-time check against the context's package; it shows no UI and does not
        // update the denial count.
        return ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }


}

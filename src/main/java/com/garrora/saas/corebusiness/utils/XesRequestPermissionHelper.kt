/*
 * Builds and launches Android runtime permission requests for storage, camera, location and audio
 * on behalf of an Activity. Most public methods pair manifest permissions with three localized
 * strings inside a PermissionBean. These are the permission name, a title made by inserting that
 * name into a format string, and a purpose-specific intro. The bean goes with the caller's
 * callbacks and flags to XesPermission.requestPermission. The storage-guide path instead runs
 * through startPermissionGuide into an OPPO-specific or a generic branch, and both ask
 * RxPermissions for write storage alone. On the generic branch, a per-permission denial count kept
 * in PreferenceUtil, combined with the system rationale flag, decides whether the system dialog is
 * shown at all.
 */
package com.garrora.saas.corebusiness.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garrora.saas.corebusiness.R
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.permission.PermissionBean
import com.garrora.xes.app.permission.PermissionUtil
import com.garrora.xes.app.permission.XesPermission
import com.garrora.xes.app.permission.XesPermissionDeniedCallback
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Singleton whose methods keep no fields of their own; the only state they touch is the denial
 * count stored in PreferenceUtil, keyed by the permission string.
 */
object XesRequestPermissionHelper {

    const val STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE

    @JvmOverloads
    fun requestReadWriteSdcard(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        // Both permissions go into one bean, so the same pair of callbacks covers the request for
        // both.
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        XesPermission.requestPermission(
            activity,
            PermissionBean(
                permissions,
                activity.resources.getString(R.string.core_business_permission_write_external_storage),
                String.format(
                    activity.resources.getString(R.string.core_business_permission_to_apply_for),
                    activity.resources.getString(R.string.core_business_permission_write_external_storage)
                ),
                activity.resources.getString(R.string.core_business_permission_write_external_storage_intro)
            ),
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
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        XesPermission.requestPermission(
            activity,
            PermissionBean(
                permissions,
                activity.resources.getString(R.string.core_business_permission_write_external_storage),
                String.format(
                    activity.resources.getString(R.string.core_business_permission_to_apply_for),
                    activity.resources.getString(R.string.core_business_permission_write_external_storage)
                ),
                activity.resources.getString(R.string.core_business_permission_camera_head_sd)
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }

    /**
     * Unlike its siblings it builds no PermissionBean; it hands off to startPermissionGuide, which
     * checks and asks for write storage alone and calls back directly.
     */
    @JvmOverloads
    fun requestReadWriteSdcardExit(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        startPermissionGuide(activity, grantedCallback, deniedCallback)
    }

    /**
     * Requests camera plus write storage under the camera name, explained with the AI-correct
     * intro text.
     */
    @JvmOverloads
    fun requestAICorrectCamera(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        // The extra trailing argument 1 is passed here and in requestAICorrectWrite; the other
        // requests omit it.
        XesPermission.requestPermission(
            activity,
            PermissionBean(
                permissions,
                activity.resources.getString(R.string.core_business_permission_permission_camera),
                String.format(
                    activity.resources.getString(R.string.core_business_permission_to_apply_for),
                    activity.resources.getString(R.string.core_business_permission_permission_camera)
                ),
                activity.resources.getString(R.string.core_business_permission_camera_ai_correct_intro)
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting,
            1
        )
    }

    /**
     * Single-permission form: the PermissionBean receives one permission string rather than an
     * array.
     */
    @JvmOverloads
    fun requestAICorrectWrite(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        XesPermission.requestPermission(
            activity,
            PermissionBean(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                activity.resources.getString(R.string.core_business_permission_write_external_storage),
                String.format(
                    activity.resources.getString(R.string.core_business_permission_to_apply_for),
                    activity.resources.getString(R.string.core_business_permission_write_external_storage)
                ),
                activity.resources.getString(R.string.core_business_permission_write_ai_correct_intro)
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting,
            1
        )
    }

    /**
     * Plain camera request; requestScanCamera differs from it only in the intro string.
     */
    @JvmOverloads
    fun requestCamera(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        XesPermission.requestPermission(
            activity,
            PermissionBean(
                Manifest.permission.CAMERA,
                activity.resources.getString(R.string.core_business_permission_permission_camera),
                String.format(
                    activity.resources.getString(R.string.core_business_permission_to_apply_for),
                    activity.resources.getString(R.string.core_business_permission_permission_camera)
                ),
                activity.resources.getString(R.string.core_business_permission_camera_intro)
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }

    /**
     * Camera request explained with the scan-specific intro string.
     */
    @JvmOverloads
    fun requestScanCamera(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        XesPermission.requestPermission(
            activity,
            PermissionBean(
                Manifest.permission.CAMERA,
                activity.resources.getString(R.string.core_business_permission_permission_camera),
                String.format(
                    activity.resources.getString(R.string.core_business_permission_to_apply_for),
                    activity.resources.getString(R.string.core_business_permission_permission_camera)
                ),
                activity.resources.getString(R.string.core_business_permission_camera_scan)
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }

    /**
     * Asks for coarse and fine location together. goToSetCode defaults to 0 and is forwarded
     * unchanged, followed by a fixed false that no other request here passes.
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
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        XesPermission.requestPermission(
            activity,
            PermissionBean(
                permissions,
                activity.resources.getString(R.string.core_business_permission_access_fine_location),
                String.format(
                    activity.resources.getString(R.string.core_business_permission_to_apply_for),
                    activity.resources.getString(R.string.core_business_permission_access_fine_location)
                ),
                activity.resources.getString(R.string.core_business_permission_location_intro)
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting, goToSetCode, false
        )
    }

    /**
     * Microphone request explained with the record-audio intro string.
     */
    @JvmOverloads
    fun requestRecordAudio(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        XesPermission.requestPermission(
            activity,
            PermissionBean(
                Manifest.permission.RECORD_AUDIO,
                activity.resources.getString(R.string.core_business_permission_record_audio),
                String.format(
                    activity.resources.getString(R.string.core_business_permission_to_apply_for),
                    activity.resources.getString(R.string.core_business_permission_record_audio)
                ),
                activity.resources.getString(R.string.core_business_permission_record_audio_intro)
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }


    /**
     * 根据记录的被拒绝次数判断是否弹出系统权限框，被拒绝过且不再显示说明时直接抛出禁用回调
     */
    private fun isShowSystemWarning(activity: Activity, permission: String): Boolean {

        // Typed nullable; a null count makes the count part of the test below false, so only the
        // rationale flag can then yield true.
        val deniedCount: Int? = PreferenceUtil.getInt(permission)
        // true 代表曾拒绝授权
        var isShowSystemWarning: Boolean =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

        //代表非oppo手机
        if (!isOppoFactory()) {
            // && binds tighter than ||, so this reads rationale || (count == 0). On a first ask
            // with count 0 the result is true. After one denial the count is 1 but the rationale
            // flag is normally true, so the result is still true. Once the user picks "don't ask
            // again", the flag turns false with count at least 1, so the result is false and the
            // caller reports denial without a dialog.
            if (isShowSystemWarning || deniedCount != null && deniedCount == 0) {
                isShowSystemWarning = true
            } else {
                isShowSystemWarning = false
            }
        }
        // On OPPO devices the raw rationale flag is returned unchanged, since the stored count is
        // consulted only in the branch above.
        return isShowSystemWarning
    }

    /**
     * 判断是否为 oppo 手机
     */
    private fun isOppoFactory(): Boolean {
        // A missing or empty manufacturer string counts as non-OPPO.
        return if (Build.MANUFACTURER.isNullOrEmpty()) {
            false
        } else {
            // Lowercasing makes the match case-insensitive, so "OPPO" matches, as does any
            // manufacturer name containing that substring.
            Build.MANUFACTURER.lowercase().contains("oppo")
        }
    }


    @Synchronized
    fun startPermissionGuide(
        activity: Activity?,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null
    ) {
        // A null activity returns silently, and neither callback fires.
        if (activity == null) {
            return
        }
        // When storage is already granted, the granted callback fires synchronously and no request
        // is made.
        if (activity.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            grantedCallback?.call()
            return
        }

        // OPPO devices skip the denial-count logic entirely and always go to the system dialog.
        if (isOppoFactory()) {
            requestStorageAndPhonePermissionsForOppo(activity, grantedCallback, deniedCallback)
        } else {
            requestStoragePermissions(activity, grantedCallback, deniedCallback)
        }
    }

    /**
     * Asks for write storage through RxPermissions and maps the single result to one of the
     * callbacks; unlike the generic branch, it neither reads nor updates the stored denial count.
     */
    private fun requestStorageAndPhonePermissionsForOppo(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null
    ) {
        val isStorageGranted =
            activity.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!isStorageGranted) {
            RxPermissions(activity).requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                .subscribe { permission ->
                    if (permission.granted) {
                        grantedCallback?.call()
                    } else {
                        // The denied callback receives whatever PermissionUtil.isAlwaysDenied
                        // reports for write storage, evaluated after the user has answered the
                        // dialog.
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
     * Generic-device branch: it consults isShowSystemWarning first, then either reports denial at
     * once or shows the system dialog, counting each denial it sees.
     */
    private fun requestStoragePermissions(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null
    ) {
        // Computed before the grant check, so the rationale flag and stored count reflect the
        // state before this request.
        val isShowSystemWarning =
            isShowSystemWarning(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val isStorageGranted =
            activity.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!isStorageGranted) {
            //已经再也不提醒了,就不弹系统框了
            if (!isShowSystemWarning) {
                // No dialog is shown on this path; the caller gets the denied callback straight
                // away, for example after an earlier "don't ask again".
                deniedCallback?.call(
                    PermissionUtil.isAlwaysDenied(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            } else {
                // requestEach with a single permission emits one result for it, handled by the
                // subscriber below.
                RxPermissions(activity).requestEach(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .subscribe { permission ->
                        if (permission.granted) {
                            grantedCallback?.call()
                        } else {
                            // Each denial adds one to the stored count, for example 0 becomes 1.
                            // On the next call the count no longer forces the dialog, and only the
                            // rationale flag decides.
                            PreferenceUtil.put(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                PreferenceUtil.getInt(Manifest.permission.WRITE_EXTERNAL_STORAGE)!! + 1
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
    }

    /**
     * Private extension usable on any Context, including an Activity; it is true only when
     * checkSelfPermission returns PERMISSION_GRANTED.
     */
    private fun Context.isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}

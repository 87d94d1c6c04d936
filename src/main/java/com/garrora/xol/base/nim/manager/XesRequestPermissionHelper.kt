/*
 * Requests Android runtime permissions for storage, camera and microphone on behalf of an Activity
 * and reports the result through the granted and denied callbacks. Most public methods build a
 * PermissionBean from permission names and string resources (a name, a "to apply for" text
 * formatted with that name, and an intro) and pass it, with the toast and settings flags, to
 * XesPermission. The storage guide path checks the grant itself instead: on OPPO devices it asks
 * directly through RxPermissions. On other devices it first uses the rationale flag and a denial
 * count to decide whether a system dialog can appear. That count, kept in PreferenceUtil under the
 * permission name, is the only state shared between calls: the non-OPPO path raises it on each
 * denial and reads it before the next request.
 */
package com.garrora.xol.base.nim.manager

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
import com.garrora.xol.base.nim.R
import com.tbruyelle.rxpermissions2.RxPermissions

object XesRequestPermissionHelper {

    /**
     * Serves both as the permission checked and requested by the storage guide methods and as the
     * PreferenceUtil key under which the storage denial count is stored.
     */
    const val STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE


    /**
     * 外部存储写读权限
     */
    @JvmOverloads
    fun requestReadWriteSdcard(
        activity: Activity, grantedCallback: XesPermissionGrantedCallback? = null, deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true, isGoSetting: Boolean = true
    ) {
        // Requests read and write storage together; the second argument is the storage name, the
        // third is the permission_to_apply_for template with that name substituted, and the fourth
        // is the general storage intro text.
        val permissionBean = PermissionBean(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            activity.resources.getString(R.string.permission_write_external_storage),
            String.format(
                activity.resources.getString(R.string.permission_to_apply_for),
                activity.resources.getString(R.string.permission_write_external_storage)
            ),
            activity.resources.getString(R.string.permission_write_external_storage_intro)
        )
        // The toast and settings flags are passed through unchanged, so what happens after a
        // denial is decided inside XesPermission, not here.
        XesPermission.requestPermission(
            activity,
            permissionBean,
            grantedCallback,
            deniedCallback,
            isShowDeniedToast, isGoSetting
        )
    }


    /**
     * 外部存储写读权限（头像）
     */
    fun requestReadWriteSdcardHead(
        activity: Activity, grantedCallback: XesPermissionGrantedCallback? = null, deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true, isGoSetting: Boolean = true
    ) {
        // Same pair of storage permissions and texts as requestReadWriteSdcard; only the intro
        // differs, using the avatar-specific permission_camera_head_sd text.
        val permissionBean = PermissionBean(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            activity.resources.getString(R.string.permission_write_external_storage),
            String.format(
                activity.resources.getString(R.string.permission_to_apply_for),
                activity.resources.getString(R.string.permission_write_external_storage)
            ),
            activity.resources.getString(R.string.permission_camera_head_sd)
        )
        XesPermission.requestPermission(
            activity,
            permissionBean,
            grantedCallback,
            deniedCallback, isShowDeniedToast, isGoSetting
        )
    }

    /**
     * 通过权限引导申请外部存储写权限
     */
    @JvmOverloads
    fun requestReadWriteSdcardExit(
        activity: Activity, grantedCallback: XesPermissionGrantedCallback? = null, deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true, isGoSetting: Boolean = true
    ) {
        // Goes through the storage guide instead of XesPermission, so no PermissionBean is built
        // and only WRITE_EXTERNAL_STORAGE is checked and requested.
        startPermissionGuide(activity, grantedCallback, deniedCallback)
    }

    /**
     * 相机权限
     */
    @JvmOverloads
    fun requestCamera(
        activity: Activity, grantedCallback: XesPermissionGrantedCallback? = null, deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true, isGoSetting: Boolean = true
    ) {
        // Uses the single-permission form of PermissionBean, which takes one permission String
        // instead of an array.
        val permissionBean = PermissionBean(
            Manifest.permission.CAMERA,
            activity.resources.getString(R.string.permission_permission_camera),
            String.format(
                activity.resources.getString(R.string.permission_to_apply_for),
                activity.resources.getString(R.string.permission_permission_camera)
            ),
            activity.resources.getString(R.string.permission_camera_intro)
        )
        XesPermission.requestPermission(
            activity,
            permissionBean,
            grantedCallback,
            deniedCallback,
            isShowDeniedToast, isGoSetting
        )
    }

    /**
     * 扫码相机权限
     */
    @JvmOverloads
    fun requestScanCamera(
        activity: Activity, grantedCallback: XesPermissionGrantedCallback? = null, deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true, isGoSetting: Boolean = true
    ) {
        // Same camera permission and name as requestCamera; only the intro text differs, using
        // permission_camera_scan.
        val permissionBean = PermissionBean(
            Manifest.permission.CAMERA,
            activity.resources.getString(R.string.permission_permission_camera),
            String.format(
                activity.resources.getString(R.string.permission_to_apply_for),
                activity.resources.getString(R.string.permission_permission_camera)
            ),
            activity.resources.getString(R.string.permission_camera_scan)
        )
        XesPermission.requestPermission(
            activity,
            permissionBean,
            grantedCallback,
            deniedCallback,
            isShowDeniedToast, isGoSetting
        )
    }

    /**
     * 定位权限，当前不做任何处理
     */
    @JvmOverloads
    fun requestLocation(
        activity: Activity, grantedCallback: XesPermissionGrantedCallback? = null, deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true, isGoSetting: Boolean = true, goToSetCode: Int = 0
    ) {
    }

    /**
     * RECORD_AUDIO 麦克风权限
     */
    @JvmOverloads
    fun requestRecordAudio(
        activity: Activity, grantedCallback: XesPermissionGrantedCallback? = null, deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true, isGoSetting: Boolean = true
    ) {
        // Built like the camera request but for RECORD_AUDIO, with the microphone name substituted
        // into the permission_to_apply_for template.
        val permissionBean = PermissionBean(
            Manifest.permission.RECORD_AUDIO,
            activity.resources.getString(R.string.permission_record_audio),
            String.format(
                activity.resources.getString(R.string.permission_to_apply_for),
                activity.resources.getString(R.string.permission_record_audio)
            ),
            activity.resources.getString(R.string.permission_record_audio_intro)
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
     * 进一步确认权限是否显示系统弹框
     * @return true 表示会显示系统权限弹框
     */
    private fun isShowSystemWarning(activity: Activity, permission: String): Boolean {
        // Reads the denial count that requestStoragePermissions raises each time the user refuses,
        // keyed by the permission string itself.
        val friendsDeniedCount = PreferenceUtil.getInt(permission)
        var isShow = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        // For non-OPPO devices the result is true when the rationale flag is true or the stored
        // count equals 0. Example: count 0 and rationale false (first request) gives true; count 1
        // and rationale false gives false, so the caller reports denial without prompting.
        if (!isOppoFactory()) {
            // 非oppo手机：系统可显示说明，或记录的拒绝次数为0时，认为会显示系统弹框
            isShow = if (!isShow && (friendsDeniedCount == null || friendsDeniedCount != 0)) false else true
        }
        return isShow
    }

    /**
     * 是否oppo手机
     */
    private fun isOppoFactory(): Boolean {
        // A null or empty manufacturer is treated as not OPPO.
        val factory = Build.MANUFACTURER
        if (TextUtils.isEmpty(factory)) return false
        // The match is a case-insensitive substring test, so "OPPO" and "Oppo" both match.
        val lowerCase = factory.lowercase()
        return lowerCase.contains("oppo")
    }


// START ------------------ APP保存权限弹窗部分 ----------

    /**
     * 申请外部存储写权限：已授予时直接回调，否则按oppo或其他手机分别申请
     */
    @Synchronized
    fun startPermissionGuide(activity: Activity?, grantedCallback: XesPermissionGrantedCallback? = null, deniedCallback: XesPermissionDeniedCallback? = null) {
        // A null activity returns without calling either callback. The lock covers only the checks
        // and the start of the request; the RxPermissions result arrives later in subscribe,
        // outside it.
        activity ?: return
        // 检查是否已经授予权限
        if (isPermissionGranted(activity, STORAGE)) {
            // 权限已授予
            grantedCallback?.call()
        } else {
            // Only the non-OPPO branch consults or updates the stored denial count; OPPO devices
            // skip that decision.
            if (isOppoFactory()) {
                // oppo手机直接请求权限，不判断拒绝次数
                requestStorageAndPhonePermissionsForOppo(activity, grantedCallback, deniedCallback)
            } else {
                requestStoragePermissions(activity, grantedCallback, deniedCallback)
            }
        }
    }

    /**
     * oppo手机申请外部存储写权限
     */
    private fun requestStorageAndPhonePermissionsForOppo(
        activity: Activity, grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null
    ) {
        // 没获取到权限，请求权限
        if (!isPermissionGranted(activity, STORAGE)) {
            // requestEach emits one Permission result per requested name, so with only STORAGE
            // requested the subscriber runs once with that permission's outcome.
            val rxPermission = RxPermissions(activity)
            rxPermission
                .requestEach(STORAGE)
                .subscribe { permission ->
                    if (permission.granted) {
                        grantedCallback?.call()
                    } else {
                        if (deniedCallback != null) {
                            // The denied callback receives PermissionUtil.isAlwaysDenied for
                            // STORAGE, which lets the caller tell a permanent refusal from a
                            // one-time one; this path does not change the stored count.
                            deniedCallback.call(PermissionUtil.isAlwaysDenied(activity, STORAGE))
                        }
                    }
                }
        }
    }


    /**
     * 非oppo手机申请外部存储写权限，被拒绝时记录拒绝次数
     *
     * @param grantedCallback 授予权限后执行的方法
     * @param deniedCallback 未同意授权后执行的方法
     */
    private fun requestStoragePermissions(
        activity: Activity, grantedCallback: XesPermissionGrantedCallback? = null, deniedCallback: XesPermissionDeniedCallback? = null
    ) {
        // 进一步确认是否会显示系统弹框
        val isShow = isShowSystemWarning(activity, STORAGE)
        if (!isPermissionGranted(activity, STORAGE)) {
            // When no dialog is expected, denial is reported straight away and the count is left
            // unchanged, so it only grows when the user actually refuses a shown dialog.
            if (!isShow) {
                // 不会显示系统弹框，直接回调拒绝
                if (deniedCallback != null) {
                    deniedCallback.call(PermissionUtil.isAlwaysDenied(activity, STORAGE))
                }
            } else {
                // 没获取到权限，请求权限
                val rxPermission = RxPermissions(activity)
                rxPermission
                    .requestEach(STORAGE)
                    .subscribe { permission ->
                        if (permission.granted) {
                            // 授予权限处理
                            grantedCallback?.call()
                        } else {
                            // 拒绝权限处理，拒绝次数+1
                            PreferenceUtil.put(STORAGE, PreferenceUtil.getInt(STORAGE) + 1)
                            // The count is written before the callback runs, so a callback that
                            // immediately starts another guide already sees the new value; e.g.
                            // count 0 becomes 1, and once the rationale flag is false
                            // isShowSystemWarning returns false.
                            if (deniedCallback != null) {
                                deniedCallback.call(PermissionUtil.isAlwaysDenied(activity, STORAGE))
                            }
                        }
                    }
            }
        }
    }

    /**
     * 返回某个权限是否已经授予
     */
    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        // Checks only the current grant state and never shows any dialog.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

// END ---------------- APP保存权限弹窗部分---------------
}

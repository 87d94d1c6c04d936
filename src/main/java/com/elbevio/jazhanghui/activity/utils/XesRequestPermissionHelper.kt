/*
 * Wraps Android runtime permission requests for storage, camera, location and audio in one
 * singleton. Most request methods build a PermissionBean from the permission names, a localized
 * permission name, a title made by filling the shared apply-for template with that name, and an
 * intro text. They then pass it, with the callbacks and flags, to XesPermission.requestPermission.
 * The storage guide flow works differently: it checks the grant state itself, picks an OPPO or
 * non-OPPO path by manufacturer, and asks through RxPermissions directly. On the non-OPPO path a
 * per-permission denial count kept in PreferenceUtil decides whether the system prompt is still
 * tried or denial is reported at once.
 */
package com.elbevio.jazhanghui.activity.utils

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
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.elbevio.jazhanghui.activity.R
import io.reactivex.functions.Consumer
import java.util.Locale

object XesRequestPermissionHelper {
    /**
     * Holds the same write-storage permission string that the guide flow checks and requests.
     */
    const val STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE

    /**
     * 申请读写存储卡权限
     */
    @JvmOverloads
    fun requestReadWriteSdcard(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {

        // Asks for read and write storage together. The same permission name resource serves both
        // as the label and as the value filled into the apply-for title template, and the general
        // storage intro string is passed as the intro.
        XesPermission.requestPermission(
            activity, PermissionBean(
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
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }

    /**
     * 申请读写存储卡权限(头像专用)
     */
    fun requestReadWriteSdcardHead(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {

        // Makes the same request as requestReadWriteSdcard and differs only in the intro string.
        // This method has no @JvmOverloads, so Java callers must pass every argument.
        XesPermission.requestPermission(
            activity, PermissionBean(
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
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast, isGoSetting
        )
    }

    /**
     * 申请读写存储卡权限
     */
    @JvmOverloads
    fun requestReadWriteSdcardExit(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {
        // Goes through startPermissionGuide instead of XesPermission, so only the activity and the
        // two callbacks are passed on; the toast and settings flags do not reach that flow.
        startPermissionGuide(activity, grantedCallback, deniedCallback)
    }


    /**
     * 申请相机权限
     */
    @JvmOverloads
    fun requestCamera(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {

        // Requests the single camera permission, and the camera name string fills the apply-for
        // template for the title.
        XesPermission.requestPermission(
            activity, PermissionBean(
                Manifest.permission.CAMERA,
                activity.resources.getString(R.string.permission_permission_camera),
                String.format(
                    activity.resources.getString(R.string.permission_to_apply_for),
                    activity.resources.getString(R.string.permission_permission_camera)
                ),
                activity.resources.getString(R.string.permission_camera_intro)
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }

    /**
     * 申请相机权限（扫码），回调为 Kotlin 函数（首页的调用形式）：授权后 granted，拒绝时 denied（是否不再询问）
     */
    fun requestScanCamera(activity: Activity, granted: () -> Unit, denied: (Boolean) -> Unit) {
        // Adapts the two Kotlin lambdas into the callback interfaces and calls the overload below
        // with its default toast and settings flags. The Boolean given to the denied callback is
        // forwarded unchanged to denied.
        requestScanCamera(activity, XesPermissionGrantedCallback { granted() },
            XesPermissionDeniedCallback { alwaysDenied -> denied(alwaysDenied) })
    }

    /**
     * 申请相机权限（扫码）
     */
    @JvmOverloads
    fun requestScanCamera(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {

        // Makes the same camera request as requestCamera and differs only in the scan-specific
        // intro string.
        XesPermission.requestPermission(
            activity, PermissionBean(
                Manifest.permission.CAMERA,
                activity.resources.getString(R.string.permission_permission_camera),
                String.format(
                    activity.resources.getString(R.string.permission_to_apply_for),
                    activity.resources.getString(R.string.permission_permission_camera)
                ),
                activity.resources.getString(R.string.permission_camera_scan)
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }

    /**
     * 申请位置权限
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

        // Requests coarse and fine location together. It also passes goToSetCode and a literal
        // false as two extra arguments to XesPermission, which the other request methods here do
        // not pass.
        XesPermission.requestPermission(
            activity, PermissionBean(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ),
                activity.resources.getString(R.string.permission_access_fine_location),
                String.format(
                    activity.resources.getString(R.string.permission_to_apply_for),
                    activity.resources.getString(R.string.permission_access_fine_location)
                ),
                activity.resources.getString(R.string.permission_location_intro)
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting,
            goToSetCode,
            false
        )
    }

    /**
     * 申请录音权限
     */
    @JvmOverloads
    fun requestRecordAudio(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null,
        isShowDeniedToast: Boolean = true,
        isGoSetting: Boolean = true
    ) {

        // Requests the single record-audio permission with its own name and intro strings.
        XesPermission.requestPermission(
            activity,
            PermissionBean(
                Manifest.permission.RECORD_AUDIO,
                activity.resources.getString(R.string.permission_record_audio),
                String.format(
                    activity.resources.getString(R.string.permission_to_apply_for),
                    activity.resources.getString(R.string.permission_record_audio)
                ),
                activity.resources.getString(R.string.permission_record_audio_intro)
            ),
            grantedCallback,
            deniedCallback,
            isShowDeniedToast,
            isGoSetting
        )
    }

    /**
     * 判断系统是否允许显示授权弹框
     *
     * @param activity 上下文
     * @param permission 权限名
     */
    private fun isShowSystemWarning(activity: Activity, permission: String): Boolean {
        var isShow: Boolean
        // Reads the count of earlier denials that requestStoragePermissions stores under the
        // permission name as its key.
        val isAlwaysRefuse = PreferenceUtil.getInt(permission)
        // Android returns false both before the first request and after the user chose not to be
        // asked again, so this flag alone cannot tell those two cases apart.
        val showDialog =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

        // On OPPO only the rationale flag decides; elsewhere a stored count of 0 still allows the
        // prompt. Example: on a first request the rationale is false and the count is 0, giving
        // true. After one denial with don't-ask-again, the count is 1 and the rationale is false,
        // giving false.
        isShow =
            if (isOppoFactory()) {
                showDialog
            } else {
                showDialog || isAlwaysRefuse == 0
            }
        return isShow
    }

    /**
     * 判断是否是oppo品牌
     */
    private fun isOppoFactory(): Boolean {
        var isOppo = false
        // The manufacturer is lowercased with the default locale and matched as a substring, so
        // any value containing oppo counts as OPPO. An empty value leaves the result false.
        val buildUser = Build.MANUFACTURER
        if (!TextUtils.isEmpty(buildUser)) {
            val user = buildUser.lowercase(Locale.getDefault())
            if (user.contains("oppo")) {
                isOppo = true
            }
        }
        return isOppo
    }

    /**
     * Synchronized on the singleton, so concurrent callers enter one at a time. The lock covers
     * only the check and the start of the request; the user's answer comes back later through the
     * RxPermissions subscriber.
     */
    @Synchronized
    fun startPermissionGuide(
        activity: Activity?,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null
    ) {
        // A null activity returns without calling either callback, so a caller waiting on one gets
        // no answer.
        if (activity == null) {
            return

        }
        // If the permission is already granted, the granted callback runs at once on the calling
        // thread and no request is made.
        if (isPermissionGranted(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) { //存储权限已授权
            grantedCallback?.call()
            return
        }
        // The OPPO path always asks the system. The other path may report denial without asking,
        // based on the rationale flag and the stored count.
        if (isOppoFactory()) { //oppo
            requestStorageAndPhonePermissionsForOppo(activity, grantedCallback, deniedCallback)
        } else {
            requestStoragePermissions(activity, grantedCallback, deniedCallback)
        }
    }

    /**
     * 申请OPPO设备上的权限
     *
     * @param activity
     */
    private fun requestStorageAndPhonePermissionsForOppo(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null
    ) {
        // Re-checks the grant before asking. If the permission is already granted, neither
        // callback is called here.
        if (!isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { //如果存储权限没有授权
            val rxPermissions = RxPermissions(activity)
            // requestEach emits one Permission per requested name, so with this single name the
            // consumer runs once for the user's answer.
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Consumer<Permission> {

                    override fun accept(permission: Permission) {
                        if (permission.granted) {
                            grantedCallback?.call()
                        } else {
                            // Unlike the non-OPPO path, this branch records no denial count, which
                            // fits isShowSystemWarning ignoring the count on OPPO.
                            deniedCallback?.call(
                                PermissionUtil.isAlwaysDenied(
                                    activity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            )
                        }
                    }
                })
        }
    }

    /**
     * 申请非OPPO设备上的权限
     *
     * @param activity
     */
    private fun requestStoragePermissions(
        activity: Activity,
        grantedCallback: XesPermissionGrantedCallback? = null,
        deniedCallback: XesPermissionDeniedCallback? = null
    ) {
        // Evaluated before the grant check, this value decides whether the system dialog is tried
        // at all.
        val isShowSystemWarning: Boolean =
            isShowSystemWarning(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { //如果存储权限没有授权
            // When the prompt is not allowed, denial is reported immediately without any system
            // dialog, passing on PermissionUtil's always-denied result.
            if (!isShowSystemWarning) {
                //这个是用户手动停用了访问权限
                deniedCallback?.call(
                    PermissionUtil.isAlwaysDenied(
                        activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )

            } else {
                // The system dialog is shown only on this branch, so after a denial has been
                // counted, a false rationale flag ends up in the branch above.
                val rxPermissions = RxPermissions(activity)
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(object : Consumer<Permission> {
                        override fun accept(permission: Permission) {
                            if (permission.granted) {
                                grantedCallback?.call()
                            } else {
                                // 记录被拒绝的次数
                                PreferenceUtil.put(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    PreferenceUtil.getInt(Manifest.permission.WRITE_EXTERNAL_STORAGE) + 1
                                )
                                // This call runs after the counter increment, which uses the same
                                // key that isShowSystemWarning reads. For example, a stored 0
                                // becomes 1, after which only the rationale flag keeps the prompt
                                // available on later calls.
                                deniedCallback?.call(
                                    PermissionUtil.isAlwaysDenied(
                                        activity,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                )
                            }
                        }
                    })
            }
        }

    }

    private fun isPermissionGranted(
        context: Context,
        permission: String
    ): Boolean {
        // Compares checkSelfPermission with PERMISSION_GRANTED, so any other result, including
        // denied, counts as not granted.
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}

/*
 * Builds the dialog shown after a permission has been refused, offering to open this app's system
 * settings page, and also provides access to shared preferences and a set of request codes. Each
 * public show...Dialog method picks a Chinese message and passes it to showPermissionRejectDialog.
 * The gallery and save messages depend on the API level. showPermissionRejectDialog inflates the
 * layout, wires the settings and cancel buttons, colours them for the SDK theme and shows the
 * dialog. The settings button starts the details screen with REQUEST_CODE_SETTINGS, so the calling
 * Activity gets the return in onActivityResult under that code.
 */
package com.evrirex.jiuzhang.modules.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import app.util.NoDoubleClickListener as UnDoubleClickListener
import com.evrirex.jiuzhang.modules.SdkConfigManager
import com.evrirex.jiuzhang.modules.camera.utils.QaThemeUtils
import com.evrirex.ubiqask.sdk.R
import kotlin.jvm.JvmStatic

class QaRejectPermissionUtils {
    companion object {
        private const val TAG = "QaPermissionUtils"

        /**
         * 存储权限
         */
        const val SP_KEY_PERMISSION_STORAGE_RECORD = "permission_storage_record"

        /**
         * 录音权限
         */
        const val SP_KEY_PERMISSION_AUDIO_RECORD = "permission_audio_record"

        /**
         * 摄像头权限
         */
        const val SP_KEY_PERMISSION_CAMERA = "permission_camera"

        /**
         * 系统设置的请求码
         */
        const val REQUEST_CODE_SETTINGS = 101

        /**
         * The codes 48 through 51 differ from each other and from REQUEST_CODE_SETTINGS (101), so
         * a result or permission callback can tell them apart by value alone.
         */
        const val REQUEST_CODE_RECORD_AUDIO = 48

        const val REQUEST_CODE_RECORD_CAMERA = 49

        const val REQUEST_CODE_RECORD_STORAGE = 50

        const val RECORD_CAMERA_REQUEST_CODE = 51

        @JvmStatic
        fun getPermissionSp(activity: Context): SharedPreferences {
            // Going through applicationContext means any Context passed here, Activity or not,
            // reaches the same private preferences file named "permission".
            return activity.applicationContext.getSharedPreferences("permission", Context.MODE_PRIVATE)
        }

        fun showCameraPermission2Dialog(activity: Activity) {
            val desc = "需要获取您的相机权限用于拍照，请您到设置中开启权限"
            showPermissionRejectDialog(activity, desc) {
            }
        }

        @JvmStatic
        fun showMicPermission2Dialog(activity: Activity) {
            val desc = "AI答疑需要获取您的麦克风权限用于语音输入，请您到设置中开启权限。"
            showPermissionRejectDialog(activity, desc) {
            }
        }

        @JvmStatic
        fun showGalleryPermission2Dialog(activity: Activity) {
            // At API 33 and above the text asks for storage permission for picking images. Below
            // 33 it asks for permission to read the photo album.
            val desc = if (Build.VERSION.SDK_INT >= 33) {
                "AI答疑需要获取您的存储权限用于图片选择，请您到设置中开启权限。"
            } else {
                "AI答疑需要获取您的相册读取权限，请您到设置中开启权限。"
            }

            showPermissionRejectDialog(activity, desc) {
            }
        }

        @JvmStatic
        fun showSave2GalleryPermission2Dialog(activity: Activity) {
            // This uses the same API 33 split as the gallery dialog. At 33 and above the text
            // speaks of saving images. Below 33 it reuses the album-read text word for word.
            val desc = if (Build.VERSION.SDK_INT >= 33) {
                "AI答疑需要获取您的存储权限用于图片存储，请您到设置中开启权限。"
            } else {
                "AI答疑需要获取您的相册读取权限，请您到设置中开启权限。"
            }
            showPermissionRejectDialog(activity, desc) {
            }
        }

        /**
         * 拒绝权限
         */
        @JvmStatic
        private fun showPermissionRejectDialog(activity: Activity, desc: String, function: () -> Unit) {
            val contentView = activity.layoutInflater.inflate(R.layout.qa_dialog_permission, null)
            // Because the dialog is cancelable, back or an outside touch closes it without either
            // button, so neither the settings launch nor the callback runs.
            val dialog = AlertDialog.Builder(activity).setView(contentView).setCancelable(true).create()

            val confirmBtn = contentView.findViewById<TextView>(R.id.btn_settings)
            confirmBtn.setOnClickListener(object : UnDoubleClickListener() {
                override fun onUnDoubleClick(view: View) {
                    // This action string together with a "package" URI for this app's own package
                    // name opens the app's details page in system settings.
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivityForResult(intent, REQUEST_CODE_SETTINGS)
                    // The callback runs after the settings screen is launched and before the
                    // dialog is dismissed.
                    function()
                    dialog?.dismiss()
                }
            })

            val cancelBtn = contentView.findViewById<TextView>(R.id.btn_cancel)
            cancelBtn.setOnClickListener(object : UnDoubleClickListener() {
                override fun onUnDoubleClick(view: View) {
                    dialog?.dismiss()
                }
            })

            val title: TextView = contentView.findViewById(R.id.tv_title)
            title.text = desc

            // Only the exact values "fieryOrange" and "fieryRed" take the orange branch. Any other
            // value, including null, falls through to blue.
            if (SdkConfigManager.getInstance().getTheme() == "fieryOrange" ||
                    SdkConfigManager.getInstance().getTheme() == "fieryRed") {
                // 橙色或红色主题
                cancelBtn.setBackgroundResource(R.drawable.qa_shape_round_button_orange_low)
                // The confirm background comes from QaThemeUtils in both branches. Only the cancel
                // button's background and text colour vary with the theme.
                confirmBtn.setBackgroundResource(QaThemeUtils.getDialogButtonHighBg())
                cancelBtn.setTextColor(activity.resources.getColor(R.color.qa_color_ff4b4c, null))
            } else {
                // 其他主题使用蓝色
                cancelBtn.setBackgroundResource(R.drawable.qa_shape_round_button_blue_low)
                confirmBtn.setBackgroundResource(QaThemeUtils.getDialogButtonHighBg())
                cancelBtn.setTextColor(activity.resources.getColor(R.color.qa_color_615def, null))
            }

            // A transparent window background lets the inflated layout's own shapes show instead
            // of the default dialog frame.
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.show()
        }
    }
}

/*
 * Shows a one-button dialog explaining why a permission is wanted, and hands control back to the
 * caller once the user agrees. Three wrappers supply fixed Chinese texts for audio, camera and
 * storage to showPermissionStep1Dialog. That method inflates the layout, themes the button and
 * shows the dialog. Pressing the button dismisses the dialog and then runs the caller's confirm
 * callback.
 */
package com.evrirex.jiuzhang.modules.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.util.NoDoubleClickListener as UnDoubleClickListener
import com.evrirex.jiuzhang.modules.camera.utils.QaThemeUtils
import com.evrirex.ubiqask.sdk.R
import kotlin.jvm.JvmStatic

class QaRequestPermissionUtils {
    companion object {
        @JvmStatic
        fun showPermission2DialogAudioRecord(context: Context, confirm: () -> Unit) {
            showPermissionStep1Dialog(context, "如需录音，请开启录制权限", confirm)
        }

        @JvmStatic
        fun showPermission2DialogCamera(context: Context, confirm: () -> Unit) {
            showPermissionStep1Dialog(context, "如需拍摄照片发送，请开启相机权限", confirm)
        }

        @JvmStatic
        fun showPermission2DialogReadExternal(context: Context, confirm: () -> Unit) {
            showPermissionStep1Dialog(context, "如需存取图片，请开启存储权限", confirm)
        }

        @JvmStatic
        fun showPermissionStep1Dialog(context: Context, desc: String, confirm: () -> Unit) {
            val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_request_permission, null)
            // The dialog is cancelable, so closing it by back or an outside touch never calls
            // confirm. This makes confirm mean explicit agreement only.
            val dialog = AlertDialog.Builder(context).setView(contentView).setCancelable(true).create()

            val confirmBtn = contentView.findViewById<TextView>(R.id.btn_permission_goto_settings)
            confirmBtn.setOnClickListener(object : UnDoubleClickListener() {
                override fun onUnDoubleClick(view: View) {
                    // The dialog is dismissed first, so it is already gone by the time confirm
                    // does its work, such as bringing up another prompt.
                    dialog.dismiss()
                    confirm.invoke()
                }
            })

            val title = contentView.findViewById<TextView>(R.id.tv_permission_desc)
            title.text = desc

            // Unlike the reject dialog, there is no theme branch here. Only the button gets the
            // shared high-emphasis background.
            confirmBtn.setBackgroundResource(QaThemeUtils.getDialogButtonHighBg())

            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.show()
        }
    }
}

/*
 * Shows a single error dialog at a time, tracked by one companion-level field shared by every
 * caller. showError builds the dialog from a layout, fills in the title, button background and an
 * image picked by type, then shows it. The dismiss, cancel and retry paths all clear the field, so
 * the next showError can open a new dialog.
 */
package com.evrirex.jiuzhang.modules.camera.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.NoDoubleClickListener as UnDoubleClickListener
import com.evrirex.jiuzhang.qa.MTMathAnswer
import com.evrirex.ubiqask.sdk.R

class ErrorRegDialogHelper {

    companion object {

        private const val TAG = "QaLoadingViewHelper"

        /**
         * A non-null value makes showError return early. It is cleared on cancel, on dismiss and
         * on retry.
         */
        private var alertDialog: AlertDialog? = null

        @JvmStatic
        fun hideLoading() {
            // dismiss() fires only the dismiss listener, so the caller's cancel listener is not
            // notified on this path.
            alertDialog?.dismiss()
        }

        @JvmStatic
        fun showError(
            activity: Activity,
            title: String,
            type: Int,
            listener: DialogInterface.OnCancelListener?,
        ) {
            // While a dialog is held, repeat calls are ignored, so the first title and type stay
            // on screen.
            if (alertDialog != null) return

            val loadingView =
                activity.layoutInflater.inflate(R.layout.qa_dialog_ocr_reg_result, null)
            loadingView.findViewById<View>(R.id.btn_retry)
                .setOnClickListener(object : UnDoubleClickListener() {
                    override fun onUnDoubleClick(view: View) {
                        // cancel() runs the cancel listener, which forwards to the caller's
                        // listener, and then dismisses. The analytics event is recorded after
                        // that.
                        alertDialog?.cancel()
                        alertDialog = null
                        MTMathAnswer.setEventData("click_reidentification", null)
                    }
                })
            val titleTv = loadingView.findViewById<TextView>(R.id.tv_title)
            val btnRetry = loadingView.findViewById<TextView>(R.id.btn_retry)
            val ivDesc = loadingView.findViewById<ImageView>(R.id.iv_desc)
            titleTv.text = title
            btnRetry.setBackgroundResource(QaThemeUtils.getButtonBg())
            // Because the dialog is not cancelable, back presses and outside taps leave it open.
            // Only retry or hideLoading close it.
            alertDialog = AlertDialog.Builder(activity)
                .setView(loadingView)
                .setCancelable(false)
                .create()

            alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

            alertDialog?.setOnCancelListener {
                listener?.onCancel(it)
                alertDialog = null
            }

            alertDialog?.setOnDismissListener {
                alertDialog = null
            }

            // A type of 1 or 2 shows the unsupported-question icon. Any other value, for example 0
            // or 3, shows the other icon.
            ivDesc.setImageResource(
                if (type == 1 || type == 2) {
                    R.drawable.icon_camera_question_unsupport
                } else {
                    R.drawable.icon_camera_subject_support_only
                }
            )
            alertDialog!!.show()
        }
    }

}

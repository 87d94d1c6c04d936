/*
 * Shows one themed loading spinner dialog at a time, held in a companion-level field. hideLoading
 * dismisses it, and both the cancel and dismiss listeners clear the field so showLoading can open
 * a new one.
 */
package com.evrirex.jiuzhang.modules.camera.utils

import android.app.Activity
import android.app.AlertDialog
import android.widget.ProgressBar
import com.evrirex.ubiqask.sdk.R

class QaLoadingViewHelper {

    companion object {

        private const val TAG = "QaLoadingViewHelper"

        private var alertDialog: AlertDialog? = null


        @JvmStatic
        fun hideLoading() {
            alertDialog?.dismiss()
        }

        @JvmStatic
        fun showLoading(activity: Activity) {
            // While a dialog exists, later calls do nothing instead of stacking spinners.
            if (alertDialog != null) return
            val loadingView = activity.layoutInflater.inflate(R.layout.qa_widget_small_loading, null)
            val progress = loadingView.findViewById<ProgressBar>(R.id.loading_small_progress)
            // The spinner drawable comes from the current theme through QaThemeUtils.
            progress.indeterminateDrawable = activity.getDrawable(QaThemeUtils.getProgressBg())
            // This dialog is cancelable, so a back press cancels it and the cancel listener clears
            // the reference.
            alertDialog = AlertDialog.Builder(activity).setView(loadingView).setCancelable(true).create()

            alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

            alertDialog?.setOnCancelListener {
                alertDialog = null
            }

            alertDialog?.setOnDismissListener {
                alertDialog = null
            }
            alertDialog!!.show()
        }
    }

}

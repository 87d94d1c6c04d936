/*
 * Builds the two young-mode dialogs and caches the first one in firstDialog.
 * getFirstYoungModeDialog returns the cached dialog when its owner is the same live activity. If
 * the cached dialog belongs to another live activity, it is dismissed first; in every case other
 * than reuse, a new dialog is built. The first dialog's buttons store a Boolean under
 * is_satisfy_fourteen_age. getSecondYoungModeDialog builds a fresh dialog on every call and stores
 * nothing. In both dialogs, each button tracks its click, dismisses the dialog, then calls the
 * optional DialogCallback.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog

import android.app.Activity
import android.view.Gravity
import android.view.KeyEvent
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.utils.PrivacyAgreementHelper
import com.elbevio.jazhanghui.activity.utils.TrackUtil

object YoungModeDialogUtil {

    /**
     * Holds the last first dialog, and through its owner activity the activity it was built for.
     */
    var firstDialog: CommonDialog? = null

    fun getFirstYoungModeDialog(activity: Activity, callback: DialogCallback?): CommonDialog {
        // A cached dialog whose owner is null or destroyed is neither reused nor dismissed; it is
        // simply replaced below.
        firstDialog?.run {
            // Only a dialog bound to a live activity is reused or dismissed
            val dialogActivity = this.ownerActivity
            if (dialogActivity != null && !dialogActivity.isDestroyed) {
                if (activity == dialogActivity) {
                    return this
                }
                // A dialog from another live activity is dismissed before the new one is built.
                // firstDialog is cleared even if dismiss throws.
                try {
                    this.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    firstDialog = null
                }
            }
        }
        firstDialog = CommonDialog(activity).apply {
            // The owner set here is the activity that the reuse check above compares against on
            // the next call.
            setOwnerActivity(activity)
            setContent(PrivacyAgreementHelper.addContentLink(activity, activity.getString(R.string.young_mode_dialog_msg_first)))
            this.setMessageTextScroll(true)
            this.setTitle(activity.getString(R.string.young_mode_dialog_title))
            this.setMessageTextGravity(Gravity.LEFT or Gravity.CENTER_VERTICAL)
            this.setNegativeButton(activity.getString(R.string.young_mode_dialog_first_down)) {

                TrackUtil.track("129-3535", mapOf("button_name" to "未满14岁"))
                // The negative button stores true and the positive button stores false under this
                // key. Both write it before dismissing and running the callback.
                PreferenceUtil.put("is_satisfy_fourteen_age", true)
                this.dismiss()
                callback?.onCancel()
            }
            this.setPositiveButton(activity.getString(R.string.young_mode_dialog_first_up)) {

                TrackUtil.track("129-3535", mapOf("button_name" to "已满14岁"))
                PreferenceUtil.put("is_satisfy_fourteen_age", false)
                this.dismiss()
                callback?.onOk()
            }
            // Back-key events with a repeat count of 0 are consumed, which keeps a back press from
            // closing the dialog.
            this.setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 }
        }
        // This refers to the dialog assigned just above.
        return firstDialog!!
    }

    fun getSecondYoungModeDialog(activity: Activity, callback: DialogCallback?): CommonDialog {
        // This dialog is not cached and has no owner activity set, so each call makes an
        // independent dialog that firstDialog never affects.
        return CommonDialog(activity).apply {
            setContent(PrivacyAgreementHelper.addContentLink(activity, activity.getString(R.string.young_mode_dialog_msg_second)))
            this.setMessageTextScroll(true)
            this.setTitle(activity.getString(R.string.young_mode_dialog_title))
            this.setMessageTextGravity(Gravity.LEFT or Gravity.CENTER_VERTICAL)
            // Unlike in the first dialog, neither button here writes a preference. The negative
            // button calls onCancel and the positive button calls onOk.
            this.setNegativeButton(activity.getString(R.string.exit_app)) {

                TrackUtil.track("129-3534", mapOf("button_name" to "退出App"))
                this.dismiss()
                callback?.onCancel()
            }
            this.setPositiveButton(activity.getString(R.string.young_mode_dialog_ok)) {

                TrackUtil.track("129-3534", mapOf("button_name" to "监护人已同意"))
                this.dismiss()
                callback?.onOk()
            }
            this.setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 }
        }
    }

}

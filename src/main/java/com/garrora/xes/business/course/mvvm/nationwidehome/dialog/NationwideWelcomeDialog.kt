/*
 * A centered welcome dialog that cannot be cancelled. Its companion tracks two things: whether it
 * has ever been shown, which is persisted in preferences, and whether it is open now. show() sets
 * both flags and persists the first one before displaying. Only the close button resets
 * dialogShowing.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.business.course.R

class NationwideWelcomeDialog(context: Context) : BaseDialog(context, R.style.dialogStyle) {

    companion object {

        private const val KEY_NATIONWIDE_WELCOME_DIALOG_HAS_SHOWN =
            "key_nationwide_welcome_dialog_has_shown"
        /**
         * 是否已展示过
         */
        var hasShown = PreferenceUtil.getBoolFalse(KEY_NATIONWIDE_WELCOME_DIALOG_HAS_SHOWN)
            /**
             * Read from preferences when the companion first loads. Afterwards only show() can
             * change it, and only to true.
             */
            private set

        /**
         * dialog 是否正在展示
         */
        var dialogShowing = false
    }

    override fun initView() {
        // Back presses and outside touches do not close it, so the close button is the only way
        // out wired here.
        setCancelable(false)
        findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dismiss()
            // This is the only place dialogShowing goes back to false.
            dialogShowing = false
        }
    }

    override fun show() {
        dialogShowing = true
        hasShown = true
        // Saved before the dialog appears, so later launches read hasShown as true.
        PreferenceUtil.put(KEY_NATIONWIDE_WELCOME_DIALOG_HAS_SHOWN, true)
        super.show()
    }

    override fun getLayoutId() = R.layout.course_dialog_nationwide_welecome

    override fun getAnimations() = R.style.dialogStyle

    override fun getEyeProtectionView(): List<View> {
        return ArrayList<View>().apply {
            add(findViewById(R.id.contentView))
        }
    }

    override fun getLayoutHeight() = 1

    override fun getLayoutPosition() = Gravity.CENTER

    override fun getLayoutWidth() = 1
}

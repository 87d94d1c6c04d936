/*
 * Shows a bottom share menu with a WeChat option and a cancel option, sliding in with the
 * courseBottomMenuAnimation style. Both taps go through onNoDoubleClick. The WeChat tap is only
 * forwarded to the optional callback, so closing the menu after sharing is left to the callback
 * owner, while cancel dismisses it directly.
 */
package com.garrora.xes.business.course.mvvm.detail.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.DialogViewBinding
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseDialogShareChooseBinding

class ShareChooseDialog(context: Context, val callback: Callback?) : BaseDialog(context, R.style.dialogStyle) {
    private val mBinding by DialogViewBinding(CourseDialogShareChooseBinding::class.java)
    override fun getLayoutId(): Int = R.layout.course_dialog_share_choose

    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // With a null callback this tap does nothing and the menu stays open.
        mBinding.tvShareWechat.onNoDoubleClick {
            callback?.onWechat()
        }
        mBinding.tvCancel.onNoDoubleClick {
            dismiss()
        }
    }

    override fun getAnimations(): Int {
        return R.style.courseBottomMenuAnimation
    }

    /**
     * Returns a list holding only contentView, the view handed to the base dialog's eye-protection
     * handling.
     */
    override fun getEyeProtectionView(): MutableList<View>? {
        return mutableListOf<View>(mBinding.contentView)
    }

    override fun getLayoutHeight(): Int {
        return 0
    }

    override fun getLayoutWidth(): Int {
        return 1
    }

    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }

    interface Callback {
        fun onWechat()
    }

}

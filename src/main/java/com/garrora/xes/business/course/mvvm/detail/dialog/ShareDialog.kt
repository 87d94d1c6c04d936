/*
 * Shows a bottom share menu with three targets and a cancel button, with taps guarded by
 * onNoDoubleClick. Each target reports a fixed integer code to the required callback: 1 for
 * imgWechat, 2 for imgWxcircle, 3 for imgCopy. The code is the only thing that tells the caller
 * which target was chosen. Target taps do not dismiss the menu; only cancel does.
 */
package com.garrora.xes.business.course.mvvm.detail.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.DialogViewBinding
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseDialogShareBinding

class ShareDialog(
    context: Context,
    val callback: Callback
) : BaseDialog(context, R.style.dialogStyle) {

    private val mBinding by DialogViewBinding(CourseDialogShareBinding::class.java)
    override fun getLayoutId(): Int = R.layout.course_dialog_share

    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Codes are positional constants; changing one here means changing every caller that
        // branches on it.
        mBinding.imgWechat.onNoDoubleClick {
            callback.onConfirm(1)
        }
        mBinding.imgWxcircle.onNoDoubleClick {
            callback.onConfirm(2)
        }
        mBinding.imgCopy.onNoDoubleClick {
            callback.onConfirm(3)
        }
        mBinding.tvCancel.onNoDoubleClick {
            dismiss()
        }
    }

    override fun getAnimations(): Int {
        return R.style.courseBottomMenuAnimation
    }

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


    /**
     * type is always 1, 2 or 3, as sent by the three click handlers.
     */
    interface Callback {
        fun onConfirm(type: Int)
    }

}

/*
 * Bottom dialog with three buttons, each wrapped in onNoDoubleClick. One dismisses the dialog and
 * opens the StudentCardActivity route through ARouter. One forwards to the optional callback
 * without dismissing, and cancel only dismisses. Back and a touch outside also close it.
 */
package com.garrora.xes.business.course.mvvm.detail.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.DialogViewBinding
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseDialogGradeDisaccordBinding

/**
 * 年级不符合弹框
 */
class GradeDisaccordDialog(context: Context, val callback: Callback?) :
    BaseDialog(context, R.style.dialogStyle) {
    private val mBinding by DialogViewBinding(CourseDialogGradeDisaccordBinding::class.java)
    /**
     * The binding's contentView is the only view handed to BaseDialog for eye protection.
     */
    override fun getEyeProtectionView(): MutableList<View> = mutableListOf(mBinding.contentView)
    override fun getLayoutWidth(): Int = 1
    override fun getLayoutHeight(): Int = 0
    override fun getLayoutId(): Int = R.layout.course_dialog_grade_disaccord
    override fun getLayoutPosition(): Int = Gravity.BOTTOM
    override fun getAnimations(): Int = R.style.courseBottomMenuAnimation
    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding.tvChangeStu.onNoDoubleClick {
            dismiss()
            ARouter.getInstance().build("/xes/app/StudentCardActivity").navigation(context)
        }
        // The dialog stays open after a buy tap; closing it is left to the callback.
        mBinding.tvBuy.onNoDoubleClick {
            callback?.onBuyClick()
        }
        mBinding.tvCancel.onNoDoubleClick {
            dismiss()
        }
    }


    /**
     * Passed as nullable; with a null callback the buy button does nothing.
     */
    interface Callback{
        fun onBuyClick()
    }
}

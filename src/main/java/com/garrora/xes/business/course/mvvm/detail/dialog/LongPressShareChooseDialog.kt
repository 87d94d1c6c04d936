/*
 * Bottom dialog offering two share targets. Their buttons, wrapped in onNoDoubleClick, call the
 * required Callback without closing the dialog. Only cancel, back or a touch outside dismisses it.
 */
package com.garrora.xes.business.course.mvvm.detail.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.DialogViewBinding
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseDialogWxworkShareChooseBinding

class LongPressShareChooseDialog(context: Context, val callback: Callback,)  :
    BaseDialog(context, R.style.dialogStyle) {

    private val mBinding by DialogViewBinding(CourseDialogWxworkShareChooseBinding::class.java)
    /**
     * The binding's contentView is the only view given to BaseDialog for eye protection.
     */
    override fun getEyeProtectionView(): MutableList<View> = mutableListOf(mBinding.contentView)
    override fun getLayoutWidth(): Int = 1
    override fun getLayoutHeight(): Int = 0
    override fun getLayoutId(): Int = R.layout.course_dialog_wxwork_share_choose
    override fun getLayoutPosition(): Int = Gravity.BOTTOM
    override fun getAnimations(): Int = R.style.courseBottomMenuAnimation
    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Neither share button dismisses the dialog, so the callback must close it if needed.
        mBinding.workBtn.onNoDoubleClick {
            callback.onWorkWechat()
        }
        mBinding.wxBtn.onNoDoubleClick {
            callback.onWechat()
        }
        mBinding.tvCancel.onNoDoubleClick {
            dismiss()
        }
    }


    /**
     * Non-null, with one method per share button: onWorkWechat for workBtn and onWechat for wxBtn.
     */
    interface Callback{

        fun onWorkWechat()

        fun onWechat()

    }

}

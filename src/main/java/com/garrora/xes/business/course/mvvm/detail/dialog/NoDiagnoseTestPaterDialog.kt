/*
 * Shows a centered dialog with a close icon and a confirm button, and lets the caller replace the
 * body and button text. The texts given to setContent are kept in two fields and copied into the
 * views only inside initView, so they take effect only if set before initView runs. The confirm
 * button only forwards the tap to the optional callback.
 */
package com.garrora.xes.business.course.mvvm.detail.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.DialogViewBinding
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseDialogNoDiagnoseTestPagerLayoutBinding

class NoDiagnoseTestPaterDialog(context: Context, val callback: Callback?) : BaseDialog(context, R.style.dialogStyle) {
    private val mBinding by DialogViewBinding(CourseDialogNoDiagnoseTestPagerLayoutBinding::class.java)
    /**
     * Null means the layout's own text stays; filled only through setContent.
     */
    private var content: String? = null
    private var buttonContent: String? = null
    override fun getLayoutId(): Int = R.layout.course_dialog_no_diagnose_test_pager_layout

    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding.imgClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            // Confirm does not dismiss, so the callback owner decides whether to close the dialog;
            // with a null callback the tap does nothing.
            callback?.onConfirm2Teacher()
        }
        content?.let {
            mBinding.tvContent.text = it
        }
        buttonContent?.let {
            mBinding.tvConfirm.text = it
        }
    }

    override fun getAnimations(): Int {
        return 0
    }

    override fun getLayoutHeight(): Int {
        return 0
    }

    override fun getLayoutPosition(): Int {
        return Gravity.CENTER_VERTICAL
    }

    override fun getEyeProtectionView(): MutableList<View>? {
        return mutableListOf<View>(mBinding.contentView)
    }

    override fun getLayoutWidth(): Int {
        return 1
    }

    interface Callback {
        fun onConfirm2Teacher()
    }

    /**
     * Only stores the strings; views already set up in initView are not refreshed by a later call.
     */
    fun setContent(content: String?, buttonString: String?) {
        this.content = content
        this.buttonContent = buttonString
    }
}

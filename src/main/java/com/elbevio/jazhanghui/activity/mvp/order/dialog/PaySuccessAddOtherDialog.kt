/*
 * Shows a bottom dialog inflated through view binding, whose only wired control is a close image
 * that dismisses it.
 */
package com.elbevio.jazhanghui.activity.mvp.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.elbevio.jazhanghui.activity.databinding.DialogPaySuccessAddOtherBinding

class PaySuccessAddOtherDialog  : BottomAnimDialog(){

    companion object{
        private const val TAG = "PaySuccessAddOtherDialog"
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager) : PaySuccessAddOtherDialog{
            val dialog = PaySuccessAddOtherDialog()
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }

    private lateinit var mBinding: DialogPaySuccessAddOtherBinding;

    /**
     * initView reads mBinding, so it relies on this inflation having run first; the binding's root
     * becomes the dialog's whole content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogPaySuccessAddOtherBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun getLayoutHeight(): Float {
        return 0f
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {

        mBinding.imgClose.setOnClickListener {
            dismiss()
        }
    }
}

/*
 * Shows a bottom-anchored dialog with an Explanation's title, its content lines in a list, and a
 * close button. showDialog stores the Explanation in the arguments Bundle under "explanation" and
 * shows the dialog. initData reads it back into a field, and initView binds that field to the
 * views. initView reads the lateinit field, so it depends on initData having run first.
 */
package com.garrora.xes.business.transf.mvvm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.databinding.TransfFeeTipDialogBinding
import com.garrora.xes.business.transf.entity.Explanation
import com.garrora.xes.business.transf.mvvm.adapter.FeeTipDialogAdapter

/**
 * @描述 待补费和可补费弹窗
 *
 */
class FeeTipDialog : BottomAnimDialog() {
    companion object {
        /**
         * The arguments are attached before show() is called. The key must match the one read in
         * initData, or the dialog falls back to an empty Explanation.
         */
        fun showDialog(explanation: Explanation, fragmentManager: FragmentManager): FeeTipDialog {
            return FeeTipDialog().apply {
                val args = Bundle()
                args.putParcelable("explanation", explanation)
                arguments = args
                show(fragmentManager, "FeeTipDialog")
            }
        }
    }

    private lateinit var mBinding: TransfFeeTipDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = TransfFeeTipDialogBinding.inflate(layoutInflater)
        return mBinding.root
    }

    private lateinit var explanation: Explanation

    override fun initData() {
        super.initData()
        // A missing Bundle or key yields a default Explanation instead of null, so the lateinit
        // field is set even when the dialog is created without showDialog.
        explanation = arguments?.getParcelable("explanation") ?: Explanation()
    }


    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutHeight(): Float {
        return 0.5f
    }

    override fun getAnimations(): Int {
        return R.style.dialogBottomAnimation200
    }

    /**
     * 初始化标题、列表和关闭按钮
     */
    override fun initView() {
        super.initView()
        mBinding.tvTitle.text = explanation.title
        mBinding.rvMsg.layoutManager = LinearLayoutManager(context)
        // A null content list becomes an empty list, so the adapter gets a non-null list and shows
        // no rows.
        mBinding.rvMsg.adapter = FeeTipDialogAdapter(explanation.content ?: listOf())
        mBinding.btnClose.onNoDoubleClick {
            dismiss()
        }
    }
}

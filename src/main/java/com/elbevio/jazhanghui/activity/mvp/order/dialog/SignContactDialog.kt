/*
 * Shows a bottom dialog asking the user to sign a contract, reporting a view event when its views
 * are set up and a click event from each of its two buttons. The confirm button invokes
 * dialogCallback, if one is set, before dismissing; close only dismisses. Both buttons send the
 * same click event id and differ only in the button_name value.
 */
package com.elbevio.jazhanghui.activity.mvp.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.mvvm.nps.constant.DialogCallBack
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.jazhanghui.activity.databinding.DialogSignContractBinding

class SignContactDialog : BottomAnimDialog() {
    companion object{
        private const val TAG = "SignContactDialog"
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager) : SignContactDialog {
            val dialog = SignContactDialog()
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }



    private lateinit var mBinding: DialogSignContractBinding;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogSignContractBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun getLayoutHeight(): Float {
        return 0f
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {

        mBinding.ivClose.onNoDoubleClick {
            TrackAgent.getInstance().track("click","click_ehqQGaJW",HashMap<String,String>().apply {
                put("button_name","关闭")
            })
            // dismissAllowingStateLoss lets the dismissal go through even after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }

        mBinding.tvConfirm.onNoDoubleClick {
            dialogCallback?.callBack()
            TrackAgent.getInstance().track("click","click_ehqQGaJW",HashMap<String,String>().apply {
                put("button_name","立即签订")
            })
            dismissAllowingStateLoss()
        }
        TrackAgent.getInstance().track("view","view_R9gr5F9B",null)
    }

    /**
     * showDialog does not set this, so callers assign it on the returned dialog; when null,
     * confirm only tracks and dismisses.
     */
    var dialogCallback : DialogCallBack?= null
}

/*
 * Supplies the phone layout for the pre-test screen by inflating its binding, then building a
 * NewPreTestViewPhoneImpl in initView, giving it the view model, wiring listeners and adding it
 * full-size into the hidden root.
 */
package com.garrora.online_new_phone.newclassroom.interact.newpretest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garrora.online_new_phone.R
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentNewChallengeBinding
import com.garrora.xol.base.business.utility.DensityUtil
import com.garrora.xol.newclass.interact.newpretest.view.AbstractNewPreTestFragment

class NewPreTestFragmentPhoneImpl : AbstractNewPreTestFragment<OnlineXolscPhoneFragmentNewChallengeBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): OnlineXolscPhoneFragmentNewChallengeBinding {
        // The container is not passed, so the binding root is inflated without a parent.
        return OnlineXolscPhoneFragmentNewChallengeBinding.inflate(inflater)
    }

    override fun setLayout(): Int {
        return R.layout.online_xolsc_phone_fragment_new_challenge
    }

    override fun initView() {
        mRootView = binding.rootView
        // Without an attached context nothing is built or added.
        context?.let {
            mPreTestView = NewPreTestViewPhoneImpl(it)
            mPreTestView.setViewModel(viewModel)
            initListener()
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The top margin is the tool-height dimension in pixels plus 5dp from DensityUtil,
            // truncated to Int; for example, 96px plus 10px gives 106.
            params.topMargin = (resources.getDimension(R.dimen.online_xolsc_phone_tool_height) + DensityUtil.dip2px(it, 5f)).toInt()
            // The root is hidden before the child view is added.
            mRootView.visibility = View.GONE
            mRootView.addView(mPreTestView, params)
        }
    }
}

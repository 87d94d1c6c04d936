/*
 * Phone version of the rest-class (break) screen: it inflates its own binding, hands each bound
 * view to the matching field of the shared base fragment, and sizes the fragment and its margins
 * from the courseware area held in the activity's LiveClassVM. classVM is only assigned in
 * bindBaseClassVM, so that call must come before initView or initWidthHeight, or reading the
 * lateinit field throws UninitializedPropertyAccessException.
 */
package com.garrora.online_new_phone.newclassroom.interact.restclass.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.garrora.online_new_phone.R
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentRestclassBinding
import com.garrora.online_new_phone.ldclassroom.LiveClassVM
import com.garrora.xol.newclass.interact.restclass.view.AbstractRestClassFragment

class RestClassFragmentPhoneImpl: AbstractRestClassFragment<OnlineXolscPhoneFragmentRestclassBinding>() {
    private lateinit var classVM:LiveClassVM
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OnlineXolscPhoneFragmentRestclassBinding {
        // Only the inflater is used; the container argument is ignored, so the inflated root is
        // not attached to any parent here.
        return OnlineXolscPhoneFragmentRestclassBinding.inflate(inflater)
    }

    override fun setLayout(): Int {
        return R.layout.online_xolsc_phone_fragment_restclass
    }

    /**
     * Runs the base setup first, then copies the binding's views into the base fields so that
     * shared code works on this phone layout.
     */
    override fun initView() {
        super.initView()
        txtTimer = binding.time
        txtDrink = binding.txtDrink
        rootCl = binding.rootCl
        restSettlementCl = binding.restSettlementCl
        ivRestSettlementTitle = binding.ivRestSettlementTitle
        tvRestSettlementTime = binding.tvRestSettlementTime
        clRestSettlementCenter = binding.clRestSettlementCenter
        ivRestSettlementHead = binding.ivRestSettlementHead
        clRestSettlementUpLeft = binding.clRestSettlementUpLeft
        clRestSettlementUpLeftName = binding.tvRestSettlementUpLeftName
        clRestSettlementUpLeftNum = binding.tvRestSettlementUpLeftNum
        clRestSettlementUpIcon = binding.tvRestSettlementUpLeftIcon
        clRestSettlementUpRight = binding.clRestSettlementUpRight
        clRestSettlementUpRightName = binding.tvRestSettlementUpRightName
        clRestSettlementUpRightNum = binding.tvRestSettlementUpRightNum
        clRestSettlementUpRightPoint = binding.tvRestSettlementUpRightPoint
        // These two margins are fixed values, not scaled with the courseware width the way the
        // time label's margins are below.
        headMagin = 70f
        contenMagin = 50f
        classVM.courseWarePosLiveData
        val courseWarePos = classVM.courseWarePosLiveData.value
        // With no courseware position posted yet, the size and the margins are left as they are.
        if (courseWarePos != null) {
            setSize(courseWarePos.width().toFloat())
            // margins scale with the courseware width relative to a 1024 wide design
            (tvRestSettlementTime.layoutParams as ConstraintLayout.LayoutParams).apply {
                // For a courseware width of 2048, topMargin is 80 and marginEnd is 32; for 512
                // they are 20 and 8, since toInt truncates.
                topMargin = (40f * courseWarePos.width() / 1024).toInt()
                marginEnd = (16f * courseWarePos.width() / 1024).toInt()
            }
        }
    }

    /**
     * Makes the root view exactly the size of the courseware area; with no position yet, the root
     * keeps its layout params.
     */
    override fun initWidthHeight() {
        val courseWarePos = classVM.courseWarePosLiveData.value

        if (courseWarePos != null) {
            layoutParams.width = courseWarePos.width().toInt()
            layoutParams.height = courseWarePos.height().toInt()
            mRootView.layoutParams = layoutParams
        }
    }


    override fun bindBaseClassVM() {
        // If the fragment has no activity, classVM stays unassigned.
        activity?.let {
            classVM = ViewModelProviders.of(it).get(LiveClassVM::class.java)
        }
    }
}

/*
 * Shows the result of a scan in a full-screen activity. initView reads a success flag, a
 * RichScanBean and an error string from the launching intent, then setData picks the success or
 * failure icon and text from them. Both buttons only close the screen through onBackPressed. The
 * lifecycle overrides bracket each super call with ActivityAgent.onTrace, passing true before it
 * and false after.
 */
package com.garrora.xes.app.scan.mvvm.dialog

import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.garrora.xes.app.common.ktx.base.BaseFullScreenMvvmActivity
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.scan.R
import com.garrora.xes.app.scan.databinding.ScanMineActivityScanResultBinding
import com.garrora.xes.app.scan.entity.RichScanBean
import com.garrora.xes.app.scan.mvvm.XesScanViewModel

class XesScanResultDialog : BaseFullScreenMvvmActivity<ScanMineActivityScanResultBinding, XesScanViewModel>() {


    /**
     * Defaults to false, so the failure layout is shown unless the intent says otherwise.
     */
    private var isSuccess = false
    private var richScanBean: RichScanBean? = null
    private var errMsg :String? = ""
    override fun initView() {
        // A missing extra reads as false and leads to the failure branch.
        isSuccess = intent.getBooleanExtra("INTENT_KEY_SUCCESS", false)
        richScanBean = intent.getParcelableExtra("INTENT_KEY_RICHSCAN")
        errMsg = intent.getStringExtra("INTENT_KEY_ERROR")
        // Must run after the three extras are read, since setData uses only these fields.
        setData()
    }


    override fun setListener() {
        mBinding.btnScanResultClose.setOnClickListener {
            onBackPressed()
        }

        // Only visible after a success; it closes the screen just like the close button.
        mBinding.btnScanGo.setOnClickListener {
            onBackPressed()
        }
    }


    private fun setData() {

        mBinding.btnScanGo.visibleOrGone(isSuccess)

        if (isSuccess) {
            // The bean may be null, in which case both format arguments are null.
            val point = richScanBean?.points
            val total = richScanBean?.totalPoints
            mBinding.ivScanTips.setImageResource(R.mipmap.scan_ic_success)
            // Points and total points are the two arguments of the xesscan_mine_result_tips format
            // string.
            mBinding.tvScanTips.text = getString(R.string.xesscan_mine_result_tips,point,total)
        }else{
            mBinding.ivScanTips.setImageResource(R.mipmap.scan_ic_failed)
            mBinding.tvScanTips.text = errMsg
        }



    }

    override fun onCreate(bundle: Bundle?) {
        ActivityAgent.onTrace("com.garrora.xes.app.scan.mvvm.dialog.XesScanResultDialog", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.garrora.xes.app.scan.mvvm.dialog.XesScanResultDialog", "onCreate", false)
    }

    override fun onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.app.scan.mvvm.dialog.XesScanResultDialog", "onRestart", true)
        super.onRestart()
        ActivityAgent.onTrace("com.garrora.xes.app.scan.mvvm.dialog.XesScanResultDialog", "onRestart", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.garrora.xes.app.scan.mvvm.dialog.XesScanResultDialog", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.garrora.xes.app.scan.mvvm.dialog.XesScanResultDialog", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.garrora.xes.app.scan.mvvm.dialog.XesScanResultDialog", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.garrora.xes.app.scan.mvvm.dialog.XesScanResultDialog", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.garrora.xes.app.scan.mvvm.dialog.XesScanResultDialog", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}

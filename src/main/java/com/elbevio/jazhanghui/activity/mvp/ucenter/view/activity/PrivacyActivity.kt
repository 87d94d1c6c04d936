/*
 * Shows the privacy policies the presenter returns, plus a switch that withdraws privacy
 * authorization. initEventAndData asks the presenter for the list, and getPrivacyPolicyListSucc
 * puts the answer into the RecyclerView. Turning the switch off opens a confirmation dialog.
 * Cancelling turns the switch back on. Confirming clears the stored consent values, logs out, and
 * after one second starts StartActivity in a fresh task and ends the process.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.widget.Switch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.base.MvpActivity
import com.elbevio.jazhanghui.activity.mvp.login.loginout.LoginOut
import com.elbevio.jazhanghui.activity.mvp.start.StartActivity
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.PrivacyAdapter
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PolicyListBean
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.PrivacyContract
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.PrivacyPresenter
import com.elbevio.jazhanghui.activity.utils.TrackUtil

/**
 * 隐私
 */
class PrivacyActivity : MvpActivity<PrivacyPresenter>(), PrivacyContract.View {
    private var privacyListView: RecyclerView? = null
    private var privacyAdapter: PrivacyAdapter? = null

    override fun initEventAndData() {
        title = resources.getString(R.string.setting_policy)
        privacyListView = findViewById(R.id.privacyList)
        // privacyListView must be looked up before this request. getPrivacyPolicyListSucc reaches
        // it only through ?. calls and does nothing while it is still null.
        mPresenter.getPrivacyPolicyList(1)
    }


    override fun getLayout(): Int {
        return R.layout.activity_privacy
    }

    override fun setListener() {
        // Only the turn-off direction acts here. When the dialog's cancel button sets the switch
        // back on, this listener runs again with isChecked true and does nothing.
        findViewById<Switch>(R.id.xes_authorization_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                TrackUtil.track("click", "129-3117", null)
                showAuthorizationDialog()
            }
        }
    }

    private fun showAuthorizationDialog() {
        val dialog = CommonDialog(this)
        dialog.setContent(getString(R.string.privacy_authorization_close_msg))
        dialog.setTitle(getString(R.string.privacy_authorization_close))
        dialog.setNegativeButton(getString(R.string.hk_cancel)) {
            dialog.dismiss()
            findViewById<Switch>(R.id.xes_authorization_switch).isChecked = true
        }
        dialog.setPositiveButton(getString(R.string.btn_ok_str)) {
            dialog.dismiss()
            TrackUtil.track("click", "129-3116", null)
            // All three stored consent values are written before logout and before the delayed
            // restart ends the process.
            PreferenceUtil.put("is_app_safe_policy_agreed", "no")
            PreferenceUtil.put("is_app_safe_policy_shown", false)
            PreferenceUtil.put("policy_change_time", "")
            LoginOut.loginOut(this, true, null)
            // Handler() binds to the looper of the calling thread, which is the main thread
            // running the click, so the restart runs there 1000 ms later. CLEAR_TASK together with
            // NEW_TASK clears the existing task before StartActivity starts in it.
            Handler().postDelayed({
                val intent = Intent(this, StartActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
                System.exit(0)
            }, 1000)
        }
        // Returning true for a back key event with repeat count 0 consumes it, so back does not
        // close the dialog and the user has to press one of its two buttons.
        dialog.setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 }
        dialog.show()
    }

    override fun getPrivacyPolicyListSucc(list: List<PolicyListBean>?) {
        // A null list leaves the RecyclerView with no layout manager or adapter, so nothing is
        // shown. Each non-null result installs a new adapter in place of the old one.
        if (list != null) {
            val layoutManager = LinearLayoutManager(this)
            privacyListView?.setLayoutManager(layoutManager)
            privacyAdapter = PrivacyAdapter(this, list)
            privacyListView?.setAdapter(privacyAdapter)
        }
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    public override fun onCreate(bundle: Bundle?) {
        // Each lifecycle override wraps its super call in a start trace (true) and an end trace
        // (false), keyed by the full class name and the method name.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyActivity", "onCreate", false)
    }

    public override fun onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyActivity", "onRestart", true)
        super.onRestart()
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyActivity", "onRestart", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PrivacyActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}

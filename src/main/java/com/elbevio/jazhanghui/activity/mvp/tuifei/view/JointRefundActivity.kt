/*
 * Shows a static joint-refund screen with an empty title and a hidden toolbar line; tapping the
 * left text view opens customer service through a scheme.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.view

import android.view.View
import android.widget.TextView

import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.base.XesBaseActivity
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity

class JointRefundActivity : XesBaseActivity() {

    override fun getLayout(): Int {
        return R.layout.activity_joint_refund
    }

    override fun initEventAndData() {
        title = ""
        setToolbarLineVisibility(View.GONE)
    }

    override fun setListener() {
        findViewById<TextView>(R.id.tvJointRefundLeft).setOnClickListener {
            // Navigation goes through a scheme URI instead of a direct intent, so
            // SchemeManagerActivity resolves the target.
            SchemeManagerActivity.startScheme(
                this,
                "talxessaas://current/CustomerService",
                "我的"
            )
        }
    }

}

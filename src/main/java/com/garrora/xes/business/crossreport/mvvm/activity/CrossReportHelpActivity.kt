/*
 * Shows a static tips screen with a fixed layout and title. Whether the user presses back or the
 * toolbar home button, it finishes with RESULT_CANCELED and an empty Intent.
 */
package com.garrora.xes.business.crossreport.mvvm.activity

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.MenuItem
import com.garrora.xes.app.resource.base.BaseActivity
import com.garrora.xes.business.crossreport.R

/**
 * 跨报提示
 */
class CrossReportHelpActivity:BaseActivity() {
    override fun getLayout(): Int {
        return R.layout.crossreport_activity_tips_layout
    }

    override fun initEventAndData() {
        setTitle(resources.getString(R.string.crossreport_tip_title))
    }

    override fun setListener() {
    }

    /**
     * Tests the event's own key code; on back it sets the result and finishes, then still hands
     * the event to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED, Intent())
                finish()
                // Returning true marks the home item as handled, so the superclass is not called
                // for it.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}

/*
 * Runs QABrowserActivity full screen. It hides the status and navigation bars whenever the window
 * gains focus, and hides the title bar on every focus change.
 */
package com.evrirex.jiuzhang.modules.web

import android.os.Bundle
import android.view.View
import com.evrirex.ubiqask.sdk.R

class FullscreenQaBrowserActivity : QABrowserActivity() {

    /**
     * Empty override without a super call, so the parent's status bar setup does not run.
     */
    override fun setStatusBar() {
    }

    override fun onAfterCreate() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 隐藏系统UI，进入全屏体验
     */
    private fun hideSystemUI() {
        val decorView = window.decorView
        // Assigning replaces all earlier flags; immersive sticky lets a swipe show the bars
        // briefly without clearing these flags.
        decorView.systemUiVisibility = ((
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Hide the nav bar and status bar
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
                )
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 当窗口获得焦点时隐藏系统UI
        if (hasFocus) {
            hideSystemUI()
        }

        // Runs on focus loss too; ?.let skips this when the layout has no rl_title_bar.
        findViewById<View>(R.id.rl_title_bar)?.let {
            it.visibility = View.GONE
        }
    }
}

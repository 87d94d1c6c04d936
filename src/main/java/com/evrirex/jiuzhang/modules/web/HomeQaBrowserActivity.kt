/*
 * A QABrowserActivity variant whose focus override only calls the parent.
 */
package com.evrirex.jiuzhang.modules.web

class HomeQaBrowserActivity : QABrowserActivity() {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}

/*
 * A Runnable that turns swipe-back on for the bridge's activity.
 */
package com.evrirex.jiuzhang.modules.web

class EnableSwipeBackTask(
    private val bridge: QABrowserActivity.MathXJSBridge,
) : Runnable {
    override fun run() {
        bridge.activity.setActivitySwipeBackEnable(true)
    }
}

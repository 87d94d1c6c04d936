/*
 * A Runnable that turns swipe-back off on the bridge's activity.
 */
package com.evrirex.jiuzhang.modules.web

class DisableSwipeBackTask(
    private val bridge: QABrowserActivity.MathXJSBridge,
) : Runnable {
    override fun run() {
        bridge.activity.setActivitySwipeBackEnable(false)
    }
}

/*
 * A Runnable that closes the activity the bridge is attached to.
 */
package com.evrirex.jiuzhang.modules.web

class FinishActivityTask(
    private val bridge: QABrowserActivity.MathXJSBridge,
) : Runnable {
    override fun run() {
        bridge.activity.finish()
    }
}

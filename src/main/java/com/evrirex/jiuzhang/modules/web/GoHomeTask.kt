/*
 * A Runnable that sends the bridge's activity to the home page through the page manager, logging
 * an empty url first.
 */
package com.evrirex.jiuzhang.modules.web

import android.util.Log

import app.qa.jump.QAJumpUtils
import com.evrirex.jiuzhang.modules.QaPageManager

class GoHomeTask(
    private val bridge: QABrowserActivity.MathXJSBridge,
) : Runnable {
    override fun run() {
        Log.d(QAJumpUtils.TAG, "startBrowser: url = empty")
        QaPageManager.gotoHome(bridge.activity)
    }
}

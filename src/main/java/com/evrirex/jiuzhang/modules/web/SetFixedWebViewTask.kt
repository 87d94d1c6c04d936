/*
 * A Runnable that reads data.isEnable from the JSON and passes it to the activity; a missing data
 * object or key gives false.
 */
package com.evrirex.jiuzhang.modules.web

import org.json.JSONObject

class SetFixedWebViewTask(
    private val bridge: QABrowserActivity.MathXJSBridge,
    private val jsonData: JSONObject,
) : Runnable {
    override fun run() {
        val fixedData = jsonData.optJSONObject("data")
        val isEnable = fixedData?.optBoolean("isEnable") ?: false
        bridge.activity.setFixedWebViewEnable(isEnable)
    }
}

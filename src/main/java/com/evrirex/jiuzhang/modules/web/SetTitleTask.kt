/*
 * A Runnable that sets the title text from the JSON title field, using an empty string when the
 * helper returns null.
 */
package com.evrirex.jiuzhang.modules.web

class SetTitleTask(
    private val bridge: QABrowserActivity.MathXJSBridge,
    private val data: String,
) : Runnable {
    override fun run() {
        bridge.activity.titleTv.text = QABrowserDataHelper.getValueFromJson(data, "title") ?: ""
    }
}

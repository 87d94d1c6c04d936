/*
 * A Runnable that builds a page url from the base domain, the JSON url field and the activity's
 * orientation and background parameters. It then opens that url in a new browser activity and
 * closes the current one when the JSON type is replace.
 */
package com.evrirex.jiuzhang.modules.web

import android.content.Context
import android.content.Intent
import android.util.Log

import app.qa.jump.QAJumpUtils
import com.evrirex.jiuzhang.qa.MTMathAnswer

class StartBrowserTask(
    private val bridge: QABrowserActivity.MathXJSBridge,
    private val data: String,
) : Runnable {
    override fun run() {
        val jumpType = QABrowserDataHelper.getValueFromJson(data, "type")
        val tempUrl = QABrowserDataHelper.getValueFromJson(data, "url")
        var paramUrl = ""
        // Each parameter is appended with a leading ampersand; for example, orientation 1 and bg x
        // give "&orientation=1&bg=x".
        if (bridge.activity.orientationParam != null) {
            paramUrl += "&orientation=${bridge.activity.orientationParam}"
        }
        if (bridge.activity.mRgbParams != null) {
            paramUrl += "&bg=${bridge.activity.mRgbParams}"
        }
        // A null tempUrl is concatenated as the text "null".
        val url = MTMathAnswer.getBaseDomainUrl(bridge.activity) + "/" + tempUrl + paramUrl
        MTMathAnswer.getBaseDomainUrl(bridge.activity)
        val context: Context = bridge.activity
        Log.d(QAJumpUtils.TAG, "startBrowser: url = $url, tempUrl = $tempUrl")
        val intent = Intent(context, QABrowserActivity::class.java)
        intent.putExtra("extra_url", url)
        // The pad url and web data extras are both put as null.
        intent.putExtra("extra_pad_url", null as String?)
        intent.putExtra("web_data", null as String?)
        if (tempUrl != null) {
            intent.putExtra("extra_temp_url", tempUrl)
        }
        QAJumpUtils.addNewTaskFlag(context, intent)
        context.startActivity(intent)
        // Finishing after startActivity leaves the new page in place of the current one, and any
        // other type keeps both pages.
        if (jumpType == "replace") {
            bridge.activity.finish()
        }
    }
}

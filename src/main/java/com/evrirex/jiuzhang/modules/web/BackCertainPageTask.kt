/*
 * A Runnable that reads a pageUrl from a JSON string, looks up the matching activity in the stack
 * manager and asks the manager to finish every activity above it; no match and bad input are only
 * logged.
 */
package com.evrirex.jiuzhang.modules.web

import android.text.TextUtils
import android.util.Log

import org.json.JSONObject

class BackCertainPageTask(
    private val data: String,
) : Runnable {
    override fun run() {
        try {
            val json = JSONObject(data)
            val pageUrl = json.optString("pageUrl")
            // optString returns an empty string for a missing key, so both an absent and a blank
            // pageUrl end here.
            if (TextUtils.isEmpty(pageUrl)) {
                Log.d(QABrowserActivity.TAG, "backCertainPage: pageUrl is empty")
                return
            }
            val backActivityIndex = QAActivityStackManager.findActivityIndexByPageUrl(pageUrl)
            // A negative index means no match, while index 0 is still a valid target.
            if (backActivityIndex >= 0) {
                QAActivityStackManager.finishActivitiesAboveIndex(backActivityIndex)
                Log.d(
                    QABrowserActivity.TAG,
                    "backCertainPage: found and finishing activities above index=$backActivityIndex, pageUrl=$pageUrl",
                )
            } else {
                Log.d(QABrowserActivity.TAG, "backCertainPage: Activity not found for pageUrl=$pageUrl")
            }
        } catch (e: Exception) {
            // Malformed JSON lands here and is only logged, so no activity is finished.
            Log.d(QABrowserActivity.TAG, "backCertainPage: error parsing data $e")
        }
    }
}

/*
 * A Runnable that reads two color strings from the JSON data object. It applies navigationStyle to
 * the status bar and passes pageFooterStyle to setNavigationStatusColor, handling each one
 * independently.
 */
package com.evrirex.jiuzhang.modules.web

import android.graphics.Color
import android.util.Log

import com.evrirex.jiuzhang.modules.utils.NavigationBarUtils

import org.json.JSONObject

class SetNativeColorTask(
    private val bridge: QABrowserActivity.MathXJSBridge,
    private val jsonData: JSONObject,
) : Runnable {
    override fun run() {
        val nativeColorData = jsonData.optJSONObject("data")
        var navigationStyle = nativeColorData?.optString("navigationStyle")
        var pageFooterStyle = nativeColorData?.optString("pageFooterStyle")
        Log.d(
            QABrowserActivity.TAG,
            "setNativeColor navigationStyle:$navigationStyle pageFooterStyle:$pageFooterStyle",
        )
        // A null data object or an empty string skips this color.
        if (!navigationStyle.isNullOrEmpty()) {
            try {
                // A missing leading hash is added, so "ff0000" becomes "#ff0000" before parsing.
                if (navigationStyle?.startsWith("#") == false) {
                    navigationStyle = "#$navigationStyle"
                }
                // Color.parseColor throws IllegalArgumentException on an unparseable value, and
                // the catch stops a bad top color from blocking the footer color.
                val colorInt = Color.parseColor(navigationStyle?.trim().toString())
                NavigationBarUtils.setStatusBarColor(bridge.activity, colorInt)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The footer value gets the same handling as the top color.
        if (!pageFooterStyle.isNullOrEmpty()) {
            try {
                if (pageFooterStyle?.startsWith("#") == false) {
                    pageFooterStyle = "#$pageFooterStyle"
                }
                val colorInt = Color.parseColor(pageFooterStyle?.trim().toString())
                NavigationBarUtils.setNavigationStatusColor(bridge.activity, colorInt)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

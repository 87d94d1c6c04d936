/*
 * Callback that reads the remote switch response, parses it as ApmSwitchBean and turns it into the
 * bit mask stored in RuntimeSettings.apmRemoteAnalytics. Enable "0" turns all analytics off, while
 * "1" starts from all types and clears the bits of each closed type.
 */
package com.garrora.xes.xesapm.network

import android.text.TextUtils
import com.google.gson.Gson
import com.garrora.xes.xesapm.analytics.base.AnalyticsType
import com.garrora.xes.xesapm.model.ApmSwitchBean
import com.garrora.xes.xesapm.utils.RuntimeSettings
import java.io.BufferedReader
import java.io.InputStreamReader
import okhttp3.Response

class RequestAnalyticsCallback internal constructor() : ApmNetCallback() {
    override fun onDataSuccess(response: Response) {
        super.onDataSuccess(response)
        try {
            // use closes the response body when reading finishes or throws.
            response.body()?.use {
                val `is` = it.byteStream()
                val sb = StringBuilder()
                var line: String?
                val bufferedReader = BufferedReader(InputStreamReader(`is`))
                // readLine drops line breaks, so the lines are joined without separators before
                // parsing.
                while (bufferedReader.readLine().also { nextLine ->
                            line = nextLine
                    } != null) {
                    sb.append(line)
                }
                val switchData = Gson().fromJson(sb.toString(), ApmSwitchBean::class.java)
                switchData?.let {native->
                    native.data?.let {data->
                        when (data.enable) {
                            "0" -> {
                                RuntimeSettings.apmRemoteAnalytics = AnalyticsType.NULL.value
                            }
                            "1" -> {
                                var analyticTypes = AnalyticsType.ALL.value
                            val closedTypes = native.data!!.closedTypes.trim()
                            if (!TextUtils.isEmpty(closedTypes)) {
                                // Closed types are separated by '|' and cleared from the enabled set
                                for (type in closedTypes.split("|")) {
                                    // Each listed type's bits are cleared by an AND with their
                                    // inverse, so "A|B" removes A, then B, and duplicates change
                                    // nothing.
                                    analyticTypes =
                                        analyticTypes and AnalyticsType.Companion.getAnalytics(type).value.inv()
                                }
                            }
                            RuntimeSettings.apmRemoteAnalytics = analyticTypes
                        }
                    }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDataFailed() {
        super.onDataFailed()
    }

}

/*
 * Hooks analytics into a web page bridge. injectTracker first appends a marker to the user agent,
 * then registers two named handlers. "Analytics" parses JSON sent by the page into
 * WebViewTrackData and forwards its fields to TrackAgent. "getAnalyticsInfo" replies with common
 * data serialized as JSON.
 */
package com.garrora.xes.app.tracker.web;

import android.util.Log;

import com.garrora.xes.app.tracker.web.data.GsonUtil;
import com.garrora.xes.app.tracker.web.data.WebViewCommonData;
import com.garrora.xes.app.tracker.web.data.WebViewTrackData;
import com.garrora.xes.app.tracker.web.inter.IWebViewTracker;
import com.garrora.xes.app.trackersdk.TrackAgent;

import java.util.Objects;

public class TrackerJsTool {

    private static final String TAG = "TrackerJsTool";

    public static void injectTracker(IWebViewTracker webViewTracker) {
        Objects.requireNonNull(webViewTracker, "trackSDK: webViewTracker can not be null");
        webViewTracker.setUserAgentString(addUA(webViewTracker.getUserAgentString()));
        webViewTracker.registerHandler("Analytics", (json, callBack) -> {
            try {
                Log.d("TrackerJsTool====", "===" + json + "===");
                WebViewTrackData data = GsonUtil.gson().fromJson(json, WebViewTrackData.class);
                // Gson returns null for empty input, so such messages are dropped rather than
                // tracked.
                if (data == null) {
                    return;
                }
                TrackAgent.getInstance().track(data.eventType, data.event, data.projectId, data.source, data.ids);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        webViewTracker.registerHandler("getAnalyticsInfo", (json, callBack) -> {
            // Without a callback there is nowhere to send the reply, so the data is not serialized
            // at all.
            if (callBack != null) {
                callBack.onCallBack(GsonUtil.gson().toJson(WebViewCommonData.getData()));
            }
        });
    }

    /**
     * For example "Mozilla/5.0" becomes "Mozilla/5.0 talSensor=true".
     */
    private static String addUA(String originalUA) {
        return originalUA + " talSensor=true";
    }

}

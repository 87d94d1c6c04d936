/*
 * Maps web-page tracking messages onto the app's tracking agent. One message returns common
 * web-view data to the page as JSON, two aliases record an analytics event under the tracker's
 * fixed source, and two more record a monitor event whose source comes from the message. Both
 * record paths parse the JSON into the same track bean, build an id map, and only log failures,
 * never replying to the page.
 */
package com.garrora.saas.webbusiness.bridge;

import android.text.TextUtils;

import com.garrora.saas.webbusiness.utils.JSBridgeMessageHandler;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.resource.process.handler.MultiProcessHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.trackerjssdk.data.WebviewCommonData;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.app.trackersdk.collecter.TrackConfig;
import com.garrora.saas.corebusiness.bean.WebViewTrack;

import java.util.HashMap;

/**
 * 基础服务分析服务
 */
public class XesAppAnalyticsBridge extends MultiProcessHandler {
    /**
     * Each pair, such as "xesApp_base_Analytics" and "Analytics", is an alias for the same action
     * in the switch below.
     */
    public XesAppAnalyticsBridge() {
        super("xesApp_base_Analytics", "Analytics"
                , "getAnalyticsInfo"
                , "xesApp_base_Monitor", "Monitor");
    }

    @Override
    protected void handleBusinessLogic(String messageName, String data, final CallBackFunction function) {
        switch (messageName) {
            case "getAnalyticsInfo":
                getAnalyticsInfo(function);
                break;
            case "xesApp_base_Analytics":
            case "Analytics":
                analytics(data);
                break;
            case "xesApp_base_Monitor":
            case "Monitor":
                monitor(data);
                break;
        }
    }

    private void getAnalyticsInfo(CallBackFunction function) {
        // Replies synchronously through the page callback; the two record actions never call it.
        onCallBack(function, GsonUtil.gson().toJson(WebviewCommonData.getData(AppConfigManager.getApplication())));
    }

    private void analytics(String data) {
        try {
            WebViewTrack trackAnalytics = GsonUtil.gson().fromJson(data, WebViewTrack.class);
            // Gson returns null for empty input, so an empty message records nothing.
            if (trackAnalytics == null) {
                return;
            }
            HashMap<String, Object> ids = new HashMap<>();
            if (trackAnalytics.ids != null) {
                ids.putAll(trackAnalytics.ids);
            }
            // The source is always the tracker's fixed constant; any source sent by the page is
            // ignored on this path.
            TrackAgent.getInstance().track(trackAnalytics.eventType, trackAnalytics.event, trackAnalytics.projectId, TrackConfig.SOURCE, ids);
        } catch (Exception e) {
            // Gson parse errors land here too; the raw data is encoded as a JSON string for the
            // log.
            JSBridgeMessageHandler.reportLog("analytics 异常 e：" + e.getMessage(), GsonUtil.gson().toJson(data));
        }
    }

    private void monitor(String data) {
        try {
            WebViewTrack trackAnalytics = GsonUtil.gson().fromJson(data, WebViewTrack.class);
            if (trackAnalytics == null)
                return;

            HashMap<String, Object> ids = new HashMap<>();
            // A non-empty single id wins over the map, giving one entry of id to describe. For
            // example, {"id":"a","describe":"b","ids":{"c":1}} records only {"a":"b"}.
            if (!TextUtils.isEmpty(trackAnalytics.id)) {
                ids.put(trackAnalytics.id, trackAnalytics.describe);
            } else if (trackAnalytics.ids != null) {
                ids.putAll(trackAnalytics.ids);
            }
            // Unlike analytics, the source is taken from the message, so a missing one is passed
            // as null.
            TrackAgent.getInstance().track(trackAnalytics.eventType, trackAnalytics.event, trackAnalytics.projectId, trackAnalytics.source, ids);
        } catch (Exception e) {
            JSBridgeMessageHandler.reportLog("monitor 异常 e：" + e.getMessage(), GsonUtil.gson().toJson(data));
        }
    }
}

package com.garrora.xes.app.tracker.web.data;

import com.garrora.xes.app.trackersdk.TrackAgent;

import java.util.Map;

/**
 * What a web page asks for with "getAnalyticsInfo": the tracker's session and the common and
 * business properties the app's own events carry, so the page's events match them.
 */
public class WebViewCommonData {
    public long sessionId;
    public Map<String, String> common;
    public Map<String, String> business;

    public static WebViewCommonData getData() {
        TrackAgent agent = TrackAgent.getInstance();
        WebViewCommonData data = new WebViewCommonData();
        data.sessionId = agent.getSession();
        data.common = agent.getCommonProperties();
        data.business = agent.getBusinessProperties();
        return data;
    }
}

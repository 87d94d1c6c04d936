package com.garrora.xes.app.tracker.web.data;

import java.util.HashMap;

/** One event a web page hands the "Analytics" bridge handler. */
public class WebViewTrackData {
    public String eventType;
    public String event;
    public String projectId;
    public String source;
    public HashMap<String, Object> ids;
}

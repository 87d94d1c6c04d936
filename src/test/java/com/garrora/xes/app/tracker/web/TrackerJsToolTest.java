package com.garrora.xes.app.tracker.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.app.trackersdk.collecter.TrackConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.List;

/** A page's analytics event, sent through the web tracker's bridge handler, becomes one of the app's tracker events. */
@RunWith(RobolectricTestRunner.class)
public class TrackerJsToolTest {
    private String uploadUrl;

    /** The process-wide agent keeps the event queued: no upload address (another test's may be set) takes a batch. */
    @Before
    public void setUp() {
        uploadUrl = TrackConfig.UPLOAD_URL;
        TrackConfig.UPLOAD_URL = "";
    }

    @After
    public void tearDown() {
        TrackConfig.UPLOAD_URL = uploadUrl;
    }

    @Test
    public void aPageEventIsTrackedWithItsProjectAndSource() throws Exception {
        BridgeWebView webView = new BridgeWebView(RuntimeEnvironment.getApplication());
        TrackerJsTool.injectTracker(webView);
        assertTrue(webView.getUserAgentString().endsWith(" talSensor=true"));

        String event = "{\"eventType\":\"click\",\"event\":\"h5_buy\",\"projectId\":\"p9\",\"source\":\"h5\",\"ids\":{\"course\":\"12\"}}";
        String queue = "[{\"handlerName\":\"Analytics\",\"data\":" + JSONObject.quote(event) + "}]";
        // the page says it queued a message, native fetches the queue, the page hands it over
        webView.flushMessageQueue();
        webView.getWebViewClient().shouldOverrideUrlLoading(webView,
                "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));

        List<JSONObject> pending = TrackAgent.getInstance().pendingEvents();
        JSONObject tracked = pending.get(pending.size() - 1);
        assertEquals("h5_buy", tracked.getString("event_id"));
        assertEquals("click", tracked.getString("event_type"));
        assertEquals("p9", tracked.getString("project_id"));
        assertEquals("h5", tracked.getString("source"));
        assertEquals("12", new JSONObject(tracked.get("properties").toString()).getString("course"));
    }
}

package com.garrora.xes.app.tracker.web.inter;

import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeHandler;

/**
 * A web view the tracker can serve: it marks the page's user agent and answers the page's
 * analytics calls through bridge handlers.
 */
public interface IWebViewTracker {

    String getUserAgentString();

    void setUserAgentString(String userAgent);

    void registerHandler(String handlerName, BridgeHandler handler);
}

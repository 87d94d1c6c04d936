package com.garrora.xol.base.business.bridgewebview;

/**
 * A web view with the JS bridge ({@link BridgeWebView}, {@link com.garrora.xol.base.business.bridgewebview.x5.X5BridgeWebView}),
 * as the proxies and wrappers that drive a page use it.
 */
public interface IBridgeWebView {
    /** Calls the page's handler handlerName with data; the page's answer comes back to callBack (may be null). */
    void callHandler(String handlerName, String data, CallBackFunction callBack);

    /** Makes handler answer the page's calls of handlerName. */
    void registerHandler(String handlerName, BridgeHandler handler);

    /** Lets go of the page and the answers still awaited; the registered handlers stay. */
    void release();

    void destroy();
}

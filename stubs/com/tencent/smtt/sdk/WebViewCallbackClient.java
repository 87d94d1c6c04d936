// Stand-in for com.tencent.smtt.sdk.WebViewCallbackClient (Tencent X5 browser core, not served on Maven Central): the
// X5 core's client for a WebView's own callbacks. The app only clears it (WebView.setWebViewCallbackClient(null)), so
// it has no members here.
package com.tencent.smtt.sdk;

public interface WebViewCallbackClient {
}

// Stand-in for com.tencent.smtt.export.external.interfaces.WebResourceRequest (Tencent X5 browser core, not served):
// a request the web view is about to load, as the system WebView reports it.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

import java.util.Map;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();

    boolean isRedirect();

    boolean hasGesture();

    String getMethod();

    Map<String, String> getRequestHeaders();
}

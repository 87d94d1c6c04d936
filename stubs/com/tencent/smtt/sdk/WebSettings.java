// Stand-in for com.tencent.smtt.sdk.WebSettings (Tencent X5 browser core): the settings of an X5 WebView, kept as set.
package com.tencent.smtt.sdk;

public class WebSettings {
    private boolean javaScriptEnabled;
    private boolean allowUniversalAccessFromFileURLs;

    public void setJavaScriptEnabled(boolean enabled) {
        javaScriptEnabled = enabled;
    }

    public void setAllowUniversalAccessFromFileURLs(boolean allow) {
        allowUniversalAccessFromFileURLs = allow;
    }
}

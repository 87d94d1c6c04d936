// Stand-in for com.tencent.smtt.sdk.ValueCallback (Tencent X5 browser core, not served): a callback handed one value.
// It is a system ValueCallback too, so it goes straight to the system WebView the stand-in WebView is built on.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
    @Override
    void onReceiveValue(T value);
}

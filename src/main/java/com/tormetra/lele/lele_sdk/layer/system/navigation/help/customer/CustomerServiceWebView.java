/*
 * Configures a BridgeWebView for the customer-service page. Each of the three constructors calls
 * initView after the superclass constructor, so every instance gets the same settings. These
 * settings turn off the cache, add a suffix to the user agent and enable DOM storage. They also
 * let images load and allow JavaScript to open windows.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.help.customer;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView;
import com.tencent.smtt.sdk.WebSettings;

public class CustomerServiceWebView extends BridgeWebView {

    private void initView() {
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebSettings webSettings = getSettings();
        String oldUA = webSettings.getUserAgentString();
        // Appends a fixed suffix to the existing agent, for example "X" becomes "X;
        // &Mobile&android".
        String newUA = oldUA + "; &Mobile&android";
        getSettings().setUserAgentString(newUA);
        getSettings().setDomStorageEnabled(true);
        getSettings().setBlockNetworkImage(false);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setLoadsImagesAutomatically(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    public CustomerServiceWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public CustomerServiceWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomerServiceWebView(Context context) {
        super(context);
        initView();
    }
}

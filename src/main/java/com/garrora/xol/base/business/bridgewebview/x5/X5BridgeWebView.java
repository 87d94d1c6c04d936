package com.garrora.xol.base.business.bridgewebview.x5;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xol.base.business.bridgewebview.BridgeWebView;

/**
 * The bridge web view with {@link X5BridgeWebViewClient} as its client (which injects the bridge script through
 * {@code BridgeUtil.webViewLoadLocalJsX5} and logs without the page's URL); the bridge itself is BridgeWebView's.
 */
public class X5BridgeWebView extends BridgeWebView {

    public X5BridgeWebView(Context context) {
        super(context);
        setWebViewClient(new X5BridgeWebViewClient(this));
    }

    public X5BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new X5BridgeWebViewClient(this));
    }

    public X5BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWebViewClient(new X5BridgeWebViewClient(this));
    }
}

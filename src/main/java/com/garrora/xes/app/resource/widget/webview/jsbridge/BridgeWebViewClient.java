package com.garrora.xes.app.resource.widget.webview.jsbridge;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * The client of a {@link BridgeWebView}: takes the bridge's own "yy://" navigations (a returned queue, or the note that
 * the page queued messages) and, when a page has loaded, injects the bridge script and sends the messages queued
 * before it was there.
 */
public class BridgeWebViewClient extends WebViewClient {

    protected final BridgeWebView webView;
    /** The URL of the page's main frame, set when a page starts loading. */
    protected String currentMainUrl;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (url.startsWith(BridgeWebView.YY_RETURN_DATA)) {
            webView.handlerReturnData(url);
            return true;
        } else if (url.startsWith(BridgeWebView.YY_OVERRIDE_SCHEMA)) {
            webView.flushMessageQueue();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        currentMainUrl = url;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.loadBridgeScript();
        List<Message> startup = webView.getStartupMessage();
        if (startup != null) {
            for (Message m : startup) {
                webView.dispatchMessage(m);
            }
            webView.setStartupMessage(null);
        }
    }
}

/*
 * A layout that creates its own bridge web view filling the frame and wires it for question
 * papers, doing the same work as PaperWebView as a container instead of a subclass. isX5WebView
 * chooses between an X5BridgeWebView and a BridgeWebView; either one gets caching turned off and
 * DOM storage on. The global device type then picks the tablet PaperProxy or the PhonePaperProxy,
 * both driving the inner view, and registers the matching handler names on it. setListener passes
 * the listener to every registered handler, and release() is forwarded to the inner view.
 */
package com.garrora.xol.newclass.online.ui.paperkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.bridgewebview.BridgeWebView;
import com.garrora.xol.base.business.bridgewebview.IBridgeWebView;
import com.garrora.xol.base.business.bridgewebview.x5.X5BridgeWebView;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tencent.smtt.sdk.WebSettings;

import java.util.ArrayList;

public class PaperWebViewWrapper extends FrameLayout {
    private IProxy mProxy;

    /**
     * Read once in init(); changing it after construction does not affect the view already
     * created.
     */
    private boolean isX5WebView = false;

    private ArrayList<PaperHandler> mHandlerHolder = new ArrayList<>();
    /**
     * The inner view that the proxy, the handlers and release() all act on. It is set in init()
     * and never replaced.
     */
    private IBridgeWebView webView;


    public PaperWebViewWrapper(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    public PaperWebViewWrapper(Context context) {
        // The shorter constructors chain to the three-argument one, so each wrapper creates
        // exactly one inner view.
        this(context, null);
    }

    public PaperWebViewWrapper(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }


    private void init(Context context) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (isX5WebView) {
            webView = new X5BridgeWebView(context);
            addView((X5BridgeWebView) webView, layoutParams);
            WebSettings webSettings = ((X5BridgeWebView) webView).getSettings();
            webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);
        } else {
            webView = new BridgeWebView(context);
            addView((BridgeWebView) webView, layoutParams);
            WebSettings webSettings = ((BridgeWebView) webView).getSettings();
            webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);
        }
        // 清除上次注册的事件
        mHandlerHolder.clear();
        switch (AppGlobal.getInstance().getmDeviceType()) {
            case PAD:
                mProxy = new PaperProxy(webView);
                // 绑定事件
                registerPaperHandler("bridgeConnect");
                registerPaperHandler("keyboardHide");
                registerPaperHandler("keyboardShow");
                registerPaperHandler("userDataOnChange");
                registerPaperHandler("triggerSubmit");
                registerPaperHandler("paperOnload");
                break;
            case PHONE:
                mProxy = new PhonePaperProxy(webView);
                registerPaperHandler("userOperationCallback");
                registerPaperHandler("handleClickCallback");
                registerPaperHandler("loadFinshed");
                break;
            // Other device types leave mProxy null and register no handlers.
            default:
                break;
        }
    }

    public void release() {
        webView.release();
    }

    private void registerPaperHandler(String name) {
        PaperHandler handler = PaperHandler.getInstance(name);
        mHandlerHolder.add(handler);
        // Registered on the inner view rather than this layout, since the frame itself has no
        // bridge.
        webView.registerHandler(name, handler);
    }

    public IProxy getProxy() {
        return this.mProxy;
    }

    private IPaperRequestListener mListener;

    public IPaperRequestListener getListener() {
        return mListener;
    }

    public void setListener(IPaperRequestListener listener) {
        this.mListener = listener;
        for (PaperHandler paperHandler : mHandlerHolder) {
            paperHandler.setCallBack(listener);
        }
    }
}

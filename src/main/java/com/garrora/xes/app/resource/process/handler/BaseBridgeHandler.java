/*
 * Common base for bridge handlers. It keeps the names given at construction and stores the
 * WebView, id and application context from onWebViewAttached, then drops them on a matching
 * detach. handler runs the inherited interface default, logs the JS call and leaves the real work
 * to subclasses.
 */
package com.garrora.xes.app.resource.process.handler;

import android.content.Context;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;

public abstract class BaseBridgeHandler implements IBridgeHandler {

    public static final String TAG = "[多进程WebView]";

    private final String[] handlerNames;

    protected BridgeWebView mWebView;
    protected Context mContext;
    protected String mWebViewId;

    public BaseBridgeHandler(String... handlerNames) {
        this.handlerNames = handlerNames;
    }

    @Override
    public String[] getHandlerNames() {
        return handlerNames;
    }

    @Override
    public void onWebViewAttached(BridgeWebView webView, String webViewId, Context context) {
        this.mWebView = webView;
        this.mWebViewId = webViewId;
        // Stores the application context rather than the one passed in; a null context leaves
        // mContext null.
        this.mContext = context != null ? context.getApplicationContext() : null;
    }

    /**
     * 前端使用Native提供的协议方法，调用该方法最终会回调该方法
     * 主要是通用日志打印，其它则由对应的子类实现逻辑
     *
     * @param handlerName 协议名称，在创建的时候传入
     * @param data        H5端传入到Native端的数据
     * @param function    回调
     */
    @Override
    public void handler(String handlerName, String data, CallBackFunction function) {
        IBridgeHandler.super.handler(handlerName, data, function);
        LogUtil.d("[JSBridge]", "JS调用Native-> " + handlerName + " 数据：" + data);
    }

    @Override
    public void handler(String handlerName, CallBackFunction function) {
        // not support
    }

    @Override
    public void onWebViewDetached(String webViewId) {
        // 轻量清理，重连时再注入
        if (TextUtils.equals(mWebViewId, webViewId)) {
            mWebViewId = null;
            mContext = null;
            mWebView = null;
        }
    }

    protected void onCallBack(CallBackFunction function, String data) {
        // Null callbacks are skipped and callback exceptions are swallowed, so subclasses can
        // reply without their own checks.
        if (function != null) {
            try {
                function.onCallBack(data);
            } catch (Exception ignored) {
            }
        }
    }
}

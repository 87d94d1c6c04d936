/*
 * Contract between the loader and each handler: getHandlerNames gives the JS names to register,
 * and the loader calls onWebViewAttached before registering and onWebViewDetached at teardown.
 * Both hooks do nothing unless overridden.
 */
package com.garrora.xes.app.resource.process.handler;

import android.content.Context;

import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView;

public interface IBridgeHandler extends BridgeHandler {

    /**
     * 协议名称数组，具体值由子类提供
     *
     * @return 协议列表
     */
    String[] getHandlerNames();

    /**
     * WebView attached 后注入上下文（可选实现）
     */
    default void onWebViewAttached(BridgeWebView webView,
                                   String webViewId,
                                   Context context) {
    }

    /**
     * WebView detached 后清理上下文（可选实现）
     */
    default void onWebViewDetached(String webViewId) {
    }
}

/*
 * Receives bridge calls from the Web process over AIDL in the main process and routes each one to
 * an IBridgeHandler chosen by its name. Handler classes come from the name-to-class map built once
 * in the constructor. Instances are created lazily and cached per WebView id, so two WebViews
 * calling the same name get separate instances. A call is accepted on the binder thread, the
 * handler is resolved under a lock on the cache, and the handler then runs on the main thread with
 * an AIDL2JSCallbackAdapter wrapping the Web-process callback. releaseHandlersForWebView drops and
 * notifies one WebView's instances, and onDestroy empties the whole cache.
 */
package com.garrora.xes.app.resource.process.bridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.resource.IBridgeCallMainProcess;
import com.garrora.xes.app.resource.IBridgeCallWebProcess;
import com.garrora.xes.app.resource.process.adapter.AIDL2JSCallbackAdapter;
import com.garrora.xes.app.resource.process.handler.IBridgeHandler;
import com.garrora.xes.app.resource.process.util.BridgeLogHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 接收 Web 进程发来的 JS 调用，按 WebViewId 为每个 WebView 维护独立的一组 handler 并分发。
 * BridgeCommandHandler 运行在主进程
 */
public class BridgeCommandHandler extends IBridgeCallMainProcess.Stub {
    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private volatile static BridgeCommandHandler INSTANCE;

    /**
     * key=WebViewId
     * value=Map(key=handleName, value=handler) 每个 WebView 独立一组 handler 实例
     */
    private final Map<String, Map<String, IBridgeHandler>> handlersByWebViewId = new HashMap<>();

    private final Map<String, Class<? extends IBridgeHandler>> handlerClassByName;

    /**
     * 用于将 handler.handler 回调派发到主线程
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    private BridgeCommandHandler() {
        BridgeLogHelper.bind("BridgeCommandHandler 创建，当前进程：" + AppUtils.inMainProcess(AppConfigManager.getApplication()));
        handlerClassByName = JsBridgeServiceLoader.buildBridgeMap();
    }

    public static BridgeCommandHandler getInstance() {
        if (INSTANCE == null) {
            synchronized (BridgeCommandHandler.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BridgeCommandHandler();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void handleMessageFromWebProcess(String webViewId, String handleName, String param, IBridgeCallWebProcess callback) {
        BridgeLogHelper.mainReceived(webViewId, handleName, param);
        if (TextUtils.isEmpty(handleName)) {
            BridgeLogHelper.error("handleMessage", "交互名称是空");
            return;
        }

        if (handlerClassByName == null) {
            BridgeLogHelper.error("handleMessage", "map是空 handler=" + handleName);
            return;
        }

        // Names absent from the class map are rejected here, before any per-WebView map is created
        // for this id.
        if (!handlerClassByName.containsKey(handleName)) {
            BridgeLogHelper.error("handleMessage", "交互不在分发器中 handler=" + handleName);
            return;
        }

        IBridgeHandler bridgeHandler = obtainHandler(webViewId, handleName);
        if (bridgeHandler == null) {
            BridgeLogHelper.error("handleMessage", "map中不存在 handler=" + handleName);
            return;
        }

        try {
            AIDL2JSCallbackAdapter aidl2JSCallbackAdapter = new AIDL2JSCallbackAdapter(callback, handleName);
            // Incoming AIDL calls run on a binder thread, so the handler is posted to the main
            // looper. Exceptions thrown inside handler() surface there, not in this try block,
            // which only covers building the adapter and posting it.
            mainThreadHandler.post(() -> bridgeHandler.handler(handleName, param, aidl2JSCallbackAdapter));
        } catch (Exception e) {
            BridgeLogHelper.error("handleMessage", "handler=" + handleName + " 异常=" + e.getMessage());
        }

    }

    /**
     * 获取指定 WebViewId 下指定 handleName 的 handler（惰性创建并缓存）
     */
    private IBridgeHandler obtainHandler(String webViewId, String handleName) {
        if (handlerClassByName == null || !handlerClassByName.containsKey(handleName)) {
            return null;
        }
        // Binder calls for different WebViews can arrive on parallel threads, so lookup and
        // creation share one lock. This keeps at most one instance per webViewId and handleName
        // pair.
        synchronized (handlersByWebViewId) {
            Map<String, IBridgeHandler> map = handlersByWebViewId.get(webViewId);
            if (map == null) {
                map = new HashMap<>();
                handlersByWebViewId.put(webViewId, map);
            }
            IBridgeHandler handler = map.get(handleName);
            if (handler != null) {
                return handler;
            }
            Class<? extends IBridgeHandler> clazz = handlerClassByName.get(handleName);
            if (clazz == null) {
                return null;
            }
            try {
                // Handler classes need an accessible no-argument constructor; otherwise
                // newInstance throws, and the call is logged and dropped.
                handler = clazz.getDeclaredConstructor().newInstance();
                map.put(handleName, handler);
                // The instance is cached before it is attached. onWebViewAttached receives null as
                // its first argument, plus the id and the Application.
                handler.onWebViewAttached(null, webViewId, AppConfigManager.getApplication());
                BridgeLogHelper.handlerCreated(webViewId, handleName, clazz.getSimpleName());
                return handler;
            } catch (Exception e) {
                BridgeLogHelper.error("obtainHandler", "handler=" + handleName + " 异常=" + e.getMessage());
                return null;
            }
        }
    }

    /**
     * 释放指定 WebViewId 持有的全部 handler
     */
    @Override
    public void releaseHandlersForWebView(String webViewId) {
        if (TextUtils.isEmpty(webViewId)) {
            return;
        }
        Map<String, IBridgeHandler> map;
        // Only the removal is locked. Detach callbacks run afterwards, outside the lock, so a slow
        // handler cannot stall lookups for other WebViews.
        synchronized (handlersByWebViewId) {
            map = handlersByWebViewId.remove(webViewId);
        }
        int count = map != null ? map.size() : 0;
        if (map != null) {
            for (IBridgeHandler h : map.values()) {
                try {
                    h.onWebViewDetached(webViewId);
                } catch (Exception e) {
                    BridgeLogHelper.error("onWebViewDetached", "webViewId=" + webViewId + " " + e.getMessage());
                }
            }
        }
        if (count > 0) {
            BridgeLogHelper.unbind("释放 WebViewId=" + webViewId + " 对应 Handler 数量=" + count);
        }
    }

    /**
     * Clears every WebView's handlers at once and, unlike releaseHandlersForWebView, does not call
     * onWebViewDetached on them.
     */
    public void onDestroy() {
        synchronized (handlersByWebViewId) {
            handlersByWebViewId.clear();
        }
        BridgeLogHelper.unbind("BridgeCommandHandler 销毁");
    }

}

/*
 * Registers a web bridge handler on MultiProcessHandler under a pair of names. Its attach and
 * detach hooks only log, with detach first running the base class behaviour. handleBusinessLogic
 * ignores the incoming data and calls the page's "h5RegisterHandler" through the supplied
 * callback. handler delegates to the base class and then logs the raw data.
 */
package com.garrora.xes.app.resource.process;

import android.content.Context;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.resource.process.handler.MultiProcessHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;

/**
 * 获取用户设备信息接口
 */
public class XesAppBaseGetUserDeviceInfoBridge extends MultiProcessHandler {
    public XesAppBaseGetUserDeviceInfoBridge() {
        super("getUserDeviceInfo", "xesApp_base_safe_getUserDeviceInfo");
        // The log records whether the instance was built in the main process.
        LogUtil.d("多进程WebView", "[创建] 对象XesAppBaseGetUserDeviceInfoBridge" +
                "  ，" + AppUtils.inMainProcess(AppConfigManager.getApplication()));
    }

    @Override
    public void onWebViewAttached(BridgeWebView bridgeWebView, String webViewId, Context context) {
        LogUtil.d("多进程WebView", "[生命周期] onWebViewAttached----> XesAppBaseGetUserDeviceInfoBridge onWebViewAttached webViewId=" + webViewId);
    }

    @Override
    public void onWebViewDetached(String webViewId) {
        // The base detach handling runs before the log line.
        super.onWebViewDetached(webViewId);
        LogUtil.d("多进程WebView", "[生命周期] onWebViewDetached-----> XesAppBaseGetUserDeviceInfoBridge onWebViewDetached webViewId=" + webViewId);
    }

    @Override
    protected void handleBusinessLogic(String data, CallBackFunction function) {
        // With a null callback there is nothing to call, so the request has no effect.
        if (function != null) {
            try {
                // Any exception from calling back into the page is swallowed, so it never
                // propagates out of the bridge.
                function.callHandler("h5RegisterHandler","主动调用webview.callHandler");
            } catch (Exception e) {
                //ignore
            }
        }
    }

    @Override
    public void handler(String data, String webViewId, CallBackFunction function) {
        // Logging happens only after the base handler returns.
        super.handler(data, webViewId, function);
        LogUtil.d("WEB进程"," handleBusinessLogic===线程："+data);
    }

}

/*
 * Registers a toast bridge handler on SingleProcessHandler. handleBusinessLogic parses the data as
 * a JSON object, takes its "content" text, and shows it as a toast. It uses the inherited
 * mContext, or the application context when that is null. Any failure, such as data that is not
 * JSON, is swallowed, so no toast appears and the callback is never used. The attach and detach
 * hooks only log, and handler delegates to the base class before logging the data.
 */
package com.garrora.xes.app.resource.process;

import android.content.Context;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.process.handler.SingleProcessHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;

import org.json.JSONObject;

/**
 * Toast 提示接口
 */
public class XesAppBaseShowToastBridge extends SingleProcessHandler {
    public XesAppBaseShowToastBridge() {
        super("showToast", "xesAppShowToast");
        LogUtil.d("多进程WebView", "[创建] 对象XesAppBaseShowToastBridge " +
                "，" + AppUtils.inMainProcess(AppConfigManager.getApplication()));
    }
    @Override
    public void onWebViewAttached(BridgeWebView bridgeWebView, String webViewId,Context context) {
        LogUtil.d("多进程WebView", "[生命周期] onWebViewAttached----> XesAppBaseShowToastBridge onWebViewAttached webViewId=" + webViewId);
    }

    @Override
    public void onWebViewDetached(String webViewId) {
        super.onWebViewDetached(webViewId);
        LogUtil.d("多进程WebView", "[生命周期] onWebViewDetached----> XesAppBaseShowToastBridge onWebViewAttached webViewId=" + webViewId);
    }

    @Override
    protected void handleBusinessLogic(String data, CallBackFunction function) {
        try {
            JSONObject obj = new JSONObject(data);
            // optString gives an empty string when "content" is missing, so a toast with empty
            // text is still shown.
            String content = obj.optString("content");
            obj.optString("buttonText");
            // Falls back to the application context so the toast can be shown even when no context
            // was attached.
            Context context = mContext != null ? mContext : AppConfigManager.getApplication();
            ToastUtil.show(context, content);
        } catch (Exception e) {

        }
    }
    @Override
    public void handler(String data, String webViewId, CallBackFunction function) {
        // Logging runs after the base class has handled the call.
        super.handler(data, webViewId, function);
        LogUtil.d("WEB进程"," handleBusinessLogic===线程："+data);
    }

}

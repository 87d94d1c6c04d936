/*
 * Helpers for the JS bridge: they deliver a result string back to the H5 page, report bridge
 * errors, and tell which process the code runs in. A result can go through a local
 * CallBackFunction, through the cross-process IBridgeCallWebProcess, or through both. Errors go
 * both to the local log and to the remote log report.
 */
package com.garrora.saas.webbusiness.utils;

import com.garrora.saas.corebusiness.utils.AppLogReportManager;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.resource.IBridgeCallWebProcess;
import com.garrora.xes.app.resource.process.adapter.AIDL2JSCallbackAdapter;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.web.XesWebManager;

/**
 * JSBridge 通用方法
 */
public class JSBridgeMessageHandler {

    /**
     * js回传数据给web
     * 通过BridgeWebView回传
     * @param function
     * @param data
     */
    public static void handleCallBack(String handlerName, CallBackFunction function, IBridgeCallWebProcess call, String data){
        // Any exception from either delivery is caught and dropped, so callers never see a
        // failure. If the local callback throws, the cross-process post that follows is skipped.
        try {
            if (function != null){
                // An adapter instance is called through its own type; any other implementation is
                // called through the interface.
                if (function instanceof AIDL2JSCallbackAdapter) {
                    ((AIDL2JSCallbackAdapter) function).onCallBack(data);
                } else {
                    function.onCallBack(data);
                }
            }
            //通过跨进程回调回传给web
            if (call != null) {
                call.postCallback2WebView(data);
            }
        } catch (Exception e) {
        }
    }

    /**
     * js回传数据给web
     * 通过BridgeWebView回传
     * @param function
     * @param data
     */
    public static void handleCallBack(CallBackFunction function, String data){
        // This works like the four-argument overload without the cross-process post, and
        // exceptions are swallowed in the same way.
        try {
            if (function != null){
                if (function instanceof AIDL2JSCallbackAdapter) {
                    ((AIDL2JSCallbackAdapter) function).onCallBack(data);
                } else {
                    function.onCallBack(data);
                }
            }
        } catch (Exception e) {
        }
    }

    public static void reportLog(String error, String data) {
        // The error and the raw H5 data go to the local error log under tag WebViewBridge and to
        // the remote log report with the same sub-module name.
        LogUtil.e("WebViewBridge","类：BridgeBasePlugin\n"
                + " 异常：" + error
                + "\nH5数据：" + data);
        AppLogReportManager.log()
                .addSubModule("WebViewBridge")
                .addObject("error", error)
                .addObject("data", data)
                .report();
    }

    /**
     * 是否是主进程
     * @return
     */
    public static boolean isMainProcess(){
        // This is true when the current application process is the main one.
        return AppUtils.inMainProcess(AppConfigManager.getApplication())?true:false;
    }

    /**
     * 是否是WebView进程
     * @return
     */
    public static boolean isWebProcess(){
        // This is true only when the code is outside the main process and multi-WebView-process
        // mode is on, so any secondary process reports false while that mode is off.
        return !AppUtils.inMainProcess(AppConfigManager.getApplication())
                && XesWebManager.getInstance().isOpenMultiWebViewProcess();
    }
}

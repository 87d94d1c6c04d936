/*
 * Sends data from native code to the H5 page, always through the one JS handler named
 * h5RegisterHandler. Callers choose the transport: a BridgeWebView directly, a CallBackFunction
 * acting as a webview proxy, or IBridgeCallWebProcess for the cross-process path. Arbitrary
 * request objects are serialized with Gson. Name/result pairs are wrapped in a JSON object with
 * handlerName and handlerResult fields, so the page dispatches on handlerName itself.
 */
package com.garrora.saas.webbusiness.utils;

import com.google.gson.Gson;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.resource.IBridgeCallWebProcess;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用JS-Bridge方式调用原生的可以统一使用
 */

public class WebCallHandlerUtils {
    /**
     * This is an eager singleton; every method is static, so the instance holds no state.
     */
    private static final WebCallHandlerUtils INSTANCE = new WebCallHandlerUtils();

    private WebCallHandlerUtils() {
    }

    public static WebCallHandlerUtils getInstance() {
        return INSTANCE;
    }


    /**
     * Every outbound call targets this single H5 handler; the real target for
     * callH5RegisterHandler travels inside the payload as handlerName.
     */
    private static final String h5RegisterHandler = "h5RegisterHandler";

    public static <T> void callHandler(BridgeWebView webView, T requestParams) {
        // This convenience form passes a null reply callback, so any data the page returns is not
        // delivered.
        callHandler(webView, requestParams, null);
    }

    /**
     * 通过webview主动调用h5方法(回调方法是json结构)
     *
     * @param webView       通过WebView来调用
     * @param requestParams 发送给h5的参数
     * @param <T>           请求参数的类型
     * @param callBack      如果h5有回调数据,执行回调方法
     */
    public static <T> void callHandler(BridgeWebView webView, T requestParams, CallBackFunction callBack) {
        try {
            // Gson turns the request object into JSON, for example an object with an int field a
            // set to 1 becomes {"a":1}. Serialization runs before the webView null check. Errors
            // from it or from the call are logged, not rethrown.
            Gson gson = new Gson();
            String jsonData = gson.toJson(requestParams);
            if (webView != null) {
                webView.callHandler(h5RegisterHandler, jsonData, callBack);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("[WebCallHandlerUtils]", "callHandler方法执行异常 error：" + e.getMessage());
        }
    }

    /**
     * 主动调起h5start (json结构)
     *
     * @param webView       webview代理接口
     * @param handlerName   要主动调用的方法名称
     * @param handlerResult 如果该方法需要参数,传递的参数内容
     */
    public static void callH5RegisterHandler(CallBackFunction webView, String handlerName, String handlerResult) {
        JSONObject jsonObject = new JSONObject();
        try {
            // With handlerName "start" and handlerResult {"x":1}, the payload becomes
            // {"handlerName":"start","handlerResult":"{\"x\":1}"}. The result is stored as a
            // string, so nested JSON arrives escaped. A null handlerResult leaves that key out.
            jsonObject.put("handlerName", handlerName);
            jsonObject.put("handlerResult", handlerResult);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e("[WebCallHandlerUtils]", "callH5RegisterHandler方法执行异常 error：" + e.getMessage());
        }

        // On a JSONException the partly built object is still sent. This uses the proxy's
        // two-argument callHandler, which takes no reply callback.
        if (null != webView) {
            webView.callHandler(h5RegisterHandler, jsonObject.toString());
        }

    }

    /**
     * 主动调起h5start (json结构)
     *
     * @param webView       webview代理接口
     * @param handlerName   要主动调用的方法名称
     * @param handlerResult 如果该方法需要参数,传递的参数内容
     */
    public static void callH5RegisterHandler(BridgeWebView webView, String handlerName, String handlerResult) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("handlerName", handlerName);
            jsonObject.put("handlerResult", handlerResult);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e("[WebCallHandlerUtils]", "callH5RegisterHandler方法执行异常 error：" + e.getMessage());
        }

        if (null != webView) {
            // The reply callback ignores the page's returned data and only logs the payload that
            // was sent.
            webView.callHandler(h5RegisterHandler, jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtil.e("[WebCallHandlerUtils]", "发送消息成功 ：" + jsonObject.toString());
                }
            });
        }
    }

    /**
     * [跨进程]主动调起h5start 通过IBridgeCallWebProcess发送给主进程如果有H5在通过WebView显示回调h5
     * @param webProcess
     * @param handlerName
     * @param handlerResult
     */
    public static void callH5RegisterHandler(IBridgeCallWebProcess webProcess, String handlerName, String handlerResult){
        // The send is inside the try, so a failure from the cross-process call is caught and
        // logged like a JSON error. Nothing is sent when webProcess is null.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("handlerName", handlerName);
            jsonObject.put("handlerResult", handlerResult);

            if (webProcess != null)
                webProcess.sendMessage2WebView(h5RegisterHandler, jsonObject.toString());

        } catch (Exception e) {
            LogUtil.e("[WebCallHandlerUtils]", "callH5RegisterHandler方法执行异常 error：" + e.getMessage());
        }
    }
}

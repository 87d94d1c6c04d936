/*
 * Bridges a class web page to native code: JS messages on two handler names are handled on the
 * main thread, where their JSON is parsed, their bridge callback is stored under the message's
 * eventName, and the event is forwarded when the host callback is an H5JsBridgeCallBack. Native
 * code answers later by calling callBack with the same eventName, which invokes the stored
 * callback. A third handler only asks the host to set up back-press handling, callHandler pushes
 * data to the page's h5RegisterHandler without expecting a reply, and destroy drops every stored
 * callback.
 */
package com.tormetra.lele.basic_business.base.h5.view.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tormetra.lele.basic_business.base.h5.H5JsBridgeCallBack;
import com.tormetra.lele.basic_business.base.webview.base.LeleJsBridgeCallBack;
import com.tormetra.lele.basic_business.base.webview.base.LeleSecurityWebView;
import com.tormetra.lele.lib_base.business.log.LeleLog;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class H5ClassBaseWebView extends LeleSecurityWebView {
    private static final String TAG = "H5ClassBaseWebView";
    public H5ClassBaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public H5ClassBaseWebView(Context context) {
        this(context, null);
    }

    public H5ClassBaseWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Maps eventName to the JS callback waiting for a native reply; entries are added on the main
     * thread, replaced when the same eventName arrives again, and kept after use until destroy.
     */
    private final HashMap<String, CallBackFunction> callBackFunctions = new HashMap<>();

    /**
     * Both message names share h5ClassHandler; the back-confirm handler ignores its data and never
     * replies to JS.
     */
    protected void setHandler() {
        registerHandler("leleJsBridgeSendMessage", (data, function) -> {
            LogUtil.d(TAG, "leleJsBridgeSendMessage registerHandler=" + data);
            h5ClassHandler(data, function);
        });
        registerHandler("leleAfterClass", (data, function) -> {
            LogUtil.d(TAG, "leleAfterClass registerHandler=" + data);
            h5ClassHandler(data, function);
        });
        registerHandler("backWebViewConfirm", (data, function) -> {
            LogUtil.d(TAG,"registerHandler="+data);
            getMainThreadHandler().post(() -> {
                if (getWebViewCallBack() != null) {
                    getWebViewCallBack().initBackPress();
                }
            });
        });

    }

    protected void h5ClassHandler(String data, CallBackFunction callBackFunction) {
        getMainThreadHandler().post(() -> {
            LeleJsBridgeCallBack webViewCallBack = getWebViewCallBack();
            // With no host callback the message is dropped before its JS callback is stored.
            if (webViewCallBack == null) {
                return;
            }
            try {

                JSONObject nativeHandler = new JSONObject(data);
                String eventName = nativeHandler.optString("eventName");
                callBackFunctions.put(eventName, callBackFunction);
                if (webViewCallBack instanceof H5JsBridgeCallBack) {
                    ((H5JsBridgeCallBack) webViewCallBack).getJsToAndroid(eventName, nativeHandler);
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged; the callback is not stored and JS gets no reply.
                LeleLog.logE(TAG, "afterClassHandler()", "nativeHandler=" + e);
            }
        });

    }

    public void callBack(String data, String eventName) {
        // Only an eventName stored earlier by h5ClassHandler has a callback; otherwise the reply
        // is logged and dropped.
        if (callBackFunctions.containsKey(eventName)) {
            Objects.requireNonNull(callBackFunctions.get(eventName)).onCallBack(data);
            LogUtil.d(TAG, "callBack==" + data);
        } else {
            LogUtil.d(TAG, "callBack is null " + eventName);
        }
    }

    public void callHandler(String data) {
        callHandler("h5RegisterHandler", data, null);
        LogUtil.d(TAG, "sendMessage =" + data);
    }


    @Override
    public void destroy() {
        super.destroy();
        callBackFunctions.clear();
    }

}

package com.garrora.xol.base.business.bridgewebview;

import com.garrora.xes.app.resource.widget.webview.jsbridge.Message;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A web view with a two-way bridge to the page's JavaScript (WebViewJavascriptBridge). Native handlers are
 * registered by name and called by the page; the page's handlers are called with {@link #callHandler}. Native to
 * page: {@code WebViewJavascriptBridge._handleMessageFromNative('<json>')}; page to native: the page navigates to a
 * "yy://" URL that {@link BridgeWebViewClient} takes, after which the queue is fetched
 * ({@code yy://return/_fetchQueue/<json array>}). Messages sent before a page has finished loading wait in the
 * startup list, which the client sends once the page is there.
 */
public class BridgeWebView extends WebView implements IBridgeWebView {
    private static final String TAG = "BridgeWebView";

    public static final String YY_OVERRIDE_SCHEMA = "yy://";
    public static final String YY_RETURN_DATA = YY_OVERRIDE_SCHEMA + "return/";
    static final String FETCH_QUEUE = "_fetchQueue";
    static final String JS_FETCH_QUEUE_FROM_JAVA = "javascript:WebViewJavascriptBridge._fetchQueue();";
    static final String JS_HANDLE_MESSAGE_FROM_JAVA = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    static final String CALLBACK_ID_FORMAT = "JAVA_CB_%s";

    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private List<Message> startupMessage = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(generateBridgeWebViewClient());
    }

    protected BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(this);
    }

    public List<Message> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<Message> startupMessage) {
        this.startupMessage = startupMessage;
    }

    @Override
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    @Override
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        Message m = new Message();
        if (!TextUtils.isEmpty(data)) {
            m.setData(data);
        }
        if (callBack != null) {
            String callbackId = String.format(CALLBACK_ID_FORMAT, ++uniqueId + "_" + SystemClock.currentThreadTimeMillis());
            responseCallbacks.put(callbackId, callBack);
            m.setCallbackId(callbackId);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            m.setHandlerName(handlerName);
        }
        queueMessage(m);
    }

    /** Calls the page's handler with an object's text (a JSON object is sent as its JSON). */
    public void callHandler(String handlerName, Object data, CallBackFunction callBack) {
        callHandler(handlerName, data == null ? null : data.toString(), callBack);
    }

    private void queueMessage(Message m) {
        if (startupMessage != null) {
            startupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    /** Hands one message to the page's bridge (on the main thread only, where the web view may be used). */
    public void dispatchMessage(Message m) {
        String messageJson = m.toJson();
        // the JSON goes inside a single-quoted JS string: escape what would end or break it
        messageJson = messageJson.replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2");
        messageJson = messageJson.replaceAll("(?<=[^\\\\])(\")", "\\\\\"");
        messageJson = messageJson.replaceAll("(?<=[^\\\\])(\')", "\\\\\'");
        messageJson = messageJson.replaceAll("%7B", "%257B").replaceAll("%7D", "%257D").replaceAll("%22", "%2522");
        String javascriptCommand = String.format(JS_HANDLE_MESSAGE_FROM_JAVA, messageJson);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadUrl(javascriptCommand);
        }
    }

    /** The page said it queued messages: fetch them; each call goes to its handler, each answer to its callback. */
    public void flushMessageQueue() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            return;
        }
        loadUrl(JS_FETCH_QUEUE_FROM_JAVA, this::handleMessages);
    }

    private void handleMessages(String data) {
        for (Message m : Message.toArrayList(data)) {
            String responseId = m.getResponseId();
            if (!TextUtils.isEmpty(responseId)) {
                CallBackFunction function = responseCallbacks.remove(responseId);
                if (function != null) {
                    function.onCallBack(m.getResponseData());
                }
                continue;
            }
            final String callbackId = m.getCallbackId();
            CallBackFunction responseFunction = responseData -> {
                if (TextUtils.isEmpty(callbackId)) {
                    return;
                }
                Message response = new Message();
                response.setResponseId(callbackId);
                response.setResponseData(responseData);
                queueMessage(response);
            };
            BridgeHandler handler = TextUtils.isEmpty(m.getHandlerName()) ? null : messageHandlers.get(m.getHandlerName());
            if (handler != null) {
                handler.handler(m.getData(), responseFunction);
            } else {
                Log.w(TAG, "no handler registered for " + m.getHandlerName());
            }
        }
    }

    /** Runs a script whose result the page returns through {@code yy://return/<function>/<data>}. */
    public void loadUrl(String jsUrl, CallBackFunction returnCallback) {
        loadUrl(jsUrl);
        responseCallbacks.put(parseFunctionName(jsUrl), returnCallback);
    }

    /** A result the page returned: handed to the callback waiting under the function's name. */
    public void handlerReturnData(String url) {
        String functionName = getFunctionFromReturnUrl(url);
        CallBackFunction f = responseCallbacks.remove(functionName);
        String data = getDataFromReturnUrl(url);
        if (f != null) {
            f.onCallBack(data);
        }
    }

    @Override
    public void release() {
        responseCallbacks.clear();
        stopLoading();
        loadUrl("about:blank");
    }

    static String parseFunctionName(String jsUrl) {
        return jsUrl.replace("javascript:WebViewJavascriptBridge.", "").replaceAll("\\(.*\\);", "");
    }

    static String getFunctionFromReturnUrl(String url) {
        String temp = url.replace(YY_RETURN_DATA, "");
        String[] functionAndData = temp.split("/");
        return functionAndData.length >= 1 ? functionAndData[0] : null;
    }

    static String getDataFromReturnUrl(String url) {
        if (url.startsWith(YY_RETURN_DATA + FETCH_QUEUE)) {
            return url.replace(YY_RETURN_DATA + FETCH_QUEUE + "/", "");
        }
        String temp = url.replace(YY_RETURN_DATA, "");
        int slash = temp.indexOf('/');
        return slash >= 0 && slash + 1 < temp.length() ? temp.substring(slash + 1) : null;
    }
}

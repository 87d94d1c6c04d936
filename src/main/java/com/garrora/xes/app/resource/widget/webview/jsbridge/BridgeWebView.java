package com.garrora.xes.app.resource.widget.webview.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.garrora.xes.app.tracker.web.inter.IWebViewTracker;
import com.tencent.smtt.sdk.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A web view with a two-way bridge to the page's JavaScript. Native handlers are registered by name and called by
 * the page; the page's handlers are called with {@link #callHandler}. Messages travel as JSON: native to page by
 * running {@code WebViewJavascriptBridge._handleMessageFromNative}, page to native by the page navigating to a
 * "yy://" URL that {@link BridgeWebViewClient} takes, after which native fetches the page's queue
 * ({@code yy://return/_fetchQueue/<json>}). Messages sent before the page's bridge is there wait in the startup list.
 */
public class BridgeWebView extends WebView implements IWebViewTracker {

    private static final String TAG = "BridgeWebView";

    public static final String YY_OVERRIDE_SCHEMA = "yy://";
    public static final String YY_RETURN_DATA = YY_OVERRIDE_SCHEMA + "return/";
    static final String FETCH_QUEUE = "_fetchQueue";
    static final String JS_FETCH_QUEUE_FROM_JAVA = "javascript:WebViewJavascriptBridge._fetchQueue();";
    static final String JS_HANDLE_MESSAGE_FROM_JAVA = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    static final String CALLBACK_ID_FORMAT = "JAVA_CB_%s";
    /** The page-side script of the bridge, injected from the app's assets when a page has loaded. */
    public static final String BRIDGE_SCRIPT = "WebViewJavascriptBridge.js";

    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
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

    /** The handler for the page's messages that name no handler. */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @Override
    public void setUserAgentString(String userAgent) {
        getSettings().setUserAgentString(userAgent);
    }

    @Override
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) {
            messageHandlers.remove(handlerName);
        }
    }

    /** Calls the page's handler {@code handlerName} with data; its answer comes back to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    /** Sends data to the page's default handler. */
    public void send(String data) {
        send(data, null);
    }

    public void send(String data, CallBackFunction responseCallback) {
        doSend(null, data, responseCallback);
    }

    private void doSend(String handlerName, String data, CallBackFunction responseCallback) {
        Message m = new Message();
        if (!TextUtils.isEmpty(data)) {
            m.setData(data);
        }
        if (responseCallback != null) {
            String callbackId = String.format(CALLBACK_ID_FORMAT, ++uniqueId + "_" + SystemClock.currentThreadTimeMillis());
            responseCallbacks.put(callbackId, responseCallback);
            m.setCallbackId(callbackId);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            m.setHandlerName(handlerName);
        }
        queueMessage(m);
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

    /** The page said it queued messages: fetch them, then answer each call and hand each answer to its callback. */
    public void flushMessageQueue() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            return;
        }
        loadUrl(JS_FETCH_QUEUE_FROM_JAVA, this::handleMessages);
    }

    void handleMessages(String data) {
        List<Message> list = Message.toArrayList(data);
        for (Message m : list) {
            String responseId = m.getResponseId();
            if (!TextUtils.isEmpty(responseId)) {
                // an answer of the page to one of our calls
                CallBackFunction function = responseCallbacks.remove(responseId);
                if (function != null) {
                    function.onCallBack(m.getResponseData());
                }
                continue;
            }
            final String callbackId = m.getCallbackId();
            final String handlerName = m.getHandlerName();
            CallBackFunction responseFunction = new CallBackFunction() {
                @Override
                public void onCallBack(String responseData) {
                    if (TextUtils.isEmpty(callbackId)) {
                        return;
                    }
                    Message response = new Message();
                    response.setResponseId(callbackId);
                    response.setResponseData(responseData);
                    queueMessage(response);
                }

                @Override
                public void callHandler(String event, String eventData) {
                    BridgeWebView.this.callHandler(event, eventData, null);
                }
            };
            BridgeHandler handler = TextUtils.isEmpty(handlerName) ? defaultHandler : messageHandlers.get(handlerName);
            if (handler != null) {
                handler.handler(handlerName, m.getData(), responseFunction);
            } else {
                Log.w(TAG, "no handler registered for " + handlerName);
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

    /** Injects the page side of the bridge, read from the app's assets. */
    public void loadBridgeScript() {
        String script = assetText(BRIDGE_SCRIPT);
        if (script != null) {
            loadUrl("javascript:" + script);
        } else {
            Log.w(TAG, "bridge script not found in assets: " + BRIDGE_SCRIPT);
        }
    }

    private String assetText(String path) {
        try (InputStream in = getContext().getAssets().open(path);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().startsWith("//")) {
                    sb.append(line).append('\n');
                }
            }
            return sb.toString();
        } catch (IOException e) {
            return null;
        }
    }

    static String parseFunctionName(String jsUrl) {
        return jsUrl.replace("javascript:WebViewJavascriptBridge.", "").replaceAll("\\(.*\\);", "");
    }

    static String getFunctionFromReturnUrl(String url) {
        String payload = url.replace(YY_RETURN_DATA, "");
        String[] functionAndData = payload.split("/");
        return functionAndData.length >= 1 ? functionAndData[0] : null;
    }

    static String getDataFromReturnUrl(String url) {
        if (url.startsWith(YY_RETURN_DATA + FETCH_QUEUE)) {
            return url.replace(YY_RETURN_DATA + FETCH_QUEUE + "/", "");
        }
        String payload = url.replace(YY_RETURN_DATA, "");
        int slash = payload.indexOf('/');
        return slash >= 0 && slash + 1 < payload.length() ? payload.substring(slash + 1) : null;
    }
}

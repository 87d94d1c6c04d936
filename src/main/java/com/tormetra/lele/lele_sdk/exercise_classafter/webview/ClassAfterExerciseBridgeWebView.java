/*
 * Hosts after-class exercise pages in an X5 WebView and links them to native code through a JS
 * bridge. Construction applies the settings, a chrome client for console logs and
 * camera/microphone permission prompts, and the monitoring ClassAfterExerciseBridgeWebView$2
 * client, then registers three handlers the page can call. Page messages are parsed on the main
 * thread; each message's reply function is stored by eventName and the message is forwarded to
 * mWebViewCallBack. Native code answers later through callBack. destroy marks the view dead,
 * detaches it and drops the stored reply functions, after which scripts are ignored.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tormetra.lele.basic_business.base.h5.H5JsBridgeCallBack;
import com.tormetra.lele.lele_sdk.exercise_classafter.log.ClassAfterExerciseLog;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.utility.WebViewSettingUtil;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.web.XesSecurityWebView;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe: 课后练习模块的监控式WebView
 */
public class ClassAfterExerciseBridgeWebView extends XesSecurityWebView {
    private static final String TAG = "ClassAfterExerciseBridgeWebView";
    /**
     * Main-looper handler shared with the WebViewClient. The bridge handlers and the render-crash
     * reset post through it, so mWebViewCallBack is always called on the main thread.
     */
    final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Package-visible so the client can reach it. It stays null until setWebViewCallBack, and
     * every use checks for null first.
     */
    H5JsBridgeCallBack mWebViewCallBack;
    private boolean isDestroyed = false;
    /**
     * Reply functions keyed by eventName. A later message with the same eventName replaces the
     * earlier entry, and entries stay until destroy.
     */
    private final HashMap<String, CallBackFunction> callBackFunctions = new HashMap<>();

    public ClassAfterExerciseBridgeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassAfterExerciseBridgeWebView(Context context) {
        this(context, null);
    }

    /**
     * Every constructor ends here; settings and clients are applied before the bridge handlers are
     * registered.
     */
    public ClassAfterExerciseBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initConfig();
        initView();
    }

    private void initConfig() {
        WebSettings webSettings = getSettings();
        String userAgentString = webSettings.getUserAgentString();
        // Appends the terminal marker after a semicolon, so an agent string X becomes X;TERMINAL.
        webSettings.setUserAgentString(userAgentString + ";" + OnlineApplication.TERMINAL);
        // 允许使用localStorage
        webSettings.setDomStorageEnabled(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebViewSettingUtil.setAUAFU(webSettings);
        // 支持JS
        getSettings().setJavaScriptEnabled(false);
        WebViewSettingUtil.setJE(webSettings);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning true marks each console message as handled once it has gone to the
                // debug log.
                ClassAfterExerciseLog.logD(TAG, "\u3010ConsoleMessage\u3011=" + consoleMessage.message());
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest permissionRequest) {
                super.onPermissionRequest(permissionRequest);
                // Posted so the dialog is built on the view's thread. OK grants every requested
                // resource, while Cancel or dismissing the dialog denies, so each request gets an
                // answer.
                post(() -> new AlertDialog.Builder(getContext())
                        .setMessage("是否允许 " + permissionRequest.getOrigin() + " 使用摄像头或麦克风？")
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> permissionRequest.grant(permissionRequest.getResources()))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> permissionRequest.deny())
                        .setOnCancelListener(dialog -> permissionRequest.deny())
                        .show());
            }
        });
        // The same view serves as owner, for handler and callback access, and as the bridge view
        // for the client's superclass.
        setWebViewClient(new ClassAfterExerciseBridgeWebView$2(this, this));
    }

    private void initView() {
        // Both message names route to afterClassHandler, so pages may use either one.
        registerHandler("leleJsBridgeSendMessage", (message, callBackFunction) -> {
            ClassAfterExerciseLog.logD(TAG, "leleJsBridgeSendMessage registerHandler=" + message);
            afterClassHandler(message, callBackFunction);
        });
        registerHandler("leleAfterClass", (message, callBackFunction) -> {
            ClassAfterExerciseLog.logD(TAG, "registerHandler=" + message);
            afterClassHandler(message, callBackFunction);
        });
        // This handler only logs the message and triggers the back-press setup on the main thread;
        // its reply function is never stored or called.
        registerHandler("backWebViewConfirm", (message, callBackFunction) -> {
            ClassAfterExerciseLog.logD(TAG, "registerHandler=" + message);
            mMainThreadHandler.post(() -> {
                if (mWebViewCallBack != null) {
                    mWebViewCallBack.initBackPress();
                }
            });
        });
    }

    /**
     * Work is posted to the main thread. If no callback is set when it runs, the message is
     * dropped and its reply function is not stored. Unparseable JSON is logged and likewise
     * dropped.
     */
    private void afterClassHandler(String message, CallBackFunction callBackFunction) {
        mMainThreadHandler.post(() -> {
            if (mWebViewCallBack != null) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String optString = jsonObject.optString("eventName");
                    // Stored before forwarding, so a synchronous reply from getJsToAndroid can
                    // already find it.
                    callBackFunctions.put(optString, callBackFunction);
                    mWebViewCallBack.getJsToAndroid(optString, jsonObject);
                } catch (JSONException exception) {
                    ClassAfterExerciseLog.logE(TAG, "nativeHandler=" + exception);
                }
            }
        });
    }

    /**
     * Replies to the page through the function stored for eventName. The entry is kept, so later
     * replies under the same name reuse it, and an unknown name only logs. A stored null would
     * make requireNonNull throw.
     */
    public void callBack(String jsonString, String eventName) {
        if (callBackFunctions.containsKey(eventName)) {
            Objects.requireNonNull(Objects.requireNonNull(callBackFunctions.get(eventName))).onCallBack(jsonString);
            ClassAfterExerciseLog.logD(TAG, "callBack==" + jsonString);
        } else {
            ClassAfterExerciseLog.logD(TAG, "callBack is null " + eventName);
        }
    }

    public void callHandler(String message) {
        // Sends the message to the page's h5RegisterHandler with no response callback.
        callHandler("h5RegisterHandler", message, null);
        ClassAfterExerciseLog.logD(TAG, "sendMessage =" + message);
    }

    public void setWebViewCallBack(H5JsBridgeCallBack h5JsBridgeCallBack) {
        this.mWebViewCallBack = h5JsBridgeCallBack;
    }

    // 清空缓存
    public void clearWebView() {
        clearHistory();
        // Passing true also drops on-disk cache files.
        clearCache(true);
    }

    public boolean isAlive() {
        return !isDestroyed;
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        // The script is dropped silently, and resultCallback is never called, once the view is
        // destroyed or when the call comes from off the main thread.
        if (isDestroyed || Looper.myLooper() != Looper.getMainLooper()) return;
        super.evaluateJavascript(script, resultCallback);
    }

    @Override
    public void destroy() {
        // The flag is set first so evaluateJavascript stops forwarding while teardown runs. The
        // view then leaves a ViewGroup parent and clears its children and reply functions, so
        // later callBack calls only log.
        isDestroyed = true;
        super.destroy();
        ViewParent parent = getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }
        removeAllViews();
        callBackFunctions.clear();
    }

}

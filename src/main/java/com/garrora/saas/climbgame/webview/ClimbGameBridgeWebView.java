/*
 * A Tencent X5 WebView that hosts the climb game page and bridges its JavaScript to a native
 * WebViewCallBack. The constructor configures settings, the user agent and the chrome, page and
 * custom-view clients, then registers the bridge handlers. Incoming bridge messages are parsed on
 * the main thread, their reply functions are stored by event name, and the host later answers
 * through callBack. Native code pushes messages to the page through callHandler. After destroy,
 * the isDestroyed flag makes isAlive false and blocks evaluateJavascript, and stored reply
 * functions are dropped.
 */
package com.garrora.saas.climbgame.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.garrora.saas.base.utils.ClimbGameLog;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.resource.utils.SslVerifierUtil;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebViewClient;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.web.XesSecurityWebView;
import com.garrora.xes.xesapm.utils.PrivacyUtils;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ClimbGameBridgeWebView extends XesSecurityWebView {

    private static final String TAG = "ClassAfterExerciseBridgeWebView";

    /**
     * Main-looper handler. Bridge messages, back-confirm and render-crash reports are posted
     * through it, so WebViewCallBack sees them on the main thread.
     */
    final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Host listener set by setWebViewCallBack; it may be null, and every use checks for that.
     */
    WebViewCallBack mWebViewCallBack;

    /**
     * Set at the start of destroy and never reset; read by isAlive and evaluateJavascript.
     */
    private boolean isDestroyed = false;

    /**
     * Pending bridge replies keyed by eventName. A second message with the same event name
     * replaces the earlier reply function, and entries stay until replaced or until destroy clears
     * the map.
     */
    private final HashMap<String, CallBackFunction> callBackFunctions = new HashMap<>();

    public ClimbGameBridgeWebView(Context context) {
        this(context, null);
    }

    public ClimbGameBridgeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClimbGameBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig();
        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initConfig() {
        WebSettings settings = getSettings();
        generateUA(settings);
        // Caching is disabled so each load fetches the page again, DOM storage is on, and media
        // may play without a user tap.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        WebViewSettingUtil.setAUAFU(settings);
        getSettings().setJavaScriptEnabled(false);
        WebViewSettingUtil.setJE(settings);
        // Console output from the page is logged and reported as consumed by returning true.
        setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                ClimbGameLog.logD(TAG, "【ConsoleMessage】=" + consoleMessage.message());
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest permissionRequest) {
                super.onPermissionRequest(permissionRequest);
                // The prompt is shown via post on the UI thread. OK grants every requested
                // resource, while Cancel or cancelling the dialog denies the request, so the
                // request is answered either way.
                post(() -> new AlertDialog.Builder(getContext())
                        .setMessage("是否允许 " + permissionRequest.getOrigin() + " 使用摄像头或麦克风？")
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> permissionRequest.grant(permissionRequest.getResources()))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> permissionRequest.deny())
                        .setOnCancelListener(dialog -> permissionRequest.deny())
                        .show());

            }
        });

        // Each override below calls super first and then only adds logging, except
        // onRenderProcessGone, which handles the crash itself.
        setWebViewClient(new BridgeWebViewClient(this) {
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                ClimbGameLog.logD(TAG, "[onPageStarted] url == " + s);
            }

            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                ClimbGameLog.logD(TAG, "[onPageFinished] url == " + s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);

                // Defaults of 0 and empty strings keep the log line usable when the error or the
                // request is null.
                int errorCode = 0;

                String description = "";

                if (webResourceError != null) {
                    errorCode = webResourceError.getErrorCode();
                    description = String.valueOf(webResourceError.getDescription());

                }

                String requestUrl = "";
                if (webResourceRequest != null) {
                    requestUrl = String.valueOf(webResourceRequest.getUrl());
                }
                // Errors for the bridge's __bridge_loaded__ URL end here without logging.
                if (requestUrl.contains("__bridge_loaded__")) {
                    return;
                }
                ClimbGameLog.logE(TAG, "[onReceivedError] errorCode == " + errorCode
                        + ", description == " + description + ", requestUrl == " + requestUrl);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);

                if (webResourceResponse != null) {
                    ClimbGameLog.logE(TAG, "[onReceivedHttpError] statusCode == " + webResourceResponse.getStatusCode()
                            + ", reasonPhrase == " + webResourceResponse.getReasonPhrase());
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                String sslErrorUrl = "PrimaryError: " + sslError.getPrimaryError()
                        + ',' + SslVerifierUtil.getSslErrorDescription(sslError.getPrimaryError())
                        + "\n" + sslError.getCertificate() + "\n" + sslError;

                ClimbGameLog.logE(TAG, "[onReceivedSslError] sslError == " + sslErrorUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {

                // Only plain http requests are logged; every request, http or not, is still
                // answered by the superclass.
                if (webResourceRequest.getUrl() != null && "http".equals(webResourceRequest.getUrl().getScheme())) {
                    ClimbGameLog.logE(TAG, "[shouldInterceptRequest] request == " + webResourceRequest.getMethod()
                            + " , " + webResourceRequest.getUrl());
                }
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @TargetApi(Build.VERSION_CODES.O)
            @Override
            public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {

                // The render-process loss is logged, then onPageFail is posted to the main thread.
                // Returning true reports the loss as handled by the app.
                ClimbGameLog.logE(TAG, "[onRenderProcessGone] webView.getUrl() == " + webView.getUrl());
                try {
                    JSONObject crashInfo = new JSONObject();
                    crashInfo.put("stage", "render_process_crash");
                    crashInfo.put("stage_summary", "渲染进程crash-来自课件");
                    if (Build.VERSION.SDK_INT >= 26) {
                        crashInfo.put("stage_cause", renderProcessGoneDetail != null ? renderProcessGoneDetail.didCrash() : null);
                    }

                    ClimbGameLog.log("onRenderProcessGone", "stage_cause" + (renderProcessGoneDetail != null ? renderProcessGoneDetail.didCrash() : null), "stage_summary====渲染进程crash-来自游戏");

                } catch (Exception e) {
                    ClimbGameLog.log("onRenderProcessGone", "Exception====" + e.toString(), "stage_summary====渲染进程crash-来自游戏");
                }

                mMainThreadHandler.post(() -> {
                    if (mWebViewCallBack != null) {
                        mWebViewCallBack.onPageFail();
                    }
                });

                return true;

            }

        });

        // Of this X5 host callback only the custom-view (full-screen) pair is forwarded to
        // mWebViewCallBack; the other methods are empty, and onRenderProcessGone here returns
        // false.
        setCallback(new Callback() {

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                if (mWebViewCallBack != null) {
                    mWebViewCallBack.showCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (mWebViewCallBack != null) {
                    mWebViewCallBack.hideCustomView();
                }
            }

            @Override
            public void onShowTipsDialog(int code, String msg, String positiveBtnText) {

            }

            @Override
            public void initJSMonitorX5ForWebview(WebView webView, int loadedProgress) {

            }

            @Override
            public void onPermissionRequest(PermissionRequest permissionRequest) {

            }

            @Override
            public void onReceivedError(int errorCode) {

            }

            @Override
            public void onReceivedTitle(String title) {

            }

            @Override
            public boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail detail) {
                return false;
            }

            @Override
            public void onSslError() {

            }

            @Override
            public void closeCloudLeaningDialog() {

            }

            @Override
            public void finishActivity() {

            }

            @Override
            public void isSecondPage() {

            }

            @Override
            public void onPageFinished() {
            }

            @Override
            public void onPageStart() {
            }
        });

    }

    private void initView() {

        // Two handler names share afterClassHandler, while the back-confirm handler ignores its
        // data and only posts initBackPress.
        registerHandler("leleJsBridgeSendMessage", (data, function) -> {
            ClimbGameLog.logD(TAG, "leleJsBridgeSendMessage registerHandler=" + data);
            afterClassHandler(data, function);
        });

        registerHandler("leleAfterClass", (data, function) -> {
            ClimbGameLog.logD(TAG, "registerHandler=" + data);
            afterClassHandler(data, function);
        });

        registerHandler(ClimbGameJsConstant.LELE_AFTERCLASS_BACK_CONFIRM, (data, function) -> {
            ClimbGameLog.logD(TAG, "registerHandler=" + data);
            mMainThreadHandler.post(() -> {
                if (mWebViewCallBack != null) {
                    mWebViewCallBack.initBackPress();
                }
            });
        });
    }

    /**
     * Parses data on the main thread, stores the reply function under eventName, then passes the
     * name and the full JSON to the host. With no host set nothing happens and the reply is not
     * stored; invalid JSON, or a JSONException from getJsToAndroid, is logged and dropped. A
     * missing eventName becomes "" via optString. For example {"eventName":"getConfig"} stores the
     * function under getConfig and calls getJsToAndroid("getConfig", json).
     */
    private void afterClassHandler(String data, CallBackFunction function) {
        mMainThreadHandler.post(() -> {
            if (mWebViewCallBack != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String eventName = jsonObject.optString("eventName");

                    callBackFunctions.put(eventName, function);
                    mWebViewCallBack.getJsToAndroid(eventName, jsonObject);
                } catch (JSONException ex) {
                    ClimbGameLog.logE(TAG, "nativeHandler=" + ex);
                }
            }
        });
    }

    /**
     * Replies to the page through the function stored for handlerName. The entry is kept, so later
     * calls with the same name reply through it again; unknown names are only logged.
     */
    public void callBack(String data, String handlerName) {
        if (callBackFunctions.containsKey(handlerName)) {
            this.callBackFunctions.get(handlerName).onCallBack(data);
            ClimbGameLog.logD(TAG, "callBack==" + data);
        } else {
            ClimbGameLog.logD(TAG, "callBack is null " + handlerName);
        }

    }

    /**
     * Sends data to the page's h5RegisterHandler with no reply callback.
     */
    public void callHandler(String data) {
        callHandler(ClimbGameJsConstant.LELE_H5REGISTERHANDLER, data, null);
        ClimbGameLog.logD(TAG, "sendMessage =" + data);
    }

    public void setWebViewCallBack(WebViewCallBack webViewCallBack) {
        mWebViewCallBack = webViewCallBack;
    }

    public void clearWebView() {
        clearHistory();
        // Passing true also removes cached disk files, not just the in-memory cache.
        clearCache(true);
    }

    /**
     * 判断WebView是否仍可用（未被销毁）
     */
    public boolean isAlive() {
        return !isDestroyed;
    }

    /**
     * Scripts are silently dropped after destroy or when called off the main thread, so callers on
     * other threads must post to the main thread first.
     */
    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        // 已经销毁或者不在主线程时不执行
        if (isDestroyed || Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        super.evaluateJavascript(script, resultCallback);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void generateUA(WebSettings webSettings) {
        // The stock user agent has "Mobile " replaced with "Android Tablet ", then the client
        // type, device model, the xesAppOnlyDv value and the app version are appended, followed by
        // a fixed pad suffix that repeats the version. For example "... Mobile Safari/537.36"
        // becomes "... Android Tablet Safari/537.36; client_type=C; device=M; dv=D version=V ..."
        // before that suffix.
        String userAgent = webSettings.getUserAgentString();
        userAgent = userAgent.replace("Mobile ", "Android Tablet ");
        StringBuilder stringBuilder = new StringBuilder(userAgent);
        stringBuilder.append("; client_type=").append(AppConfigManager.getClientType() + ";").append(" device=").append(PrivacyUtils.getSystemModel() + ";").append(" dv=").append(XesSafeSystemUtils.xesAppOnlyDv(getContext(), false)).append(" version=").append(AppUtils.getAppVersionName(getContext())).append(" YunXueXi_Pad_Android/").append("XESIPS_fz/" + AppUtils.getAppVersionName(getContext()) + "(Pad; Android 9.0.0; Scale/3.0)");
        userAgent = stringBuilder.toString();
        webSettings.setUserAgentString(userAgent);
    }

    @Override
    public void destroy() {
        // The flag is set before super.destroy so evaluateJavascript calls during teardown are
        // refused. The view is then detached from its parent ViewGroup and the reply map emptied.
        isDestroyed = true;
        super.destroy();
        ViewParent parent = this.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }
        removeAllViews();
        callBackFunctions.clear();
    }

    /**
     * Implemented by the owner of this view. Bridge messages, back-confirm and page-fail arrive
     * posted on the main thread, while the custom-view pair is called directly from the X5
     * callback.
     */
    public interface WebViewCallBack {
        /**
         * jsBridge与native交互
         */
        void getJsToAndroid(String name, JSONObject data) throws JSONException;

        /**
         * 重置界面
         */
        void onReset();

        /**
         * 初始化返回监听
         */
        void initBackPress();

        /**
         * 页面加载失败
         */
        void onPageFail();


        /**
         * 页面全屏显示
         */
        void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback);

        /**
         * 页面全屏隐藏
         */
        void hideCustomView();

    }
}

/*
 * WebView subclass that applies the app's settings on construction, logs page console output, asks
 * the user before granting camera or microphone requests, and installs LeleWebViewClient. The host
 * registers a LeleJsBridgeCallBack, which the client reads on render-process loss through the
 * shared main-thread handler. destroy marks the view dead so later evaluateJavascript calls are
 * ignored.
 */
package com.tormetra.lele.basic_business.base.webview.base;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.WebViewSettingUtil;
import com.garrora.xes.app.web.XesSecurityWebView;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

/**
 * @description: 乐乐安全WebView
 */
public class LeleSecurityWebView extends XesSecurityWebView {
    private static final String TAG = "LeleSecurityWebView";
    /**
     * Main-looper handler used to show the permission dialog and, through getMainThreadHandler, by
     * LeleWebViewClient to post onReset.
     */
    final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    LeleJsBridgeCallBack mWebViewCallBack;

    public LeleSecurityWebView(Context context) {
        this(context, null);
    }

    public LeleSecurityWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeleSecurityWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initConfig();
    }

    private void initConfig() {
        WebSettings webSettings = getSettings();
        // Appends a semicolon and the terminal id to the existing user agent string.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";" + OnlineApplication.TERMINAL);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启DOM storage
        webSettings.setDomStorageEnabled(true);
        WebViewSettingUtil.setAUAFU(webSettings);
        //JS开关关闭
        getSettings().setJavaScriptEnabled(false);
        // Runs after JavaScript is switched off and receives the same settings, so whatever it
        // sets is the final JavaScript state.
        WebViewSettingUtil.setJE(webSettings);

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtil.d(TAG, "【ConsoleMessage】=" + consoleMessage.message());
                // Returning true marks the console message as handled once it is logged.
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest permissionRequest) {
                super.onPermissionRequest(permissionRequest);

                // The dialog is built on the main thread; OK grants every requested resource,
                // while Cancel or dismissing it denies the request.
                mMainThreadHandler.post(() -> new AlertDialog.Builder(getContext())
                        .setMessage("是否允许 " + permissionRequest.getOrigin() + " 使用摄像头或麦克风？")
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> permissionRequest.grant(permissionRequest.getResources()))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> permissionRequest.deny())
                        .setOnCancelListener(dialog -> permissionRequest.deny())
                        .show());
            }
        });

        // Passes this view twice: as the LeleSecurityWebView whose handler and callback the client
        // uses, and as the BridgeWebView for the base client.
        setWebViewClient(new LeleWebViewClient(this, this));
    }

    public Handler getMainThreadHandler() {
        return mMainThreadHandler;
    }

    public void setWebViewCallBack(LeleJsBridgeCallBack callBack) {
        mWebViewCallBack = callBack;
    }

    public LeleJsBridgeCallBack getWebViewCallBack() {
        return mWebViewCallBack;
    }
    /**
     * Set only in destroy; read by isAlive and evaluateJavascript.
     */
    private boolean isDestroyed = false;

    public void clearWebView() {
        clearHistory();
        clearCache(true);
    }

    public boolean isAlive(){
        return !isDestroyed;
    }

    /**
     * Calls from other threads are dropped, not posted, so callers off the main thread must go
     * through getMainThreadHandler.
     */
    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        // 已销毁或不在主线程时不执行
        if(isDestroyed || Looper.myLooper() != Looper.getMainLooper()){
            return;
        }
        super.evaluateJavascript(script, resultCallback);
    }

    @Override
    public void destroy() {
        // The flag is set before teardown so any script call made during destroy is ignored.
        isDestroyed = true;
        super.destroy();
        ViewParent parent = this.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }
        removeAllViews();
    }
}

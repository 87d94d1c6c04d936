/*
 * Hosts the evaluation game's H5 page and relays messages in both directions. Page script calls
 * nativeHandler on the object registered as "htHammer". The raw string is parsed, its command is
 * looked up in the FeActionsManager that WebActionsInstaller filled, and the matching WebAction
 * runs on the UI thread with the shared mIJsCallBack. Replies come back through that callback to
 * postMessageToJs, which evaluates jsHandler(...) in the page. All settings and wiring happen once
 * in the constructor chain, and release tears the view down and drops both managers.
 */
package com.tormetra.lele.classafter.settlement.game;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.tormetra.lele.basic_business.base.webview.actions.FeActionsManager;
import com.tormetra.lele.basic_business.base.webview.actions.WebAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.base.webview.api.JsInteractionManager;
import com.tormetra.lele.basic_business.base.webview.api.JsMessageParser;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.classafter.settlement.game.actions.mgr.WebActionsInstaller;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.WebViewSettingUtil;
import com.garrora.xes.app.web.XesSecurityWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价游戏H5通信容器
 */
public class EvaluationGameWebView extends XesSecurityWebView {
    private static final String TAG = "EvaluationGameWebView";

    /**
     * Maps incoming command names to WebAction instances. After release it is null, so any message
     * that arrives later is dropped.
     */
    private FeActionsManager mFeActionsManager;
    /**
     * Holds the reply callback. release clears and nulls it.
     */
    private JsInteractionManager mJsInteractionManager = new JsInteractionManager();
    /**
     * Callback passed to every invoked action. Its sendMessageToJs forwards to postMessageToJs,
     * and its server hook does nothing.
     */
    private IJsCallBack mIJsCallBack;

    public EvaluationGameWebView(Context context) {
        this(context, null);
    }

    public EvaluationGameWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so initView runs once per instance whichever
     * constructor is used.
     */
    public EvaluationGameWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setMinimumHeight(DensityUtil.getScreenHeight(getContext()));
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // webview特殊ua标识
        String ua = getSettings().getUserAgentString();
        getSettings().setUserAgentString(ua + "; android");

        getSettings().setDomStorageEnabled(true);
        // An HTTPS page may not load any HTTP subresource.
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        getSettings().setAllowFileAccessFromFileURLs(false);
        WebViewSettingUtil.setAUAFU(getSettings());

        // 先关闭，再由工具类统一开启JS
        getSettings().setJavaScriptEnabled(false);
        WebViewSettingUtil.setJE(getSettings());

        getSettings().setAllowFileAccess(true);

        mFeActionsManager = new FeActionsManager();
        // The actions are registered before the interface is exposed, so the registry is already
        // filled when the first message can arrive.
        WebActionsInstaller.installWebAction(mFeActionsManager);
        JSInterface jsInterface = new JSInterface();
        // Page script must call exactly this name, as htHammer.nativeHandler(string).
        addJavascriptInterface(jsInterface, "htHammer");
        // Runs after both managers exist, so the callback it builds is attached to a live
        // JsInteractionManager.
        initCourseCommunication();
    }

    /**
     * 初始化课件的通信方式
     *
     */
    private void initCourseCommunication() {
        // The guard makes repeated calls reuse a single callback instance.
        if (mIJsCallBack == null) {
            mIJsCallBack = new IJsCallBack() {
                @Override
                public void sendItsMessageToServer(String method, JSONObject data) {
                }

                @Override
                public void sendMessageToJs(JSONObject jsonObject) {
                    postMessageToJs(jsonObject);
                }
            };
        }

        mJsInteractionManager.setIJsCallBack(mIJsCallBack);

    }

    private class JSInterface {
        @JavascriptInterface
        public void nativeHandler(final String data) {
            // A JavascriptInterface method runs on a WebView background thread. The message is
            // logged there, and the work is posted to the UI thread, where the actions touch views
            // and LiveData.
            SettlementLog.serverLog(TAG, "【htHammer】[from-FE] data=="+data);
            post(() -> {
                // The null check covers a message posted before release but run after it.
                if (mFeActionsManager != null) {
                    try {
                        JsMessageParser.JsMessageModel model = JsMessageParser.parseMessage(data);
                        // An unknown command finds no action, so nothing runs and nothing is
                        // replied.
                        WebAction temp = mFeActionsManager.findWebAction(model.dataModel.command);
                        if (temp != null) {
                            temp.invoke(EvaluationGameWebView.this, model.getDataObj(), mIJsCallBack);
                        }
                    } catch (JSONException e) {
                        SettlementLog.logD(TAG, "【htHammer】[from-FE] JSONException ==" + e);
                    }
                }
            });
        }
    }

    public void postMessageToJs(final JSONObject jsonObject) {
        post(() -> {
            SettlementLog.serverLog(TAG, "[to-FE] " + jsonObject);
            // JSONObject.toString yields a JSON literal, which is a valid JS object expression.
            // For example, {"resultCode":0} becomes javascript:jsHandler({"resultCode":0}). The
            // work is posted, so it can be called from any thread.
            loadUrl("javascript:jsHandler(" + jsonObject + ")");
        });
    }

    @Override
    public void release() {
        destroy();
        if (mJsInteractionManager != null) {
            mJsInteractionManager.setIJsCallBack(null);
            mJsInteractionManager = null;
        }
        if (mFeActionsManager != null) {
            // Clears the registered actions so they are no longer reachable from this view.
            mFeActionsManager.clear();
            mFeActionsManager = null;
        }
    }


}

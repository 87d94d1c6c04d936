/*
 * Hosts the courseware page in a secured WebView and carries JSON messages both ways. The page
 * calls nativeHandler on the htHammer bridge. The message is then parsed on the UI thread, its
 * command is looked up in the FeActionsManager filled by WebActionsInstaller, and the matching
 * action is invoked with this view and the shared callback. Native-to-page messages go through
 * JsInteractionManager, whose callback is wired to postMessageToJs, which runs jsHandler(...) in
 * the page. Settings, bridge and callback are all set up during construction, and release tears
 * them down.
 */
package com.tormetra.lele.enlighten.courseware.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.tormetra.lele.basic_business.base.webview.actions.FeActionsManager;
import com.tormetra.lele.basic_business.base.webview.actions.WebAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.base.webview.api.JsInteractionManager;
import com.tormetra.lele.basic_business.base.webview.api.JsMessageParser;
import com.tormetra.lele.enlighten.courseware.actions.mgr.WebActionsInstaller;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.WebViewSettingUtil;
import com.garrora.xes.app.web.XesSecurityWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:课前课件h5
 */
public class EnlightenClassWebView extends XesSecurityWebView {
    private static final String TAG = "EnlightenClassWebView";
    /**
     * Maps command names from page messages to WebAction handlers; it is null after release.
     */
    private FeActionsManager mFeActionsManager;

    private IJsCallBack mIJsCallBack;

    private JsInteractionManager mJsInteractionManager = new JsInteractionManager();


    public EnlightenClassWebView(Context context) {
        this(context, null);
    }

    public EnlightenClassWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initView runs once per instance.
     */
    public EnlightenClassWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setMinimumHeight(DensityUtil.getScreenHeight(getContext()));
        // With no HTTP cache, each load fetches fresh courseware; loadingUrl also clears the cache
        // before loading.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String ua = getSettings().getUserAgentString() + "; android";
        getSettings().setUserAgentString(ua);
        getSettings().setDomStorageEnabled(true);
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        getSettings().setAllowFileAccessFromFileURLs(false);
        WebViewSettingUtil.setAUAFU(getSettings());
        getSettings().setJavaScriptEnabled(false);
        WebViewSettingUtil.setJE(getSettings());
        getSettings().setAllowFileAccess(true);
        mFeActionsManager = new FeActionsManager();
        WebActionsInstaller.installWebAction(mFeActionsManager);
        // Exposes JSInterface to page scripts as window.htHammer; only its @JavascriptInterface
        // method nativeHandler is callable from the page.
        addJavascriptInterface(new JSInterface(), "htHammer");

        initCourseCommunication();
    }

    private void initCourseCommunication() {
        // The callback is created once and reused, so repeated setup keeps the same instance that
        // actions also receive.
        if (mIJsCallBack == null) {
            mIJsCallBack = new IJsCallBack() {
                /**
                 *  主动通知fe
                 * @param jsonObject 消息内容
                 */
                @Override
                public void sendMessageToJs(JSONObject jsonObject) {
                    postMessageToJs(jsonObject);
                }

                @Override
                public void sendItsMessageToServer(String evid, JSONObject jsonObject) {

                }
            };
        }
        mJsInteractionManager.setIJsCallBack(mIJsCallBack);
    }

    /**
     * 通知web 调用js的jsHandler
     *
     * @param msg msg
     */
    public void postMessageToJs(final JSONObject msg) {
        // Posted so that loadUrl runs on the UI thread whatever thread the caller is on. The JSON
        // text is spliced directly in as the argument of the page's jsHandler.
        post(() -> {
            EnlightenLog.logI(TAG, "[to-FE] " + msg);
            loadUrl("javascript:jsHandler(" + msg + ")");
        });
    }

    public void resizeCW(JSONObject resizeInfo) {
        // Must not be called after release, which sets mJsInteractionManager to null.
        mJsInteractionManager.sendMessageToJs("onCourseWareSizeChanged", "", resizeInfo);
    }

    public void reloadIts(){
        mJsInteractionManager.sendMessageToJs("reloadIts", "", null);
    }


    private class JSInterface {
        @JavascriptInterface
        public void nativeHandler(final String data) {
            EnlightenLog.logD(TAG, "【htHammer】[from-FE] data==" + data);
            // JavascriptInterface methods are called on a WebView background thread, so parsing
            // and dispatch are moved to the UI thread. The null check drops messages that arrive
            // after release.
            post(() -> {
                if (mFeActionsManager != null) {
                    try {
                        JsMessageParser.JsMessageModel jsMessageModel = JsMessageParser.parseMessage(data);
                        // Commands with no registered action are ignored silently; malformed JSON
                        // is only logged.
                        WebAction action = mFeActionsManager.findWebAction(jsMessageModel.dataModel.command);
                        if (action != null) {
                            action.invoke(EnlightenClassWebView.this, jsMessageModel.getDataObj(), mIJsCallBack);
                        }
                    } catch (JSONException e) {
                        EnlightenLog.logD(TAG, "【htHammer】[from-FE] JSONException ==" + e);
                    }
                }
            });
        }
    }

    /**
     * 加载课前课件
     *
     * @param url 课件地址
     */
    public void loadingUrl(String url) {
        clearCache(true);
        clearHistory();
        // Loading the blank page first drops the old page. The real URL is loaded in a later
        // UI-thread message, after the blank load has been issued.
        loadUrl("about:blank");
        post(new Runnable() {
            @Override
            public void run() {
                EnlightenLog.serverLog(TAG, "loading加载课件 url= " + url);
                loadUrl(url);
            }
        });
    }

    @Override
    public void release() {
        // destroy runs before the managers are cleared. Any nativeHandler work still queued then
        // sees a null FeActionsManager and does nothing.
        destroy();
        if (mJsInteractionManager != null){
            mJsInteractionManager.setIJsCallBack(null);
            mJsInteractionManager = null;
        }

        if (mFeActionsManager!=null){
            mFeActionsManager.clear();
            mFeActionsManager = null;
        }
    }
}

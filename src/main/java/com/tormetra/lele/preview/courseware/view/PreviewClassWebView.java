/*
 * A WebView that loads preview courseware pages and exchanges JSON messages with page script. Page
 * script calls nativeHandler on the object registered as htHammer; each message is parsed, its
 * command is looked up in the FeActionsManager filled by WebActionsInstaller, and the matching
 * action runs on the UI thread. Messages going to the page pass through postMessageToJs, which
 * runs jsHandler with the JSON on the UI thread, and the IJsCallBack hands JsInteractionManager
 * output to that same method. release destroys the view and drops both managers.
 */
package com.tormetra.lele.preview.courseware.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.tormetra.lele.basic_business.base.webview.actions.FeActionsManager;
import com.tormetra.lele.basic_business.base.webview.actions.WebAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.base.webview.api.JsInteractionManager;
import com.tormetra.lele.basic_business.base.webview.api.JsMessageParser;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.WebViewSettingUtil;
import com.tormetra.lele.preview.courseware.actions.mgr.WebActionsInstaller;
import com.tormetra.lele.preview.log.PreviewClassLog;
import com.garrora.xes.app.web.XesSecurityWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewClassWebView extends XesSecurityWebView {

    private static final String TAG = "PreviewClassWebView";
    private JsInteractionManager mJsInteractionManager;
    private FeActionsManager mFeActionsManager;
    private IJsCallBack mIJsCallBack;

    /**
     * mJsInteractionManager is created before initView because initCourseCommunication calls it.
     */
    public PreviewClassWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mJsInteractionManager = new JsInteractionManager();
        initView();
    }

    public PreviewClassWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewClassWebView(Context context) {
        this(context, null);
    }

    private void initView() {
        // The minimum height is set to the full screen height in pixels, as DensityUtil reports
        // it.
        setMinimumHeight(DensityUtil.getScreenHeight(getContext()));
        //不使用缓存，只从网络加载数据
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Appends "; android" to the platform's default user agent string.
        String ua = getSettings().getUserAgentString() + "; android";
        getSettings().setUserAgentString(ua);

        // 设置 DOM Storage API 支持
        getSettings().setDomStorageEnabled(true);
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        //允许媒体无需用户手势自动播放
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        /**
         * 禁止以 file URL 运行的 JavaScript 访问其他文件 URL 中的内容
         */
        getSettings().setAllowFileAccessFromFileURLs(false);
        /**
         * 设置是否允许以协议(scheme)file://或content://运行的脚本执行跨域的请求，来访问任何源（域或地址）
         * 这个定义的源包括其他文件URL
         */
        WebViewSettingUtil.setAUAFU(getSettings());
        // The flag is set to false here and then passed to WebViewSettingUtil.setJE, so its final
        // value depends on that call.
        getSettings().setJavaScriptEnabled(false);
        WebViewSettingUtil.setJE(getSettings());
        getSettings().setAllowFileAccess(true);
        // Actions are registered before the interface is exposed, so the first command from the
        // page can already be found.
        mFeActionsManager = new FeActionsManager();
        WebActionsInstaller.installWebAction(mFeActionsManager);
        // Page script reaches JSInterface under the name htHammer.
        addJavascriptInterface(new JSInterface(), "htHammer");
        initCourseCommunication();
    }

    private void initCourseCommunication() {
        // The callback is created only once and reused, even if this method runs again.
        if (mIJsCallBack == null) {
            mIJsCallBack = new IJsCallBack() {
                @Override
                public void sendMessageToJs(JSONObject object) {
                    postMessageToJs(object);
                }

                @Override
                public void sendItsMessageToServer(String action, JSONObject object) {
                    //暂时用不到
                }
            };
        }
        mJsInteractionManager.setIJsCallBack(mIJsCallBack);
    }

    /**
     * Posting onto the view's queue lets callers on any thread use this; the object's toString is
     * placed as a literal argument, so {"a":1} becomes javascript:jsHandler({"a":1}).
     */
    public void postMessageToJs(JSONObject object) {
        post(() -> {
            PreviewClassLog.logI(PreviewClassWebView.TAG, "[to-FE] " + object);
            evaluateJavascript("javascript:jsHandler(" + object + ")", null);
        });
    }

    /**
     * 加载课件
     *
     * @param url （游戏地址）
     */
    public void loadingUrl(final String url) {
        //清除缓存和历史记录
        clearCache(true);
        // Cache and history are cleared, then a blank page is loaded, and the real URL is posted
        // so it is requested after the blank load.
        clearHistory();
        // 先清空web网页
        loadUrl("about:blank");
        post(new Runnable() {
            @Override
            public void run() {
                PreviewClassLog.serverLog(TAG, "loading加载课件 url= "+url);
                loadUrl(url);
            }
        });
    }


    /**
     * FE通过该key对象调用java方法
     */
    @SuppressWarnings("unused")
    private class JSInterface {

        /**
         * 该方法可实现 js调用 安卓的某个方法
         *
         * @param data FE传递过来的数据
         */
        @JavascriptInterface
        public void nativeHandler(final String data) {
            // JavascriptInterface methods run on a WebView background thread, so parsing and
            // dispatch are posted to the UI thread.
            PreviewClassLog.logD(PreviewClassWebView.TAG, "【htHammer】[from-FE] data==" + data);
            PreviewClassWebView.this.post(() -> {
                // Messages that arrive after release has cleared the manager are dropped.
                if (mFeActionsManager != null) {
                    try {
                        JsMessageParser.JsMessageModel model = JsMessageParser.parseMessage(data);
                        WebAction action = mFeActionsManager.findWebAction(model.dataModel.command);
                        // Commands with no registered action are ignored.
                        if (action != null) {
                            action.invoke(PreviewClassWebView.this, model.getDataObj(), mIJsCallBack);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON from the page is only logged; no error goes back to the
                        // page.
                        PreviewClassLog.logD(PreviewClassWebView.TAG, "【htHammer】[from-FE] JSONException ==" + e);
                    }
                }
            });
        }
    }

    @Override
    public void release(){
        // The view is destroyed first, then the callback is detached and every registered action
        // is cleared.
        destroy();//课件销毁调用销毁回调
        if(null != mJsInteractionManager){
            mJsInteractionManager.setIJsCallBack(null);
            mJsInteractionManager = null;
        }

        if(null != mFeActionsManager){
            mFeActionsManager.clear();//清除所有已注册的 action
            mFeActionsManager = null;
        }
    }
}

/*
 * A WebView that hosts a game or template front end and carries messages both ways. The
 * constructors run initView once, which sets up the WebView settings, fills a FeActionsManager
 * with the actions the page may call, and exposes JSInterface to scripts as "htHammer". Calls from
 * the page are parsed on the UI thread, matched to a WebAction by command, and run with
 * mIJsCallBack. That same callback lets actions and the JsInteractionManager reply through
 * postMessageToJs. release() destroys the view and nulls both managers, so later page calls are
 * dropped.
 */
package com.tormetra.lele.enlighten.stage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.tormetra.lele.basic_business.base.webview.actions.FeActionsManager;
import com.tormetra.lele.basic_business.base.webview.actions.WebAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.base.webview.api.JsInteractionManager;
import com.tormetra.lele.basic_business.base.webview.api.JsMessageParser;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.enlighten.stage.actions.mgr.WebActionsInstaller;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.WebViewSettingUtil;
import com.garrora.xes.app.web.XesSecurityWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description Game/Template WebView
 */
public class EnlightenStageWebView extends XesSecurityWebView {

    private final static String TAG = "EnlightenStageWebView";

    /**
     * Filled once in initView, looked up by command for every page call, then cleared and nulled
     * in release; this is why the handler checks it for null.
     */
    private FeActionsManager mFeActionsManager;   // FE -> Native 方法注入 管理，一对多的关系。
    /**
     * Set as a field initializer, so it already exists when initView, called from the constructor
     * body, gives it the callback.
     */
    private JsInteractionManager mJsInteractionManager = new JsInteractionManager(); // 与fe的交互，native -> FE
    /**
     * The one callback passed to every invoked WebAction, so an action's reply reaches the page
     * through postMessageToJs.
     */
    private IJsCallBack mIJsCallBack;


    /**
     * The other constructors chain here, so initView runs exactly once per instance.
     */
    public EnlightenStageWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public EnlightenStageWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnlightenStageWebView(Context context) {
        this(context, null);
    }

    private void initView() {
        // Keeps the view at least one screen tall before page content gives it a height.
        setMinimumHeight(DensityUtil.getScreenHeight(getContext()));

        //7 设置Html5WebViewCacheMode
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        //8 设置user-Agent
        String userAgentString = getSettings().getUserAgentString();
        // Appends to the existing agent: a default "Mozilla/5.0 ..." becomes "Mozilla/5.0 ...;
        // android".
        userAgentString += "; android";
        getSettings().setUserAgentString(userAgentString);

        getSettings().setDomStorageEnabled(true);
        // Blocks HTTP subresources on HTTPS pages, and file URLs may not read other files.
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        getSettings().setAllowFileAccessFromFileURLs(false);
        WebViewSettingUtil.setAUAFU(getSettings());

        getSettings().setJavaScriptEnabled(false);
        WebViewSettingUtil.setJE(getSettings());
        getSettings().setAllowFileAccess(true);

        // FE -> Native 方法注册
        mFeActionsManager = new FeActionsManager();
        // Actions must be registered before the page can call nativeHandler, because each call is
        // looked up against this manager.
        WebActionsInstaller.installWebAction(mFeActionsManager);


        // JS -> Android 注入设置
        // 这里contract和h5侧约定好，"htHammer"
        addJavascriptInterface(new JSInterface(), "htHammer");

        // 课件与native交互模块初始化
        initCourseCommunication();
    }

    private void initCourseCommunication() {
        // The callback is built only on the first call and reused afterwards, so actions and the
        // manager share one instance.
        if (mIJsCallBack == null) {
            //这里只需要本地的即可：sendMessageToJs
            mIJsCallBack = new IJsCallBack() {
                @Override
                public void sendMessageToJs(JSONObject data) {
                    // Actions answer the page only through this path; the server variant below
                    // does nothing.
                    postMessageToJs(data);
                }

                @Override
                public void sendItsMessageToServer(String method, JSONObject data) {
                    // 无需处理
                }
            };
        }
        mJsInteractionManager.setIJsCallBack(mIJsCallBack);
    }

    /**
     * Game/Template 向 JS 发送消息
     *
     * @param data 消息数据
     */
    public void postMessageToJs(JSONObject data) {
        // Posted so loadUrl runs on the view's thread even when called from the JS bridge thread.
        // For example, {"a":1} is loaded as javascript:jsHandler({"a":1}), so the page receives an
        // object literal.
        post(() -> {
            EnlightenLog.logI(TAG, "[to-FE] " + data);
            loadUrl("javascript:jsHandler(" + data + ")");
        });
    }

    /**
     * 课件尺寸变化后通知 JS
     *
     * @param data 尺寸数据
     */
    public void resizeCW(JSONObject data) {
        // Routed through the manager, whose callback ends in postMessageToJs; must not be called
        // after release, which nulls the manager.
        mJsInteractionManager.sendMessageToJs("onCourseWareSizeChanged", "", data);
    }

    public void reloadIts() {
        mJsInteractionManager.sendMessageToJs("reloadIts", "", null);
    }

    /**
     * 加载前端工程 URL
     */
    public void loadingUrl(final String url) {
        // 加载新地址前，清理缓存
        clearCache(true);
        // Clearing history keeps back navigation from returning to the previous page.
        clearHistory();
        // 清除白屏
        loadUrl("about:blank");
        // Posted so the real URL is requested after the about:blank load issued just above.
        post(new Runnable() {
            @Override
            public void run() {
                EnlightenLog.serverLog(TAG, "loading加载课件 url= " + url);
                loadUrl(url);
            }
        });
    }



    // 页面销毁,资源释放
    @Override
    public void release() {
        // Destroy comes first, then the managers are detached, so nativeHandler tasks still queued
        // find a null manager and do nothing.
        destroy();

        if(mJsInteractionManager!=null){
            mJsInteractionManager.setIJsCallBack(null);
            mJsInteractionManager = null;
        }

        if (mFeActionsManager != null) {
            mFeActionsManager.clear();
            mFeActionsManager = null;
        }

    }

    //web -> native
    private class JSInterface {

        /**
         * Runs on a WebView bridge thread, not the UI thread, so the work is posted.
         */
        @JavascriptInterface
        public void nativeHandler(String data) {
            EnlightenLog.logD(TAG, "【htHammer】[from-FE] data==" + data);
//            post 下即可
            post(() -> {
                if (mFeActionsManager != null) {
                    try {
                        //1 解析json
                        JsMessageParser.JsMessageModel jsMessageModel = JsMessageParser.parseMessage(data);
                        //2 查找可执行方法
                        WebAction webAction = mFeActionsManager.findWebAction(jsMessageModel.dataModel.command);
                        // Commands with no registered action are ignored without a reply.
                        if (webAction != null) {
                            webAction.invoke(EnlightenStageWebView.this, jsMessageModel.getDataObj(), mIJsCallBack);
                        }
                    } catch (JSONException e) {
                        // Malformed messages are logged and dropped.
                        EnlightenLog.logD(TAG, "【htHammer】[from-FE] JSONException ==" + e);
                    }
                }
            });
        }

    }


}

/*
 * A WebView for the AI expression courseware page that carries messages both ways between the page
 * and native code. Construction sets up the WebView settings, fills a FeActionsManager with the
 * actions from WebActionsInstaller, and registers a JavaScript bridge named "htHammer". Text the
 * page passes to nativeHandler is parsed on the view's thread and handed to the action registered
 * for its command. Outgoing messages go through JsInteractionManager, whose callback ends in
 * postMessageToJs and calls the page's jsHandler function. release tears this down, after which
 * incoming messages are ignored.
 */
package com.tormetra.lele.ai.expression.courseware.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.tormetra.lele.ai.expression.courseware.actions.mgr.WebActionsInstaller;
import com.tormetra.lele.ai.expression.courseware.api.AIExpressionJsConstant;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.base.webview.actions.FeActionsManager;
import com.tormetra.lele.basic_business.base.webview.actions.WebAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.base.webview.api.JsInteractionManager;
import com.tormetra.lele.basic_business.base.webview.api.JsMessageParser;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.WebViewSettingUtil;
import com.garrora.xes.app.web.XesSecurityWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class AIExpressionWebView extends XesSecurityWebView {
    private static final String TAG = "AIExpressionWebView";

    private JsInteractionManager mJsInteractionManager = new JsInteractionManager();
    /**
     * This callback is created once and shared: JsInteractionManager sends through it, and every
     * WebAction receives it so it can reply to the page.
     */
    private IJsCallBack mIJsCallBack;
    private FeActionsManager mFeActionsManager;

    public AIExpressionWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public AIExpressionWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AIExpressionWebView(Context context) {
        this(context, null);
    }

    private void initView() {
        setMinimumHeight(DensityUtil.getScreenHeight(getContext()));
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // This appends "; android" to the default agent, so an agent ending in "Safari/537.36"
        // becomes "Safari/537.36; android".
        String ua = getSettings().getUserAgentString() + "; android";
        getSettings().setUserAgentString(ua);
        getSettings().setDomStorageEnabled(true);//Let JavaScript use localStorage on Android
        // 禁止混合内容访问
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // 禁用访问file:协议的资源
        getSettings().setAllowFileAccessFromFileURLs(false);
        // 通过工具类设置 file URL 的跨域访问
        WebViewSettingUtil.setAUAFU(getSettings());
        getSettings().setJavaScriptEnabled(false);
        // 通过工具类设置 JavaScript 支持
        WebViewSettingUtil.setJE(getSettings());
        //允许使用file://格式获取文件
        getSettings().setAllowFileAccess(true);

        // The manager is filled before the bridge is added in the next lines, so a command cannot
        // arrive before its action is registered.
        mFeActionsManager = new FeActionsManager();
        WebActionsInstaller.installWebAction(mFeActionsManager);
        addJavascriptInterface(new JSInterface(), "htHammer");

        initCourseCommunication();
    }

    private void initCourseCommunication() {
        if (mIJsCallBack == null) {
            mIJsCallBack = new IJsCallBack() {
                @Override
                public void sendMessageToJs(JSONObject obj) {
                    // Every message built by JsInteractionManager ends here and is written into
                    // the page.
                    postMessageToJs(obj);
                }

                @Override
                public void sendItsMessageToServer(String type, JSONObject jsonObject) {

                }
            };
        }
        mJsInteractionManager.setIJsCallBack(mIJsCallBack);
    }

    public void postMessageToJs(JSONObject obj) {
        // The call is posted to the view's thread because loadUrl must run there, which lets
        // callers use this from any thread. For example, the message {"a":1} becomes the call
        // javascript:jsHandler({"a":1}).
        this.post(() -> {
            AiExpressionLog.logI(TAG, "[to-FE] " + obj);
            loadUrl("javascript:jsHandler(" +obj + ")");
        });
    }

    public void resizeCW(JSONObject params) {
        mJsInteractionManager.sendMessageToJs(AIExpressionJsConstant.NOTIFYTYPE_RESIZECW, "", params);
    }

    public void reloadIts() {
        mJsInteractionManager.sendMessageToJs(AIExpressionJsConstant.NOTIFYTYPE_RELOADITS, "", null);
    }

    public void loadingUrl(String url) {
        // The cache, history and current page are cleared first, and the real URL is loaded in a
        // posted task, so that load runs after the blank load has been issued.
        clearCache(true);
        clearHistory();
        loadUrl("about:blank");
        this.post(new Runnable() {
            @Override
            public void run() {
                AiExpressionLog.serverLog(TAG, "loading加载课件 url= " + url);
                loadUrl(url);
            }
        });
    }

    @Override
    public void release() {
        // After this, mJsInteractionManager is null, so resizeCW and reloadIts must not be called
        // on a released view. Queued nativeHandler tasks find mFeActionsManager null and do
        // nothing.
        this.destroy();
        if (null != mJsInteractionManager) {
            mJsInteractionManager.setIJsCallBack(null);
            mJsInteractionManager = null;
        }

        if (null != mFeActionsManager) {
            mFeActionsManager.clear();
            mFeActionsManager = null;
        }
    }

    private class JSInterface {
        @JavascriptInterface
        public void nativeHandler(final String data) {
            AiExpressionLog.serverLog(TAG, "【htHammer】[from-FE] " + "data==" + data);
            AIExpressionWebView.this.post(() -> {
                if (mFeActionsManager != null) {
                    try {
                        // A message that fails to parse as JSON is logged and dropped, and nothing
                        // is sent back to the page.
                        JsMessageParser.JsMessageModel jmm = JsMessageParser.parseMessage(data);
                        WebAction webAction = mFeActionsManager.findWebAction(jmm.dataModel.command);
                        // A command with no registered action is ignored without any log.
                        if (webAction != null) {
                            webAction.invoke(AIExpressionWebView.this, jmm.getDataObj(), mIJsCallBack);
                        }
                    } catch (JSONException e) {
                        AiExpressionLog.serverLog(TAG, "【htHammer】[from-FE] " + "JSONException ==" +  e);
                    }
                }
            });
        }
    }

}

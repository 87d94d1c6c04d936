/*
 * Hosts the stage game page in a WebView and offers typed calls that send commands to it. Each
 * constructor creates its own StageGameJsManager and then runs init, which sets cache, zoom,
 * storage and image options, installs a client that logs load events and posts page completion on
 * LiveDataBus, and registers the manager's JS bridge. Public methods build a JSON body where
 * needed and hand it, with a fixed command name, to sendMessageToJs, so all outgoing traffic takes
 * one path. If the render process dies, the client puts a new instance in the same place in the
 * parent and loads the same URL again.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.webview.BaseWebView;
import com.garrora.xol.base.business.webview.SafeWebViewClient;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.utility.StageGameUtility;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native通知上台模块状态得 Java 和浏览器上台模块交互得媒介
 * 通过Javascript注入交互，JS-Native
 * 通过loadJs方式交互，Native-JS
 */
public class StageGameWebView extends BaseWebView {
    private static final String TAG = "UpStageGameWebView";
    private StageGameJsManager mStageGameJSManager;

    public StageGameWebView(Context context) {
        super(context);
        // The manager has to exist before init runs, because init registers its bridge.
        mStageGameJSManager = new StageGameJsManager();
        init();
    }

    public StageGameWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStageGameJSManager = new StageGameJsManager();
        init();
    }

    public StageGameWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStageGameJSManager = new StageGameJsManager();
        init();
    }

    private void init() {
        WebSettings webSettings = getSettings();
        // With no cache, each load fetches the page again from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setTextZoom(100); //设置文本默认缩放比例
        webSettings.setDomStorageEnabled(true); //开启本地DOM存储
        webSettings.setBlockNetworkImage(false); // 不阻止加载网络图片
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  // Javascript可以自动打开windows
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; android");
        setWebViewClient(new SafeWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.d(TAG, () -> "onPageStarted " + url);
                StageGameUtility.alLog(TAG, "onPageStarted", "上台模版加载" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.d(TAG, () -> "onPageFinished " + url);
                // Posts "success" every time any page finishes loading, whether or not an error
                // callback fired before it.
                LiveDataBus.get().with("stage_game_sdk_finish").setValue("success");
                StageGameUtility.alLog(TAG, "onPageFinished", "上台模版加载完成" + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtil.d(TAG, () -> "onReceivedError " + error);
                StageGameUtility.alLog(TAG, "onReceivedError", "error " + error);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                LogUtil.d(TAG, () -> "onPageCommitVisible " + url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtil.d(TAG, () -> "onReceivedHttpError " + errorResponse);
                StageGameUtility.alLog(TAG, "onReceivedHttpError", "error " + errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                LogUtil.d(TAG, () -> "onReceivedSslError " + sslError);
            }

            @Override
            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                super.onReceivedLoginRequest(view, realm, account, args);
                LogUtil.d(TAG, () -> "onReceivedLoginRequest " + realm);
            }

            // Returning true tells the WebView the render crash was handled so the app keeps
            // running; returning false leaves it to the system's default handling.
            @Override
            public boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
                Log.e("WEBVIEW_CRASH", "System killed the StageGameWebView rendering process to reclaim memory. Recreating...");
                NetReportCloudControlManager.getInstance().webViewALiYunLog("onRenderProcessGone", "url=" + view.getUrl() + "\n" + "name=" + view.getClass().getSimpleName());
                // When the global crash flag is set, no replacement is made and the default
                // handling applies.
                if (AppGlobal.getInstance().isWebViewCrash()){
                    return false;
                }
                // The URL and parent are read first, because destroy releases the view.
                String oldUrl = view.getUrl();
                ViewGroup parent = (ViewGroup) view.getParent();
                //移除自己
                parent.removeView(view);
                //销毁，防止内存泄露
                view.destroy();

                // The layout params and id are copied so the replacement takes the same slot and
                // can be found by the same id.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The new instance runs its own init, so it gets a fresh manager, client and
                // bridge.
                StageGameWebView webView = new StageGameWebView(parent.getContext());
                webView.setId(view.getId());
                //将新的WebView添加到parent中
                parent.addView(webView, layoutParams);

                webView.loadUrl(oldUrl);
                return true;
            }
        });
        // The page calls nativeHandler on this global name with a JSON string, which reaches
        // StageGameJsManager.handleJsMessage; the name only appears on pages loaded after
        // registration.
        addJavascriptInterface(mStageGameJSManager.getJSInterface(), "aliyun");
    }

    /**
     * Sends command selected; true with posId "p1" gives {"selected":true,"posId":"p1"}, while
     * false gives only {"selected":false}.
     */
    public void setSelfPos(Boolean isSelfSelected, String posId) {
        try {
            JSONObject body = new JSONObject();
            body.put("selected", isSelfSelected);
            if (isSelfSelected) {
                body.put("posId", posId);
            }
            mStageGameJSManager.sendMessageToJs(this, "selected", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 改变大小
     */
    public void resizeCW(JSONObject param) {
        // The param is sent as given; a null param sends resize with no param key.
        mStageGameJSManager.sendMessageToJs(this, "resize", param);
    }

    /**
     * 设置初始化数据
     */
    public void setHandleInitParam(Object msg) {
        LogUtil.e(TAG, () -> "setHandleInitParam:" + msg);
        // The msg may be any JSON-compatible value and goes out unchanged as the param of
        // setGameConfigGM.
        mStageGameJSManager.sendMessageToJs(this, "setGameConfigGM", msg);
    }

    public void setGameStatusParam() {

    }

    /**
     * 设置恢复消息
     */
    public void setRecoveryData(Object putStr) {
        LogUtil.e(TAG, () -> "setRecoveryData:" + putStr);
        // Follows the same path as the init config, under setRecvDataGM.
        mStageGameJSManager.sendMessageToJs(this, "setRecvDataGM", putStr);
    }

    /**
     * 发送题目
     */
    public void sendQuestion(String queId) {
        // The id is sent as a plain string param, not wrapped in an object.
        mStageGameJSManager.sendMessageToJs(this, "setQuestionIdGM", queId);
    }

    /**
     * 收题
     */
    public void receiveQuestion(String queId, List teams) {
        try {
            JSONObject body = new JSONObject();
            body.put("queId", queId);
            // Each list element becomes an array item, so queId "q1" with two teams gives
            // {"queId":"q1","teamList":[team1,team2]}.
            body.put("teamList", new JSONArray(teams));
            mStageGameJSManager.sendMessageToJs(this, "endOfAnswerGM", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 游戏结束
     */
    public void settlement(List teams) {
        try {
            JSONObject body = new JSONObject();
            // Same teamList shape as receiveQuestion but without queId; if building the body
            // fails, nothing is sent.
            body.put("teamList", new JSONArray(teams));
            mStageGameJSManager.sendMessageToJs(this, "settlement", body);
        } catch (JSONException e) {

        }
    }
}

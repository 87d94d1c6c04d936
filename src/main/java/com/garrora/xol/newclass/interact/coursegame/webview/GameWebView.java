/*
 * Hosts a course game page in a bridge web view. init configures settings, registers
 * GameBridgeHandler for page-to-native messages, and creates the GameProxy that sends messages
 * back through sendToGame. Two timers run on the same thread. TimeOutCounter, armed by
 * loadUrlAndMarkStart, reports onPageError if no page message arrives within 20 s. An internal
 * listener, armed on each engine_load_start, reports onLoadResTimeout unless game_start arrives
 * first. setCallBack swaps in the single external listener, and release detaches it. A lost render
 * process is rebuilt unless AppGlobal reports a web view crash.
 */
package com.garrora.xol.newclass.interact.coursegame.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.bridgewebview.BridgeWebView;
import com.garrora.xol.base.business.bridgewebview.BridgeWebViewClient;
import com.garrora.xol.base.business.bridgewebview.CallBackFunction;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.Toasty;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

import org.json.JSONObject;

public class GameWebView extends BridgeWebView {
    /**
     * Initialised before the constructor body calls init, so GameBridgeHandler receives a non-null
     * counter.
     */
    private final TimeOutCounter mTimeOutCounter = new TimeOutCounter();
    /**
     * Timeouts are in milliseconds: 20 s for the first load, 20 s for file URLs afterwards, and 30
     * s for other URLs.
     */
    private static final long FIRST_TIME_OUT = 20 * 1000;
    private static final long LOCAL_TIME_OUT = 20 * 1000;
    private static final long ONLINE_TIME_OUT = 30 * 1000;
    private static final String GAME_TO_NATIVE = "GameMsg2App";
    private static final String GAME_TO_WEB = "GameMsg2Web";
    private IGameCallBack mCallBack;
    private GameProxy mProxy;
    private GameBridgeHandler bridgeHandler;
    private String actId;

    public GameWebView(Context context) {
        super(context);
        init();
    }

    public GameWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GameWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setInfo(String actId) {
        this.actId = actId;
    }

    /**
     * Updated by loadUrlAndMarkStart. It keys the load-timeout tasks and lets an older task detect
     * that another page has since been loaded.
     */
    private String currentUrl = "";
    /**
     * 第一次启动超时20s
     * 之后 local 的url 超时20s, online 的url 超时30s
     */
    private long getTimeOutTime(String url, boolean isFirst) {
        return isFirst ? FIRST_TIME_OUT : (url.startsWith("file") ? LOCAL_TIME_OUT : ONLINE_TIME_OUT);
    }

    private void init() {
        // 2: 不使用缓存
        getSettings().setCacheMode(2);
        getSettings().setDomStorageEnabled(true);
        getSettings().setBlockNetworkImage(false);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setLoadsImagesAutomatically(true);
        bridgeHandler = new GameBridgeHandler(mTimeOutCounter);
        registerHandler(GAME_TO_NATIVE, bridgeHandler);
        mProxy = new GameProxy(this);
        if (mCallBack != null) {
            bridgeHandler.removeCallBack(mCallBack);
            bridgeHandler.addCallBack(mCallBack);
        }
        // Registered once and never removed, so it survives setCallBack and release. It forwards
        // timeouts to whichever mCallBack is current when they fire.
        bridgeHandler.addCallBack(new GameCallBackAdapter() {
            // Created on the constructing thread, so timeout tasks run on that thread's looper.
            Handler handler = new Handler();
            HashMap<String, Runnable> tasks = new HashMap<>();
            @Override
            public void onLoadStart(JSONObject data, String s, CallBackFunction function) {
                super.onLoadStart(data, s, function);
                // Captures the URL at arm time. The task reports only if no other URL has been
                // loaded since.
                final String url = currentUrl;
                Runnable task = () -> {
                    if(TextUtils.equals(url, currentUrl)){
                        if (mCallBack != null) {
                            mCallBack.onLoadResTimeout();
                        }
                    }
                };
                // A repeated engine_load_start for the same URL restarts the clock instead of
                // stacking tasks.
                Runnable old = tasks.get(currentUrl);
                if (old != null) {
                    handler.removeCallbacks(old);
                }
                tasks.put(currentUrl, task);
                if (handler != null) {
                    handler.postDelayed(task, getTimeOutTime(currentUrl, false));
                }
            }

            @Override
            public void onGameStart(JSONObject data, String s, CallBackFunction function) {
                super.onGameStart(data, s, function);
                if (AppGlobal.getInstance().checkCLowDevice() || AppGlobal.getInstance().checkDLowDevice()) {
                    Toasty.showToastCenter(getContext(), "设备配置较低，可能无法顺畅答题");
                }
                // game_start within the window cancels the pending task for the current URL. The
                // map entry is kept and replaced on the next arm.
                handler.removeCallbacks(tasks.get(currentUrl));
            }
        });
    }


    @Override
    public void release() {
        // Only the external listener is detached. The internal adapter and any pending timeouts
        // stay in place.
        super.release();
        if (mCallBack != null) {
            bridgeHandler.removeCallBack(mCallBack);
            mCallBack = null;
        }
    }

    public void loadUrlAndMarkStart(String url) {
        // Loads the page first, then arms the 20 s first-load timer. The first message of any kind
        // from the page disarms it.
        super.loadUrl(url);
        mTimeOutCounter.onStart(url);
        currentUrl = url;
    }


    @Override
    protected BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(this){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mCallBack != null) {
                    mCallBack.onWebViewUrlStart(url);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Only main-frame errors reach onPageError and disarm the first-load timer;
                // subresource errors leave the timer armed.
                if (request.isForMainFrame()) {
                    if (mCallBack != null) {
                        mCallBack.onPageError();
                    }
                    mTimeOutCounter.onError();
                }
            }

            @Override
            public boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail detail) {
                Log.e("WEBVIEW_CRASH", "System killed the GameWebView rendering process to reclaim memory. Recreating...");
                NetReportCloudControlManager.getInstance().webViewALiYunLog("onRenderProcessGone", "url=" + webView.getUrl() + "\nname=" + webView.getClass().getSimpleName());
                if(AppGlobal.getInstance().isWebViewCrash()){
                    return false;
                }else{
                    recoverCourseWareWebView(webView);
                    return true;
                }

            }
        };
    }

    /**
     * Reads the URL, parent and layout params, then removes and destroys the view. A plain
     * BridgeWebView is added at the end of the parent's children with the same params and loads
     * the URL. The new view carries none of this class's handlers, timers or listener.
     */
    public void recoverCourseWareWebView(WebView webView) {
        String url = webView.getUrl();
        ViewGroup vg = (ViewGroup) webView.getParent();
        vg.removeView(webView);
        webView.destroy();
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        BridgeWebView bridgeWebView = new BridgeWebView(vg.getContext());
        vg.addView(bridgeWebView, layoutParams);
        bridgeWebView.loadUrl(url);
        bridgeWebView.reload();
    }

    public GameProxy getProxy() {
        return mProxy;
    }

    /**
     * Replies from the page are ignored.
     */
    public void sendToGame(Object obj) {
        callHandler(GAME_TO_WEB, obj, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * Gives every event an empty body, so subclasses override only the events they need.
     */
    public static abstract class GameCallBackAdapter implements IGameCallBack{

        @Override
        public void onSpeechRecordEnd(JSONObject data, String nativeMsg, CallBackFunction function) {

        }

        @Override
        public void getMicPhoneRights(JSONObject data, String nativeMsg, CallBackFunction function) {

        }

        @Override
        public void onLoadStart(JSONObject data, String nativeMsg, CallBackFunction function) {

        }

        @Override
        public void onLoadComplete(JSONObject data, String nativeMsg, CallBackFunction function) {

        }

        @Override
        public void onResLoadComplete(JSONObject data, String nativeMsg, CallBackFunction function) {

        }

        @Override
        public void onResLoadStart(JSONObject data, String nativeMsg, CallBackFunction function) {

        }

        @Override
        public void onGameStart(JSONObject data, String nativeMsg, CallBackFunction function) {

        }

        @Override
        public void onGameOver(JSONObject data, String nativeMsg, CallBackFunction function) {

        }

        @Override
        public void onGameResultReceive(JSONObject data, String nativeMsg, CallBackFunction function) {

        }

        @Override
        public void onGameRecordReceive(JSONObject data, String nativeMsg, CallBackFunction function) {

        }

        @Override
        public void onGameFinished(JSONObject data, String nativeMsg, CallBackFunction function) {

        }

        @Override
        public void onWebViewUrlStart(String url) {

        }

        @Override
        public void onPageError() {

        }

        @Override
        public void onLoadResTimeout() {

        }

        @Override
        public void reportStatisticData(String nativeMsg) {

        }

        @Override
        public void onGameActionReceive(JSONObject data, String nativeMsg, CallBackFunction function) {

        }

        @Override
        public void onSpeechRecordStart(JSONObject data, String nativeMsg, CallBackFunction function) {

        }
    }

    /**
     * Keeps at most one external listener. The previous one is removed, and the new one is
     * appended after the internal adapter.
     */
    public void setCallBack(IGameCallBack callBack) {
        if (mCallBack != null) {
            bridgeHandler.removeCallBack(mCallBack);
        }
        mCallBack = callBack;
        bridgeHandler.addCallBack(callBack);

    }
    /**
     * A non-empty url means the single pending action is armed. Each of the three methods either
     * clears or replaces that state.
     */
    class TimeOutCounter{
        private String url;
        private Handler handler;
        private Runnable action;
        TimeOutCounter(){
            handler = new Handler();
            action = new Runnable() {
                @Override
                public void run() {
                    if (mCallBack != null) {
                        mCallBack.onPageError();
                    }
                }
            };
        }

        void onStart(String url){
            // Any earlier arming is cancelled first, so an empty URL leaves the counter disarmed.
            if(!TextUtils.isEmpty(this.url)){
                handler.removeCallbacks(action);
            }
            if(TextUtils.isEmpty(url)){
                return;
            }
            this.url = url;
            handler.postDelayed(action,getTimeOutTime(url, true));
        }

        void onFinish(){
            // The guard makes every message after the first one a no-op.
            if(!TextUtils.isEmpty(url)){
                url = null;
                handler.removeCallbacks(action);
            }
        }

        void onError(){
            // Clears unconditionally on a main-frame error, after onPageError has already been
            // reported, so the timer cannot report it a second time.
            url = null;
            handler.removeCallbacks(action);
        }

    }
    /**
     * Sends one log record with main module "GameWebView", tagged with the actId set through
     * setInfo.
     */
    private void aLiYunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "GameWebView";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        aliyunLogModel.actId = actId;
        AliyunLogManager.log(aliyunLogModel);
    }
}

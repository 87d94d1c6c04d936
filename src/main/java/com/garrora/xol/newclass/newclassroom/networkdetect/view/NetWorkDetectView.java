/*
 * Runs a network check inside an invisible web page and reports the outcome to a listener set by
 * the caller. Construction loads a fixed URL into a 2×2, fully transparent NetWorkDetectWebView,
 * wires the page's bridge result to an inner listener, and starts a main-thread timer. A result
 * from the page is stored in netWorkData, passed on with a delay of 0, and cancels the timer. With
 * no result, the timer reports null after 5 s and again 25 s later. reLoadUrl restarts both the
 * page and the timer, a crashed renderer is rebuilt in place, and detaching from the window tears
 * everything down.
 */
package com.garrora.xol.newclass.newclassroom.networkdetect.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.bridgewebview.BridgeWebViewClient;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.networkdetect.widget.NetWorkDetectWebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class NetWorkDetectView extends FrameLayout {

    private static final String TAG = "NetWorkDetectView";
    /**
     * Set only by initUrl during construction; loadUrl always loads this value.
     */
    private String url = "";
    private NetWorkDetectWebView webView;
    private Handler handler;
    /**
     * Timeout check posted on handler; it reports only while netWorkData is still null.
     */
    private Runnable runnable;
    /**
     * Stage of the timeout timer: 5000 for the first wait, 25000 for the second, and 0 once both
     * have passed. The value is also passed to the listener, so it can tell the stages apart.
     */
    private long delayMillis;

    public NetWorkDetectView(Context context) {
        this(context, null);
    }
    public NetWorkDetectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public NetWorkDetectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initUrl() {
        url = "https://network-detect.example/#/";
    }

    public NetWorkDetectWebView getWebView() {
        return webView;
    }

    /**
     * Does nothing once onDetachedFromWindow has nulled webView; otherwise loads url and records
     * the load in the remote log.
     */
    public void loadUrl() {
        if(webView == null) return;
        try {
            webView.loadUrl(url);
            aliyunLog("loadUrl","url== " + url);
            LogUtil.d(TAG, () -> "loadUrl url ==== " + url);
        } catch (Exception e) {
        }
    }

    private void initView() {
        initUrl();

        webView = new NetWorkDetectWebView(getContext());
        // A 2×2 pixel size together with alpha 0 keeps the page running while it stays effectively
        // invisible.
        webView.setLayoutParams(new LayoutParams(2,2));
        webView.setAlpha(0f);
        addView(webView);

        // 启用混合内容模式
        webView.getSettings().setMixedContentMode(2);
        // 不阻止网络图片加载
        webView.getSettings().setBlockNetworkImage(false);
        try {
            aliyunLog("initView","start");
            // The overrides below call through to BridgeWebViewClient and only add crash recovery
            // and logging on top.
            webView.setWebViewClient(new BridgeWebViewClient(webView){
                // 系统WebView渲染进程异常崩溃回调
                @Override
                public boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail detail) {
                    Log.e("WEBVIEW_CRASH", "System killed the NetWorkDetectView rendering process to reclaim memory. Recreating...");
                    String url = webView.getUrl();
                    NetReportCloudControlManager.getInstance().webViewALiYunLog("onRenderProcessGone", "url=" + url + "\nname=" + webView.getClass().getSimpleName());
                    // When the global crash flag is set, returning false reports the renderer loss
                    // as not handled, and no rebuild is attempted.
                    if (AppGlobal.getInstance().isWebViewCrash()) {
                        return false;
                    } else {
                        // 先从它的父布局移除,再进行destroy
                        ViewGroup parentView = (ViewGroup) webView.getParent();
                        parentView.removeView(webView);
                        webView.destroy();

                        // 取原WebView的LayoutParams，宽高设为2
                        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                        layoutParams.width = 2;
                        layoutParams.height = 2;
                        // The new view replaces the field, so later loadUrl, reLoadUrl and
                        // onDetachedFromWindow act on it. The webView parameter here shadows that
                        // field and still refers to the crashed view.
                        NetWorkDetectView.this.webView = new NetWorkDetectWebView(parentView.getContext());
                        // Copying the inner listener from the crashed view keeps page results
                        // flowing into netWorkData and the outer listener.
                        NetWorkDetectView.this.webView.setNetWorkDetectActionListener(((NetWorkDetectWebView) webView).getNetWorkDetectActionListener());
                        // Index 0 puts the replacement below any other children, at the same 2×2
                        // size.
                        parentView.addView(NetWorkDetectView.this.webView, 0, layoutParams);
                        NetWorkDetectView.this.webView.setAlpha(0f);
                        // This url is the local read from the crashed view's getUrl, not the
                        // field, so the replacement loads the page the crashed view was showing.
                        NetWorkDetectView.this.webView.loadUrl(url);
                        NetWorkDetectView.this.webView.reload();
                        return true;
                    }
                }

                @Override
                public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(webView, errorCode, description, failingUrl);
                    LogUtil.d(TAG, () -> "onReceivedError");
                }

                @Override
                public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(webView, request, error);
                    LogUtil.d(TAG, () -> "onReceivedError");
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
                    LogUtil.d(TAG, () -> "onReceivedSslError");
                }
            });

            webView.setNetWorkDetectActionListener(new NetWorkDetectWebView.NetWorkDetectActionListener() {
                @Override
                public void onNetWorkDetectedSuccess(String data) {
                    LogUtil.e(TAG, () -> "onNetWorkDetectedSuccess:" + data);
                    NetWorkDetectView.aliyunLog("onNetWorkDetectedSuccess",data);
                    // Storing the data turns any pending timeout run into a no-op, since the
                    // runnable checks netWorkData first.
                    netWorkData = data;
                    if (mNetWorkDetectActionListener != null) {
                        // A real result is reported with a delay of 0, which separates it from the
                        // 5000 and 25000 timeout reports.
                        mNetWorkDetectActionListener.onNetWorkDetectedSuccess(data, 0);
                    }
                    // handler is only assigned further down in initView, after this listener is
                    // registered.
                    handler.removeCallbacks(runnable);
                }
            });
        } catch (Exception e) {
        }

        loadUrl();
        handler = new Handler(Looper.getMainLooper());
        runnable = new Runnable() {
            @Override
            public void run() {
                // Example: no result ever arrives. At 5 s the listener gets (null, 5000) and the
                // timer is re-posted for 25 s; at 30 s it gets (null, 25000) and delayMillis drops
                // to 0, ending the cycle.
                if(netWorkData == null){
                    // With no outer listener set, nothing is reported and the timer is not
                    // re-posted, so the cycle ends after the first wait.
                    if (mNetWorkDetectActionListener != null) {
                        mNetWorkDetectActionListener.onNetWorkDetectedSuccess(null, delayMillis);
                        if(delayMillis == 5 * 1000L){
                            delayMillis = 25 * 1000L;
                            if(handler != null) {
                                handler.postDelayed(runnable,delayMillis);
                            }
                        }else{
                            delayMillis = 0L;
                        }
                    }
                }
            }
        };
        // Starts the first 5 s wait without reloading, since loadUrl above has just begun the
        // first load.
        reLoadUrl(false);
    }
    private void reLoadUrl(boolean isReload) {
        // Returns early once onDetachedFromWindow has cleared handler, runnable and webView.
        if(handler == null || runnable == null || webView == null) return;
        if(isReload){
            webView.reload();
            // Removing the pending check before re-posting keeps a single timer running, restarted
            // at the 5 s stage.
            handler.removeCallbacks(runnable);
        }
        delayMillis = 5 * 1000L;
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Null means no result has arrived since construction or the last public reLoadUrl.
     */
    private String netWorkData;

    public void reLoadUrl() {
        // Clearing the previous result lets the restarted timer report again if the reloaded page
        // stays silent.
        netWorkData = null;
        reLoadUrl(true);
    }

    /**
     * Static, so the inner listener and the instance methods share it. Each entry carries TAG as
     * main module and the caller's sub-module name.
     */
    private static void aliyunLog(String subModule,String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = TAG;
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(webView!=null){
            // Clearing the inner listener before destroy keeps any late page result from reaching
            // the outer listener.
            webView.setNetWorkDetectActionListener(null);
            webView.destroy();
            webView = null;
        }
        if(handler != null){
            handler.removeCallbacks(runnable);
        }
        // Nulling handler and runnable makes later reLoadUrl calls return early.
        handler = null;
        runnable = null;
    }

    private NetWorkDetectActionListener mNetWorkDetectActionListener;


    //设置callback
    public void setNetWorkDetectActionListener(NetWorkDetectActionListener netWorkDetectActionListener) {
                          mNetWorkDetectActionListener = netWorkDetectActionListener;
    }

    public NetWorkDetectActionListener getNetWorkDetectActionListener() {
                                               return mNetWorkDetectActionListener;
    }

    public interface NetWorkDetectActionListener{
        /**
         * delayMillis is 0 with real data, and 5000 or 25000 with null data when the page has not
         * answered.
         */
        void onNetWorkDetectedSuccess(String data,long delayMillis);
    }
}

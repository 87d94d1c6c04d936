/*
 * Probes WebGL support by loading a bundled asset page into a hidden WebGLDetectWebview that this
 * layout owns, then relays the page's answer to the WebGLDetectActionListener. Every constructor
 * runs initView, which sizes and hides the webview, installs a client and a detection listener,
 * and starts loading. If the render process dies, the client puts a new webview at index 0 of the
 * same parent, rewires the listener and reloads the page, unless AppGlobal reports a webview
 * crash. The action listener is read when a result arrives, so one set after construction still
 * receives it.
 */
package com.garrora.xol.newclass.newclassroom.webgldetect;

import android.content.Context;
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
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebGLDetectView extends FrameLayout {

    private static final String TAG = "WebGLDetectView";
    private String url = "file:///android_asset/webgldetect/index.html";
    private WebGLDetectWebview webView;
    private WebGLDetectActionListener mWebGLDetectActionListener;

    public WebGLDetectView(Context context) {
        super(context);
        initView();
    }

    public WebGLDetectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WebGLDetectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        webView = new WebGLDetectWebview(getContext());
        // A 2 by 2 px size with alpha 0 keeps the probe page inside the layout without it being
        // seen.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(2, 2);
        webView.setLayoutParams(layoutParams);
        webView.setAlpha(0.0f);
        addView(webView);

        // 2 = MIXED_CONTENT_COMPATIBILITY_MODE
        webView.getSettings().setMixedContentMode(2);
        webView.getSettings().setBlockNetworkImage(false);

        // Exceptions from client setup, listener setup or the first load are caught here, so these
        // steps cannot make construction throw.
        try {
            aliyunLog("initView", "start");
            // The overrides below only delegate to BridgeWebViewClient, except for the debug log
            // on the first and the recovery in onRenderProcessGone.
            webView.setWebViewClient(new BridgeWebViewClient(webView) {

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    LogUtil.d(TAG, () -> "onReceivedError");
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
                }

                @Override
                public boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
                    Log.e("WEBVIEW_CRASH", "System killed the NetWorkDetectView rendering process to reclaim memory. Recreating...");
                    NetReportCloudControlManager.getInstance().webViewALiYunLog("onRenderProcessGone", "url=" + view.getUrl() + "\n" + "name=" + view.getClass().getSimpleName());
                    // When AppGlobal reports a webview crash, this returns false and leaves the
                    // render loss to the webview's default handling instead of rebuilding.
                    if (AppGlobal.getInstance().isWebViewCrash()) {
                        return false;
                    }
                    // Rebuild the detection webview in place of the crashed one
                    String url = view.getUrl();
                    ViewGroup parent = (ViewGroup) view.getParent();
                    parent.removeView(view);
                    view.destroy();
                    // The layout params are taken from the removed view and reset to 2 by 2 px for
                    // the replacement.
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.width = 2;
                    params.height = 2;
                    // Replacing the field makes later loadUrl calls target the new webview. The
                    // detection listener is set per webview instance, so it has to be set again on
                    // the new one.
                    WebGLDetectView.this.webView = new WebGLDetectWebview(parent.getContext());
                    WebGLDetectView.this.webView.setWebGLDetectListeren(new WebGLDetectWebview.WebGLDetectListeren() {
                        @Override
                        public void onWebGLDetect(boolean isSupportWebgl) {
                            if (mWebGLDetectActionListener != null) {
                                mWebGLDetectActionListener.onWebGLDetectSuccess(isSupportWebgl);
                            }
                        }
                    });
                    // Index 0 puts the replacement first in the parent's child order.
                    parent.addView(WebGLDetectView.this.webView, 0, params);
                    // The new instance starts opaque, so it is hidden again like the original.
                    WebGLDetectView.this.webView.setAlpha(0.0f);
                    WebGLDetectView.this.webView.loadUrl(url);
                    WebGLDetectView.this.webView.reload();
                    return true;
                }
            });

            // Forwards each result from the page to whichever action listener is set at that
            // moment.
            webView.setWebGLDetectListeren(new WebGLDetectWebview.WebGLDetectListeren() {
                @Override
                public void onWebGLDetect(boolean isSupportWebgl) {
                    if (mWebGLDetectActionListener != null) {
                        mWebGLDetectActionListener.onWebGLDetectSuccess(isSupportWebgl);
                    }
                }
            });

            loadUrl();
        } catch (Exception e) {
        }
    }

    /**
     * Aliyun entries from this view use TAG as main module and the given sub-module and content.
     */
    private static void aliyunLog(final String subModule, final String content) {
        AliyunLogModel logModel = new AliyunLogModel();
        logModel.mainModule = TAG;
        logModel.subModule = subModule;
        logModel.content = content;
        AliyunLogManager.log(logModel);
    }

    /**
     * Can be called again to rerun detection on the current webview. It returns quietly when there
     * is none, and logs only if loadUrl did not throw.
     */
    public void loadUrl() {
        if (webView == null) {
            return;
        }
        try {
            webView.loadUrl(url);
            aliyunLog("loadUrl", "url== " + url);
            LogUtil.d(TAG, () -> "loadUrl url ==== " + url);
        } catch (Exception e) {
        }
    }

    public interface WebGLDetectActionListener {
        void onWebGLDetectSuccess(boolean isSupportWebgl);
    }

    public void setmWebGLDetectActionListener(WebGLDetectActionListener mWebGLDetectActionListener) {
        this.mWebGLDetectActionListener = mWebGLDetectActionListener;
    }
}

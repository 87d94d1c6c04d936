/*
 * Passes the feedback WebView's page events back to its FeedbackView: a load error shows the error
 * section and stops loading and the timeout, a page start shows loading, and a lost render process
 * rebuilds the WebView. Render-process loss goes through the around advice of
 * WebViewRenderCrashAspect, which receives a closure that wraps handleRenderProcessGone. SSL
 * errors and plain http requests are logged and tracked, with a warning dialog when logging is on;
 * both still fall back to the bridge client's own handling.
 */
package com.tormetra.lele.classafter.settlement.view.sub;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetHijackingFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.SafeWarnDialog;
import com.garrora.saas.webbusiness.aspect.WebViewRenderCrashAspect;
import com.garrora.xes.app.resource.utils.SslVerifierUtil;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebViewClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FeedbackWebClient extends BridgeWebViewClient {

    /**
     * Static description of onRenderProcessGone, built once in the static block so that each call
     * can create its join point from it.
     */
    private static JoinPoint.StaticPart renderProcessGonePart;

    static {
        initJoinPoints();
    }

    /**
     * 课后评价view
     */
    final FeedbackView feedbackView;

    private static void initJoinPoints() {
        Factory factory = new Factory("FeedbackView.java", FeedbackWebClient.class);
        renderProcessGonePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRenderProcessGone",
                        "com.tormetra.lele.classafter.settlement.view.sub.FeedbackWebClient",
                        "com.tencent.smtt.sdk.WebView:com.tencent.smtt.sdk.WebViewClient$RenderProcessGoneDetail",
                        "view:detail", "", "boolean"), 148);
    }

    FeedbackWebClient(FeedbackView feedbackView, BridgeWebView webView) {
        super(webView);
        this.feedbackView = feedbackView;
    }


    @Override
    public void onReceivedError(WebView webView, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        SettlementLog.serverLog("FeedbackView", "加载失败" + failingUrl + " " + errorCode + " description->" + description);
        feedbackView.pageErrorView.setVisibility(View.VISIBLE);
        feedbackView.removeLoading();
        // Cancels the timeout so it does not fire again over the error section already shown.
        feedbackView.stopTimeOutTask();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        SettlementLog.serverLog("FeedbackView", "加载开始" + url);
        // Shows loading only; it neither starts the timeout nor hides the error section.
        feedbackView.showLoading();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        SettlementLog.serverLog("FeedbackView", "加载完成" + url);
    }

    /**
     * 渲染进程异常的处理逻辑，由渲染崩溃切面包裹执行
     */
    static boolean handleRenderProcessGone(FeedbackWebClient client, WebView webView,
                                           WebViewClient.RenderProcessGoneDetail detail, JoinPoint joinPoint) {
        // Runs the default handling first, then passes the dead view to reloadUrl, which destroys
        // it and loads a new one; returning true tells the WebView the loss was handled.
        client.superOnRenderProcessGone(webView, detail);
        SettlementLog.serverLog("FeedbackView", "加载进程异常");
        client.feedbackView.reloadUrl(webView);
        return true;
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail detail) {
        // The closure's state holds the client, view, detail and join point, in that order; the
        // aspect decides whether the closure runs, and its result is returned as is.
        JoinPoint joinPoint = Factory.makeJP(renderProcessGonePart, this, this, webView, detail);
        WebViewRenderCrashAspect aspect = WebViewRenderCrashAspect.aspectOf();
        Object[] args = {this, webView, detail, joinPoint};
        return aspect.aroundOnRenderProcessGoneX5(new FeedbackWebClientAjcClosure1(args).linkClosureAndJoinPoint(69648),
                webView, detail);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The default handling runs first; the steps below only report the error, they do not
        // change how the handler was answered.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        String sslTip = "PrimaryError: " + sslError.getPrimaryError() + "," + SslVerifierUtil.getSslErrorDescription(sslError.getPrimaryError()) + "\n" + sslError.getCertificate() + "\n" + sslError;
        NetHijackingFullLinkTrackManager.trackWebHijackByCert(sslError.getUrl(), "FeedbackView\n" + sslTip);
        sslTip = sslError.getUrl() + "\n" + sslTip;
        // The dialog casts the WebView's context to Activity and appears only when logging is
        // switched on.
        if (LogUtil.isOpenLog()) {
            SafeWarnDialog.show((Activity) webView.getContext(), "webView证书域名校验:", sslTip);
        }
        SettlementLog.serverLog("FeedbackView", "[onReceivedSslError] sslError == " + sslTip);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // Matches only the exact scheme "http"; https and every other scheme pass through without
        // logging.
        if (webResourceRequest.getUrl() != null && "http".equals(webResourceRequest.getUrl().getScheme())) {
            SettlementLog.serverLog("FeedbackView", "[shouldInterceptRequest] request == " + webResourceRequest.getMethod() + ", " + webResourceRequest.getUrl());
            NetHijackingFullLinkTrackManager.trackWebHijackByHttp(webResourceRequest.getUrl().toString(), "拦截webView中http请求:FeedbackView");
            if (LogUtil.isOpenLog()) {
                SafeWarnDialog.show((Activity) webView.getContext(), "webView-http请求拦截:", webResourceRequest.getUrl().toString());
            }
        }
        // The request is never blocked here; the bridge client's result is always returned.
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    /**
     * Gives the static handler a way to reach the superclass version, which it cannot call with
     * super itself.
     */
    private boolean superOnRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail detail) {
        return super.onRenderProcessGone(webView, detail);
    }
}

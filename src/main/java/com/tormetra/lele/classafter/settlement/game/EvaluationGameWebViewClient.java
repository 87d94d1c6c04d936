/*
 * Web view client for the evaluation game. It logs page lifecycle to the server log and feeds
 * failures back to the owning EvaluationGameView. A main-frame load error ends the loading state
 * and the timeout. A render-process crash is routed through WebViewRenderCrashAspect using a join
 * point and EvaluationGameRenderGoneClosure, whose run calls onRenderProcessGoneBody to reload the
 * game in a fresh web view. SSL errors and plain-http requests are reported to
 * NetHijackingFullLinkTrackManager and, when logging is on, also shown in a warning dialog.
 */
package com.tormetra.lele.classafter.settlement.game;

import android.app.Activity;
import android.graphics.Bitmap;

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
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EvaluationGameWebViewClient extends BridgeWebViewClient {
    private static JoinPoint.StaticPart renderProcessGoneJoinPoint;
    final EvaluationGameView evaluationGameView;

    static {
        // Runs once at class load, so the static join-point part exists before any
        // onRenderProcessGone call.
        initJoinPoints();
    }

    // Static join point describing onRenderProcessGone for the render-crash aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("EvaluationGameView.java", EvaluationGameWebViewClient.class);
        // Builds the static description of the onRenderProcessGone signature (parameter types and
        // names, boolean return) that each per-call join point refers to.
        renderProcessGoneJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRenderProcessGone",
                "com.tormetra.lele.classafter.settlement.game.EvaluationGameView$4",
                "com.tencent.smtt.sdk.WebView:com.tencent.smtt.sdk.WebViewClient$RenderProcessGoneDetail",
                "view:detail", "", "boolean"), 201);
    }

    EvaluationGameWebViewClient(EvaluationGameView evaluationGameView, BridgeWebView webView) {
        super(webView);
        this.evaluationGameView = evaluationGameView;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        SettlementLog.serverLog("EvaluationGameView", "加载失败: " + webResourceRequest.getUrl() + " " + webResourceError.getErrorCode() + " description->" + webResourceError.getDescription());
        // Every error is logged, but only a main-frame failure ends loading and cancels the
        // timeout; sub-resource failures stop here.
        if (!webResourceRequest.isForMainFrame()) {
            return;
        }
        // Reads the owning view's current mGameWebView, which may be a replacement created by
        // reloadUrl.
        this.evaluationGameView.mGameWebView.setVisibility(0);
        this.evaluationGameView.removeLoading();
        this.evaluationGameView.stopTimeOutTask();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        SettlementLog.serverLog("EvaluationGameView", "加载开始" + url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        SettlementLog.serverLog("EvaluationGameView", "加载完成" + url);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
        // A new join point per call carries this client as both this and target, plus the web view
        // and detail.
        JoinPoint point = Factory.makeJP(renderProcessGoneJoinPoint, this, this, view, detail);
        WebViewRenderCrashAspect aspect = WebViewRenderCrashAspect.aspectOf();
        // The order here must match the indexes read in EvaluationGameRenderGoneClosure.run.
        Object[] args = {this, view, detail, point};
        return aspect.aroundOnRenderProcessGoneX5(new EvaluationGameRenderGoneClosure(args)
                .linkClosureAndJoinPoint(69648), view, detail);
    }

    /**
     * Exposes the base implementation so the static body can call it from outside this override.
     */
    private boolean superOnRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail renderProcessGoneDetail) {
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    /**
     * Body reached through the closure. It runs the base handler, logs, then reloads the game;
     * returning true reports the crash as handled.
     */
    static final boolean onRenderProcessGoneBody(EvaluationGameWebViewClient x5WebViewClient, WebView webView, WebViewClient.RenderProcessGoneDetail renderProcessGoneDetail, JoinPoint joinPoint) {
        x5WebViewClient.superOnRenderProcessGone(webView, renderProcessGoneDetail);
        SettlementLog.serverLog("EvaluationGameView", "加载进程异常");
        // Passes the crashed view itself, so reloadUrl tears that one down and installs a fresh
        // web view.
        x5WebViewClient.evaluationGameView.reloadUrl(webView);
        return true;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The base handling runs first; this override only adds reporting.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        // Combines the primary error code, its description, the certificate and the error object,
        // one per line.
        String errorMessage = "PrimaryError: " + sslError.getPrimaryError() + "," + SslVerifierUtil.getSslErrorDescription(sslError.getPrimaryError()) + "\n" + sslError.getCertificate() + "\n" + sslError;

        NetHijackingFullLinkTrackManager.trackWebHijackByCert(sslError.getUrl(), "EvaluationGameView\n" + errorMessage);

        String showTips = sslError.getUrl() + "\n" + errorMessage;
        // The warning dialog appears only when logging is open, and it requires the web view's
        // context to be an Activity.
        if(LogUtil.isOpenLog()) {
            SafeWarnDialog.show((Activity) webView.getContext(), "webView证书域名校验:", showTips);
        }
        SettlementLog.serverLog("EvaluationGameView", "[onReceivedSslError] sslError == " + showTips);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        // Only the plain http scheme is reported; other schemes pass straight through. Every
        // request still gets the base class's response, so nothing is blocked here.
        if(request.getUrl() != null && "http".equals(request.getUrl().getScheme())) {
            SettlementLog.serverLog("EvaluationGameView", "[shouldInterceptRequest] request == " + request.getMethod() + ", " + request.getUrl());
            NetHijackingFullLinkTrackManager.trackWebHijackByHttp(request.getUrl().toString(), "拦截webView中http请求:EvaluationGameView");
            if(LogUtil.isOpenLog()) {
                SafeWarnDialog.show((Activity) view.getContext(), "webView-http请求拦截:", request.getUrl().toString());
            }
        }

        return super.shouldInterceptRequest(view, request);
    }
}

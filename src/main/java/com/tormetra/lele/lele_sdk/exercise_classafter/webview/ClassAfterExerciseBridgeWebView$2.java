/*
 * Acts as the WebViewClient for the after-class exercise WebView. It logs page start, page finish
 * and load errors, and reports SSL failures and plain-http requests to the hijacking tracker. When
 * the render process dies, onRenderProcessGone hands the call to WebViewRenderCrashAspect wrapped
 * in an AjcClosure1. If the aspect runs that closure, onRenderProcessGoneBody writes a crash
 * record and posts a reset to the owner's main-thread handler. The owner's mMainThreadHandler and
 * mWebViewCallBack are shared state, reached through the bridgeWebView field.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;

import com.tormetra.lele.basic_business.online.utility.WebViewUtil;
import com.tormetra.lele.lele_sdk.exercise_classafter.log.ClassAfterExerciseLog;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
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
import org.json.JSONObject;

class ClassAfterExerciseBridgeWebView$2 extends BridgeWebViewClient {
    /**
     * Describes the onRenderProcessGone method execution. The static initializer sets it once,
     * before any instance exists, and every join point built in onRenderProcessGone reuses it.
     */
    private static JoinPoint.StaticPart onRenderProcessGoneJoinPoint;
    /**
     * Owning view, used to reach its main-thread handler and JS bridge callback. The constructor
     * receives the same view both as this owner and as the bridge view for the superclass.
     */
    final ClassAfterExerciseBridgeWebView bridgeWebView;

    private static void ajc$preClinit() {
        Factory factory = new Factory("ClassAfterExerciseBridgeWebView.java", ClassAfterExerciseBridgeWebView$2.class);
        onRenderProcessGoneJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRenderProcessGone", "com.tormetra.lele.lele_sdk.exercise_classafter.webview.ClassAfterExerciseBridgeWebView$2", "com.tencent.smtt.sdk.WebView:com.tencent.smtt.sdk.WebViewClient$RenderProcessGoneDetail", "webView:renderProcessGoneDetail", "", "boolean"), 164);
    }

    static {
        ajc$preClinit();
    }

    ClassAfterExerciseBridgeWebView$2(ClassAfterExerciseBridgeWebView owner, BridgeWebView webView) {
        super(webView);
        this.bridgeWebView = owner;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        ClassAfterExerciseLog.logD("ClassAfterExerciseBridgeWebView", "[onPageStarted] url == " + url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        ClassAfterExerciseLog.logD("ClassAfterExerciseBridgeWebView", "[onPageFinished] url == " + url);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // The defaults of 0 and an empty description stay when the error object is null. The
        // request URL becomes empty when the request is null, so the log line is always written.
        int errorCode = 0;
        String description = "";
        if (webResourceError != null) {
            errorCode = webResourceError.getErrorCode();
            description = String.valueOf(webResourceError.getDescription());
        }
        ClassAfterExerciseLog.logE("ClassAfterExerciseBridgeWebView", "[onReceivedError] errorCode == " + errorCode + ", description == " + description + ", requestUrl == " + (webResourceRequest != null ? webResourceRequest.getUrl() : ""));
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        // A null response produces no log at all.
        if (webResourceResponse != null) {
            ClassAfterExerciseLog.logE("ClassAfterExerciseBridgeWebView", "[onReceivedHttpError] statusCode == " + webResourceResponse.getStatusCode() + ", reasonPhrase == " + webResourceResponse.getReasonPhrase());
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        // The error text holds the primary error code, its readable description, the certificate
        // and the full error, each on its own line. The tracker gets this text prefixed with the
        // view tag; the log and the debug dialog get it prefixed with the URL.
        String stringBuilder = "PrimaryError: " + sslError.getPrimaryError() + "," + SslVerifierUtil.getSslErrorDescription(sslError.getPrimaryError()) + "\n" + sslError.getCertificate() + "\n" + sslError;
        NetHijackingFullLinkTrackManager.trackWebHijackByCert(sslError.getUrl(), "ClassAfterExerciseBridgeWebView" + "\n" + stringBuilder);
        String errorInfo = sslError.getUrl() + "\n" + stringBuilder;
        // The warning dialog appears only when logging is switched on, and the cast requires the
        // WebView's context to be an Activity.
        if (LogUtil.isOpenLog()) {
            SafeWarnDialog.show((Activity) webView.getContext(), "webView证书域名校验:", errorInfo);
        }
        ClassAfterExerciseLog.logE("ClassAfterExerciseBridgeWebView", "[onReceivedSslError] sslError == " + errorInfo);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // 拦截http请求，进行监控
        if (webResourceRequest.getUrl() != null && "http".equals(webResourceRequest.getUrl().getScheme())) {
            // The scheme match is exact, so https and other schemes are neither logged nor
            // tracked.
            ClassAfterExerciseLog.logE("ClassAfterExerciseBridgeWebView", "[shouldInterceptRequest] request == " + webResourceRequest.getMethod() + " , " + webResourceRequest.getUrl());
            NetHijackingFullLinkTrackManager.trackWebHijackByHttp(webResourceRequest.getUrl().toString(), "拦截webView中http请求:ClassAfterExerciseBridgeWebView");
            if (LogUtil.isOpenLog()) {
                SafeWarnDialog.show((Activity) webView.getContext(), "webView-http请求拦截:", webResourceRequest.getUrl().toString());
            }
        }
        // Monitoring never changes the load: whatever the superclass returns is passed back for
        // every request, http or not.
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    /**
     * Runs as the original method body. It is reached through the closure, with the client passed
     * in explicitly because the method is static.
     */
    static final boolean onRenderProcessGoneBody(ClassAfterExerciseBridgeWebView$2 client, WebView webView, WebViewClient.RenderProcessGoneDetail renderProcessGoneDetail, JoinPoint joinPoint) {
        ClassAfterExerciseLog.logE("ClassAfterExerciseBridgeWebView", "[onRenderProcessGone] webView.getUrl() == " + webView.getUrl());
        // The report is best effort: any exception while building or sending it is swallowed, so
        // the reset below still gets posted.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("stage", "render_process_crash");
            jsonObject.put("stage_summary", "渲染进程crash-来自课后练习");
            if (Build.VERSION.SDK_INT >= 26) {
                // didCrash is recorded only on API 26 and later. A missing detail yields null for
                // stage_cause.
                jsonObject.put("stage_cause", renderProcessGoneDetail != null ? renderProcessGoneDetail.didCrash() : null);
            }
            jsonObject.put("webViewVersion", WebViewUtil.getWebViewVersion(webView.getContext().getApplicationContext()));
            LeleAliyunLogManager.getInstance().classShortestQuotaLog("webview_gl_state", jsonObject);
        } catch (Exception e) {
        }
        // 在主线程异步重置webView
        client.bridgeWebView.mMainThreadHandler.post(() -> client.resetWebView());
        // Returning true tells the WebView the loss was handled, so the app is not terminated. The
        // reset itself runs later on the main thread through resetWebView.
        return true;
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail renderProcessGoneDetail) {
        // Packs the arguments into a join point and into a state array whose order must match the
        // casts in AjcClosure1.run. The aspect receives the closure and decides whether the body
        // runs, and its result becomes this method's return value.
        JoinPoint makeJP = Factory.makeJP(onRenderProcessGoneJoinPoint, this, this, webView, renderProcessGoneDetail);
        WebViewRenderCrashAspect aspectOf = WebViewRenderCrashAspect.aspectOf();
        Object[] objArr = new Object[]{this, webView, renderProcessGoneDetail, makeJP};
        return aspectOf.aroundOnRenderProcessGoneX5(new ClassAfterExerciseBridgeWebView$2$AjcClosure1(objArr).linkClosureAndJoinPoint(69648), webView, renderProcessGoneDetail);
    }

    /**
     * Asks the owner's JS bridge callback to reset; nothing happens when no callback has been set.
     */
    private void resetWebView() {
        if (this.bridgeWebView.mWebViewCallBack != null) {
            this.bridgeWebView.mWebViewCallBack.onReset();
        }
    }
}

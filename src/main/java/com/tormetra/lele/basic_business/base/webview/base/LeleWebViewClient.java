/*
 * WebViewClient that logs page starts and finishes, reports load, HTTP and SSL errors to LeleLog,
 * and passes SSL errors and plain http requests to hijack tracking, showing a warning dialog only
 * when logging is open. Render-process loss goes through WebViewRenderCrashAspect's around advice:
 * onRenderProcessGone builds a join point and a RenderProcessGoneClosure, and the closure calls
 * onRenderProcessGoneBody, which logs a report and posts onReset to the view's callback on the
 * main thread.
 */
package com.tormetra.lele.basic_business.base.webview.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;

import com.tormetra.lele.basic_business.online.utility.WebViewUtil;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetHijackingFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.log.LeleLog;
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

/**
 * @description: 乐乐WebViewClient
 */
class LeleWebViewClient extends BridgeWebViewClient {
    /**
     * Static join-point descriptor for onRenderProcessGone, built once in the static block and
     * reused on every crash to create the runtime join point.
     */
    private static final JoinPoint.StaticPart RENDER_PROCESS_GONE_PART;

    static {
        Factory factory = new Factory("LeleSecurityWebView.java", LeleWebViewClient.class);
        // Describes the method by name, declaring class, parameter types and names, and boolean
        // return.
        RENDER_PROCESS_GONE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRenderProcessGone",
                        "com.tormetra.lele.basic_business.base.webview.base.LeleWebViewClient",
                        "com.tencent.smtt.sdk.WebView:com.tencent.smtt.sdk.WebViewClient$RenderProcessGoneDetail",
                        "webView:renderProcessGoneDetail", "", "boolean"), 148);
    }

    /**
     * The owning view; the crash body reaches its main-thread handler and LeleJsBridgeCallBack
     * through this field.
     */
    final LeleSecurityWebView leleSecurityWebView;

    LeleWebViewClient(LeleSecurityWebView leleSecurityWebView,BridgeWebView webView) {
        super(webView);
        this.leleSecurityWebView = leleSecurityWebView;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        LogUtil.d("LeleSecurityWebView", "[onPageStarted] url == " + url);
    }


    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        LogUtil.d("LeleSecurityWebView", "[onPageFinished] url == " + url);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // A 0 code and an empty description are logged when the error object is null, and an empty
        // URL when the request is null.
        int errorCode = 0;
        String description = "";
        if (webResourceError != null) {
            errorCode = webResourceError.getErrorCode();
            description = String.valueOf(webResourceError.getDescription());
        }
        String requestUrl = "";
        if (webResourceRequest != null) {
            requestUrl = String.valueOf(webResourceRequest.getUrl());
        }
        LeleLog.logE("LeleSecurityWebView", "onReceivedError()", "errorCode == " + errorCode + ", description == " + description + ", requestUrl == " + requestUrl);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        // Nothing is logged when the response is null.
        if (webResourceResponse != null) {
            LeleLog.logE("LeleSecurityWebView", "onReceivedHttpError()", "statusCode == " + webResourceResponse.getStatusCode() + ", reasonPhrase == " + webResourceResponse.getReasonPhrase());
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        // The message joins the primary error code, its description from SslVerifierUtil, the
        // certificate and the error's own text; the tracked copy starts with the view tag, while
        // the URL is prepended only for the dialog and the log.
        String sslErrorMsg = "PrimaryError: " + sslError.getPrimaryError() + "," + SslVerifierUtil.getSslErrorDescription(sslError.getPrimaryError()) + "\n" + sslError.getCertificate() + "\n" + sslError;
        NetHijackingFullLinkTrackManager.trackWebHijackByCert(sslError.getUrl(), "LeleSecurityWebView" + "\n" + sslErrorMsg);
        sslErrorMsg = sslError.getUrl() + "\n" + sslErrorMsg;
        //仅开启日志时弹框
        if (LogUtil.isOpenLog()) {
            // The dialog needs the view's Context to be an Activity, since it is cast directly.
            SafeWarnDialog.show((Activity) webView.getContext(), "webView证书域名校验:", sslErrorMsg);
        }
        LeleLog.logE("LeleSecurityWebView", "onReceivedSslError()", "[onReceivedSslError] sslError == " + sslErrorMsg);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // Only the exact scheme http is matched, so https requests are not tracked; the request
        // itself is still handed to super unchanged.
        if (webResourceRequest.getUrl() != null && "http".equals(webResourceRequest.getUrl().getScheme())) {
            LeleLog.logE("LeleSecurityWebView", "shouldInterceptRequest()", "request == " + webResourceRequest.getMethod() + " , " + webResourceRequest.getUrl());
            NetHijackingFullLinkTrackManager.trackWebHijackByHttp(webResourceRequest.getUrl().toString(), "拦截webView中http请求:" + "LeleSecurityWebView");
            //仅开启日志时弹框
            if (LogUtil.isOpenLog()) {
                SafeWarnDialog.show((Activity) webView.getContext(), "webView-http请求拦截:", webResourceRequest.getUrl().toString());
            }
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    /**
     * 渲染进程崩溃时回调的实际处理
     */
    static final boolean onRenderProcessGoneBody(LeleWebViewClient client, WebView webView,
            WebViewClient.RenderProcessGoneDetail renderProcessGoneDetail, JoinPoint joinPoint) {
        LeleLog.logE("LeleSecurityWebView", "onRenderProcessGone()", "[onRenderProcessGone] webView.getUrl() == " + webView.getUrl());
        // Any failure while building or sending the report is swallowed so the reset below is
        // still posted.
        try {
            JSONObject reason = new JSONObject();
            reason.put("stage","render_process_crash");
            reason.put("stage_summary",client.getClass());
            // didCrash is only read on API 26 and up; below that, and when the detail is null,
            // stage_cause is absent from the report.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //didCrash()：判断 render 进程是否 crash
                reason.put("stage_cause", renderProcessGoneDetail != null ? renderProcessGoneDetail.didCrash() : null);
            }
            //WebView版本
            reason.put("webViewVersion", WebViewUtil.getWebViewVersion(webView.getContext().getApplicationContext()));
            LeleAliyunLogManager.getInstance().classShortestQuotaLog("webview_gl_state", reason);
        } catch (Exception ignore) {
        }

        // The reset runs later on the main thread and the callback is looked up at that time, so a
        // callback set before the post runs is the one used.
        client.leleSecurityWebView.getMainThreadHandler().post(()->{
            if (client.leleSecurityWebView.getWebViewCallBack() != null) {
                client.leleSecurityWebView.getWebViewCallBack().onReset();
            }
        });
        // Always reports the render-process loss as handled.
        return true;
    }

    /**
     * 渲染进程崩溃时回调，经 WebViewRenderCrashAspect 包裹后执行
     */
    @Override
    public boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail renderProcessGoneDetail) {
        // Each crash gets its own join point, with this client as both this and target and the two
        // arguments attached.
        JoinPoint joinPoint = Factory.makeJP(RENDER_PROCESS_GONE_PART, this, this, webView, renderProcessGoneDetail);
        WebViewRenderCrashAspect aspect = WebViewRenderCrashAspect.aspectOf();
        // Order must match the indexes RenderProcessGoneClosure.run reads: client, web view,
        // detail, join point.
        Object[] state = {this, webView, renderProcessGoneDetail, joinPoint};
        // The result is what the aspect's around advice returns; the body runs only if that advice
        // proceeds through the closure.
        return aspect.aroundOnRenderProcessGoneX5(new RenderProcessGoneClosure(state)
                .linkClosureAndJoinPoint(69648), webView, renderProcessGoneDetail);
    }
}

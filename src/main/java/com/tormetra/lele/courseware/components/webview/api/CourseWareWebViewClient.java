/*
 * Watches page loading for the courseware view. It logs lifecycle and errors, and it reports
 * resource load failures and failed SSL domain checks to SmallClassCourseWareViewModel as
 * LoadMessage events. shouldInterceptRequest first lets AntiHijackingUtil block a request. Then,
 * only when the server config enables it, it routes allowed hosts through WebViewHttpDnsUtils.
 * Renderer crashes pass through an AspectJ around advice before handleRenderProcessGone logs them
 * and notifies the view. The error paths expect the WebView's context to be a FragmentActivity.
 */
package com.tormetra.lele.courseware.components.webview.api;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.utility.WebViewUtil;
import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;
import com.tormetra.lele.courseware.components.webview.AntiHijackingUtil;
import com.tormetra.lele.courseware.components.webview.httpdns.WebViewHttpDnsUtils;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.NetworkUtil;
import com.garrora.saas.webbusiness.aspect.WebViewRenderCrashAspect;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class CourseWareWebViewClient extends WebViewClient {
    private static final String TAG = "CourseWareWebView";

    /**
     * The view this client was built for. It is used to tell this view's renderer crash apart from
     * that of any other WebView.
     */
    final CourseWareWebView courseWareWebView;

    CourseWareWebViewClient(final CourseWareWebView courseWareWebView) {
        this.courseWareWebView = courseWareWebView;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        CourseWareLog.serverLog(TAG, "onPageStarted= " + url);
        // Resets the anti-hijack state at the start of each page load.
        AntiHijackingUtil.resetStatus();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        CourseWareLog.serverLog(TAG, "onPageFinished= " + url);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        CourseWareLog.serverLog(TAG, "【error】onReceivedError " + webResourceError.getErrorCode() + " , " + webResourceError.getDescription() + " , " + webResourceRequest.getUrl());
        // The context is cast to FragmentActivity to reach the activity-scoped view model; any
        // other context type throws ClassCastException here.
        SmallClassCourseWareViewModel viewModel = ViewModelProviders.of((FragmentActivity) Objects.requireNonNull(webView.getContext())).get(SmallClassCourseWareViewModel.class);
        String msg = "";
        // The description may be missing, in which case msg stays empty.
        try {
            msg = webResourceError.getDescription().toString();
        } catch (Exception e) {
        }
        // Errors are posted only while the network is available, so failures while offline raise
        // no event. postValue lets this run off the main thread.
        if (webResourceRequest.getUrl() != null && NetworkUtil.isNetAvailable()) {
            viewModel.mccLoadErrorEvent.postValue(
                    new CourseWareWebView.LoadMessage(webResourceRequest.getUrl().toString(), webResourceError.getErrorCode(), msg));
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        CourseWareLog.logD(TAG, "onPageCommitVisible " + url);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        CourseWareLog.serverLog(TAG, "【error】onReceivedHttpError " + webResourceResponse.getStatusCode() + " , " + webResourceResponse.getReasonPhrase());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        CourseWareLog.serverLog(TAG, "onReceivedSslError= " + error);
        // super is not called, so the default cancel does not happen here. proceed or cancel is
        // decided later by SslVerifyCallbackImpl when domainVerify reports back.
        AntiHijackingUtil.reportWebSslErrorLogs(view, error);
        // 进行域名校验
        AntiHijackingUtil.domainVerify(view, error, new SslVerifyCallbackImpl(this, handler, view, error));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // A response with null mime type, encoding and data gives the page an empty answer in
        // place of the real resource.
        if (AntiHijackingUtil.shouldIntercept(webView, webResourceRequest)) {
            return new WebResourceResponse(null, null, null);
        }
        boolean enableSupportHttpDns = false;
        // Each level of the server config may be absent, and any gap leaves HTTP DNS off.
        if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().leleCommon != null && AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc != null) {
            enableSupportHttpDns = AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc.enableSupportHttpDns;
        }
        if (!enableSupportHttpDns) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
        CourseWareLog.logD(TAG, "shouldInterceptRequest enableSupportHttpDns = " + enableSupportHttpDns);
        // Whitelist read from preferences. When it is present and non-empty, only hosts in it use
        // HTTP DNS; when it is absent or empty, every host WebViewHttpDnsUtils accepts does. For
        // example, a list of [a.com] sends b.com to the default loader.
        ArrayList dnsWhiteList = (ArrayList) PreferenceUtil.get("webviewDnsWhiteList", null);
        CourseWareLog.serverLog(TAG, "shouldInterceptRequest dnsWhiteList == " + dnsWhiteList);
        if (dnsWhiteList != null && !dnsWhiteList.isEmpty()) {
            String host = webResourceRequest.getUrl().getHost();
            if (!dnsWhiteList.contains(host)) {
                CourseWareLog.logD(TAG, "shouldInterceptRequest host = " +host);
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }
        }
        // Falls back to the default loader when the utility declines the request or returns no
        // response.
        if (!WebViewHttpDnsUtils.shouldIntercept(webResourceRequest)) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
        WebResourceResponse webResourceResponse = WebViewHttpDnsUtils.shouldInterceptRequest(webView, webResourceRequest);
        if (webResourceResponse == null) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
        return webResourceResponse;
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        super.onReceivedLoginRequest(webView, realm, account, args);

        CourseWareLog.serverLog(TAG, "onReceivedLoginRequest " + realm);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        CourseWareLog.logD(TAG, "shouldOverrideUrlLoading request: " + webResourceRequest.getUrl());
        // Every navigation is reissued in this same view through loadUrl. Returning true tells
        // WebView not to continue the original navigation itself.
        webView.loadUrl(webResourceRequest.getUrl().toString());
        return true;
    }

    /**
     * Static join point describing onRenderProcessGone. It is built once when the class loads and
     * passed to the crash aspect on every call.
     */
    private static JoinPoint.StaticPart renderProcessGoneStaticPart;

    static {
        initJoinPointStatics();
    }

    private static void initJoinPointStatics() {
        Factory factory = new Factory("CourseWareWebView.java", CourseWareWebViewClient.class);
        renderProcessGoneStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRenderProcessGone", "com.tormetra.lele.courseware.components.webview.api.CourseWareWebView$2", "android.webkit.WebView:android.webkit.RenderProcessGoneDetail", "webView:detail", "", "boolean"), 244);
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        JoinPoint makeJP = Factory.makeJP(renderProcessGoneStaticPart, this, this, webView, renderProcessGoneDetail);
        WebViewRenderCrashAspect aspectOf = WebViewRenderCrashAspect.aspectOf();
        Object[] objArr = {this, webView, renderProcessGoneDetail, makeJP};
        return aspectOf.aroundOnRenderProcessGone(new RenderProcessGoneClosure(objArr).linkClosureAndJoinPoint(69648), webView, renderProcessGoneDetail);
    }

    /**
     * Reached through the closure. It logs the crashed view and, on API 26 and later, the renderer
     * priority. When the crashed view is this client's own, it sends a render_process_crash record
     * with the crash flag, WebView version and demotion state to the log manager, ignoring any
     * failure. Returning true tells WebView the app has handled the renderer loss.
     */
    static final boolean handleRenderProcessGone(CourseWareWebViewClient webViewClient, WebView webView, RenderProcessGoneDetail renderProcessGoneDetail, JoinPoint joinPoint) {
        if (webView != null) {
            CourseWareLog.serverLog(TAG, "[onRenderProcessGone] webView == " + webView.getClass().getSimpleName() + " , " + webView.getUrl());
        }
        // RenderProcessGoneDetail methods are available only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            CourseWareLog.serverLog(TAG, "[onRenderProcessGone] detail == " + (renderProcessGoneDetail == null ? null : Integer.valueOf(renderProcessGoneDetail.rendererPriorityAtExit())));
        }
        if (webView == webViewClient.courseWareWebView) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("stage", "render_process_crash");
                jSONObject.put("stage_summary", "渲染进程crash-来自课件");
                if (Build.VERSION.SDK_INT >= 26) {
                    jSONObject.put("stage_cause", renderProcessGoneDetail == null ? null : Boolean.valueOf(renderProcessGoneDetail.didCrash()));
                }
                jSONObject.put("webViewVersion", WebViewUtil.getWebViewVersion(webView.getContext().getApplicationContext()));
                jSONObject.put("isDemotionMode", AppGlobal.getInstance().isDemotionDevice());
                LeleAliyunLogManager.getInstance().classShortestQuotaLog("webview_gl_state", jSONObject);
            } catch (Exception e) {
            }
        }
        // Runs for any crashed WebView, not only the owned one.
        webViewClient.courseWareWebView.onMonitorRenderProcessGone();
        return true;
    }
}

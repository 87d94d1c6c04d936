/*
 * Web view client for the customer-service page that adds crash recovery and network monitoring on
 * top of BridgeWebViewClient. When the render process dies, the call first passes through
 * WebViewRenderCrashAspect's around advice, and the body may then rebuild the view in place. It
 * swaps the owning CustomerServiceImpl's shared webView field and calls its initWebView. SSL
 * errors and plain-http requests go to the hijack tracker and the server log, and also to a
 * warning dialog when logging is on.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.help.customer;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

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

class CustomerServiceImpl$3 extends BridgeWebViewClient {
    /**
     * Describes the onRenderProcessGone execution join point; it is set once in the static
     * initializer and shared by every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final CustomerServiceImpl customerService;

    static {
        ajc$preClinit();
    }

    // 渲染进程被系统回收后，重建 WebView 并重新加载原页面
    static final boolean onRenderProcessGone_aroundBody0(CustomerServiceImpl$3 $this, WebView view, WebViewClient.RenderProcessGoneDetail detail, JoinPoint thisJoinPoint) {
        Log.e("客服服务", "System killed the CustomerServiceWebView rendering process to reclaim memory. Recreating...");
        $this.customerService.aliYunLog("客服服务", " onRenderProcessGone 加载进程异常");
        // The URL, parent and layout params are read from the dead view so the new view can take
        // its place and reopen the same page.
        String loadUrl = view.getUrl();
        ViewGroup parent = (ViewGroup) view.getParent();
        // The cast and removeView assume the view is still attached; a null parent would throw
        // here.
        parent.removeView(view);
        view.destroy();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Replacing the shared field makes later load and handlePopStatue calls on the service act
        // on the new view.
        $this.customerService.webView = new CustomerServiceWebView(parent.getContext());
        parent.addView($this.customerService.webView, lp);
        // Installs a fresh chrome client and a new instance of this client on the new view, so a
        // later crash is recovered the same way.
        $this.customerService.initWebView();
        $this.customerService.webView.clearCache(true);
        $this.customerService.webView.loadUrl(loadUrl);
        $this.customerService.webView.loadUrl("javascript:window.location.reload( true )");
        // Returning true tells the WebView the loss was handled, so the app process is not killed.
        return true;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CustomerServiceImpl.java", CustomerServiceImpl$3.class);
        // Describes a method-execution join point for the public boolean onRenderProcessGone
        // taking view and detail.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRenderProcessGone", "com.tormetra.lele.lele_sdk.layer.system.navigation.help.customer.CustomerServiceImpl$3", "com.tencent.smtt.sdk.WebView:com.tencent.smtt.sdk.WebViewClient$RenderProcessGoneDetail", "view:detail", "", "boolean"), 248);
    }

    CustomerServiceImpl$3(final CustomerServiceImpl customerService, BridgeWebView webView) {
        super(webView);
        this.customerService = customerService;
    }

    @Override // com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebViewClient
    public boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
        // The join point records this object and both arguments; the closure below packs the same
        // values for proceed.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view, detail);
        WebViewRenderCrashAspect aspect = WebViewRenderCrashAspect.aspectOf();
        // The value the WebView receives is the advice's result; the rebuild body runs only if the
        // advice proceeds.
        return aspect.aroundOnRenderProcessGoneX5(new CustomerServiceImpl$3$AjcClosure1(new Object[]{this, view, detail, joinPoint}).linkClosureAndJoinPoint(69648), view, detail);
    }

    @Override // com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebViewClient
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        // Builds the report from the primary error code and its description, then the certificate
        // and the error, each on its own line.
        String hasError = "PrimaryError: " + error.getPrimaryError() + "," + SslVerifierUtil.getSslErrorDescription(error.getPrimaryError()) + '\n' + error.getCertificate() + '\n' + error;
        NetHijackingFullLinkTrackManager.trackWebHijackByCert(error.getUrl(), "客服服务" + '\n' + hasError);
        // The URL is prepended only for the dialog and the server log; the hijack tracker already
        // gets it as a separate argument.
        hasError = error.getUrl() + "\n" + hasError;
        if (LogUtil.isOpenLog()) {
            // The cast requires the view's context to be an Activity.
            SafeWarnDialog.show((Activity) view.getContext(), "webView证书域名校验:", hasError);
        }
        this.customerService.aliYunLog("客服服务", "[onReceivedSslError] sslError == " + hasError);
    }

    @Override // com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Only the exact scheme "http" is reported; https requests and requests with a null URL
        // skip the logging.
        if (request.getUrl() != null && "http".equals(request.getUrl().getScheme())) {
            this.customerService.aliYunLog("客服服务", "[shouldInterceptRequest] request == " + request.getMethod() + ", " + request.getUrl());
            NetHijackingFullLinkTrackManager.trackWebHijackByHttp(request.getUrl().toString(), "拦截webView中http请求:客服服务");
            if (LogUtil.isOpenLog()) {
                SafeWarnDialog.show((Activity) view.getContext(), "webView-http请求拦截:", request.getUrl().toString());
            }
        }
        // Always defers to the superclass, so this override only observes requests and never
        // changes the response.
        return super.shouldInterceptRequest(view, request);
    }
}

package com.garrora.xol.base.business.bridgewebview;

import com.garrora.xes.app.resource.widget.webview.jsbridge.Message;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.webview.SafeWebViewClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * webViewClient
 * 与 X5WebView 的WebViewClient {@link com.garrora.xol.base.business.bridgewebview.x5.X5BridgeWebViewClient} 几乎一样
 */
public class BridgeWebViewClient extends SafeWebViewClient {
    private String courseUrl = "file:///android_asset/course_new/index.html";
    /**
     * The bridge view given at construction; its queue, return handlers and startup messages are
     * driven from here, separate from the WebView argument each callback receives.
     */
    private BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Both overloads share overrideUrlLoading, so the String form and the WebResourceRequest
        // form route bridge URLs the same way; anything not consumed falls through to
        // SafeWebViewClient.
        if (overrideUrlLoading(url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (overrideUrlLoading(request.getUrl().toString())) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Returns true when the URL is a bridge signal and has been handled. Decoding first lets
     * percent-encoded payloads reach handlerReturnData readable; if decoding throws, for example
     * on a "%" not followed by two hex digits, the raw URL is tested instead.
     */
    private boolean overrideUrlLoading(String url) {
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (url.startsWith("yy://return/")) {//返回值
            webView.handlerReturnData(url);
            return true;
        } else if (url.startsWith("yy://")) {
            webView.flushMessageQueue();
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favIcon) {
        super.onPageStarted(webView, url, favIcon);
        aLiYunLog("onPageStarted", "start load url " + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs on every finished load, so each page the view navigates to gets the bridge script
        // injected again.
        doPageFinish();
        // Progress is reported as 0 when no view is passed, so the log line is still written.
        aLiYunLog("onPageFinished", "finish load url " + url + " progress " + (view == null ? 0 : view.getProgress()));
    }

    @Override
    public void onLoadResource(com.tencent.smtt.sdk.WebView webView, String s) {
        super.onLoadResource(webView, s);
    }

    @Override
    public void onPageCommitVisible(WebView webView, String s) {
        super.onPageCommitVisible(webView, s);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        aLiYunLog("onReceivedError", "start load url " + (webView == null ? "" : webView.toString())
                + " request " + (webResourceRequest == null ? "" : webResourceRequest.getUrl()) + " error " + ((webResourceError == null) ? "" : webResourceError.getDescription()));
    }

    /**
     * Injects the bundled bridge script, then delivers messages that were queued before the page
     * was ready. The list is set to null after one pass, so later page finishes skip the loop
     * until a new list is set.
     */
    public void doPageFinish() {
        BridgeUtil.webViewLoadLocalJs(webView, "WebViewJavascriptBridge.js");
        if (webView.getStartupMessage() != null) {
            for (Message m : webView.getStartupMessage()) {
                webView.dispatchMessage(m);
            }
            webView.setStartupMessage(null);
            // The timing report runs only when a startup list existed, even an empty one.
            showLog(webView, "finish");
        }
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Only this older error overload sends the timing report; the WebResourceRequest overload
        // above only logs.
        showLog(view, "Error");
        aLiYunLog("onReceivedError", "errorCode:" + errorCode + " ,description:" + description + " failingUrl " + failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        showLog(webView, "SslError");
        aLiYunLog("onReceivedSslError", sslError != null ? sslError.toString() : null);

    }


    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        aLiYunLog("onReceivedHttpError", "view " + view + " request " + (request == null ? "" : request.getUrl()) + "errorResponse " + (errorResponse != null ? errorResponse.getEncoding() : ""));
    }

    /**
     * Defines a JavaScript function showAlert through a javascript: URL, then calls it with a
     * second loadUrl, so the definition must be loaded first. The function reads
     * performance.timing and passes the payload followed by computed millisecond figures to
     * aliyun.callAndroidMethod. The payload sits inside a single-quoted JavaScript literal, so
     * callers pass plain words such as "Error" or "finish".
     */
    private void showLog(WebView webView, String payload) {
        String javascript = "javascript:";
        String function = "function showAlert() {";
        String pageloadtime = "var timing = performance.timing;";
        String timing = "var whiteTime =  timing.loadEventStart;";
        // Example: navigationStart 1000 and loadEventStart 1800 give pageloadtime 800.
        String pageLoadtime = "var pageloadtime = timing.loadEventStart - timing.navigationStart;";
        String dns = "var dns = timing.domainLookupEnd - timing.domainLookupStart;";
        String tcp = "var tcp = timing.connectEnd - timing.connectStart;";
        String ttfb = "var ttfb = timing.responseStart - timing.navigationStart;";
        String tcpFinish = "var tcpFinish = timing.connectEnd - timing.navigationStart;";
        String domLodingStart = "var domLodingStart = timing.domLoading - timing.navigationStart;";
        String processing = "var processing= timing.domComplete - timing.domLoading;";
        // With the figures filled in, the script sends a string such as "Error pageloadtime = 800
        // dns = 20 tcp = 35 ...".
        String toast = "var toast =  \" pageloadtime = \" + pageloadtime + \" dns = \" + dns + \" tcp = \" + tcp + \" ttfb = \" + ttfb + \" tcpFinish = \" + tcpFinish"
                + "+\" domLodingStart = \" + domLodingStart"
                + "+\"processing = \" + processing;";
        String makeToast = "aliyun.callAndroidMethod('";
        String end = "'+toast);}";
        webView.loadUrl(new StringBuilder().append(javascript)
                .append(function)
                .append(pageloadtime)
                .append(timing)
                .append(pageLoadtime)
                .append(dns)
                .append(tcp)
                .append(ttfb)
                .append(tcpFinish)
                .append(domLodingStart)
                .append(processing)
                .append(toast)
                .append(makeToast)
                .append(payload)
                .append(end).toString());

        webView.loadUrl("javascript:showAlert()");
    }

    @Override
    public boolean onRenderProcessGone(com.tencent.smtt.sdk.WebView view, WebViewClient.RenderProcessGoneDetail detail) {
        //当所加载的网页消耗过量内存时，很有可能导致这个onRenderProcessGone的调用，这时调用webView.destroy()销毁资源
        Log.e("WEBVIEW_CRASH", "System killed the BridgeWebViewClient rendering process to reclaim memory. Recreating..." + view.getClass().getSimpleName());
        // The loss is reported before the flag check, so it is logged whether or not recovery
        // follows.
        NetReportCloudControlManager.getInstance().webViewALiYunLog("onRenderProcessGone", "url=" + view.getUrl() + "\n" + "name=" + view.getClass().getSimpleName());
        // Returning false leaves the engine's default handling in place; returning true below
        // tells it the app handled the lost renderer.
        if (AppGlobal.getInstance().isWebViewCrash()) {
            return false;
        }
        // The URL is read before destroy so the replacement can load the same page.
        String url = view.getUrl();
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        // The view must be attached to a ViewGroup here; the cast and removeView rely on it.
        viewGroup.removeView(view);
        view.destroy();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        BridgeWebView build = new BridgeWebView(viewGroup.getContext());
        // The new view takes the old view's layout params and loads the old URL again.
        viewGroup.addView(build, params);
        build.loadUrl(url);
        build.reload();
        //通知 WebView 已被重建
        LiveDataBus.get().with("recover_crashed_webview").postValue(true);
        return true;
    }


    /**
     *
     * 整个webViewClient日志封装
     */
    private void aLiYunLog(String subModule, String content) {
        // The debug message is built inside a lambda rather than concatenated up front.
        LogUtil.d("BridgeWebViewClient", () -> "subModule "+subModule +" content: "+ content);
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "BridgeWebViewClient";
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }

}

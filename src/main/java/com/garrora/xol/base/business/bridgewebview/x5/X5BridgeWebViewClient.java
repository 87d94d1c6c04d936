package com.garrora.xol.base.business.bridgewebview.x5;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.bridgewebview.BridgeUtil;
import com.garrora.xol.base.business.bridgewebview.BridgeWebView;
import com.garrora.xes.app.resource.widget.webview.jsbridge.Message;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.webview.SafeWebViewClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class X5BridgeWebViewClient extends SafeWebViewClient {

    /**
     * The bridge view given at construction; bridge URLs and startup messages act on it rather
     * than on the callback's WebView argument.
     */
    private X5BridgeWebView webView;

    public X5BridgeWebViewClient(X5BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The decoded copy is kept separate so the default handling below still receives the
        // original encoded URL.
        String decodedUrl = url;
        try {
            decodedUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (decodedUrl.startsWith("yy://return/")) {//返回值
            webView.handlerReturnData(decodedUrl);
            return true;
        } else if (decodedUrl.startsWith("yy://")) {
            webView.flushMessageQueue();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favIcon) {
        super.onPageStarted(webView, url, favIcon);
        // Unlike BridgeWebViewClient, the URL is not included in this log entry.
        aLiYunLog("onPageStarted", "start load");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Bridge setup runs before logging on every finished load.
        doPageFinish();
        aLiYunLog("onPageFinished", "finish load");
    }

    /**
     * Injects the bridge script with the X5 loader, then dispatches startup messages once and sets
     * the list to null; unlike BridgeWebViewClient, no timing report is sent here.
     */
    public void doPageFinish() {
        BridgeUtil.webViewLoadLocalJsX5(webView, "WebViewJavascriptBridge.js");
        if (webView.getStartupMessage() != null) {
            for (Message m : webView.getStartupMessage()) {
                webView.dispatchMessage(m);
            }
            webView.setStartupMessage(null);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Runs the timing script before logging, so page timing and the error land in separate
        // reports.
        showLog(view, "Error");
        aLiYunLog("onReceivedError", "errorCode:" + errorCode + ",description:" + description);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        showLog(webView, "SslError");
        aLiYunLog("onReceivedSslError", sslError != null ? sslError.toString() : null);

    }

    @Override
    public boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail renderProcessGoneDetail) {
        //当所加载的网页消耗过量内存时，很有可能导致这个onRenderProcessGone的调用，这时调用webView.destroy()销毁资源
        Log.e("WEBVIEW_CRASH", "System killed the X5BridgeWebViewClient rendering process to reclaim memory. Recreating...");
        // Logged before the flag check so every lost renderer is reported.
        NetReportCloudControlManager.getInstance().webViewALiYunLog("onRenderProcessGone", "url=" + view.getUrl() + "\n" + "name=" + view.getClass().getSimpleName());
        // Returning false hands the event back to default handling; true below marks it handled.
        if (AppGlobal.getInstance().isWebViewCrash()) {
            return false;
        }
        // The URL is saved before destroy so the replacement can reload it.
        String url=view.getUrl();
        // Requires the view to be attached to a ViewGroup parent.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        viewGroup.removeView(view);
        view.destroy();
        ViewGroup.LayoutParams  params=view.getLayoutParams();
        // The replacement is a BridgeWebView created from the parent's context and added with the
        // old layout params; no bus event is posted afterwards.
        BridgeWebView build=new BridgeWebView(viewGroup.getContext());
        viewGroup.addView(build,params);
        build.loadUrl(url);
        build.reload();
        return true;
    }

    /**
     * Defines showAlert through one javascript: URL and calls it with a second, so the order of
     * the two loadUrl calls matters. The payload ends up inside a single-quoted JavaScript
     * literal, then the computed timing figures are appended.
     */
    private void showLog(WebView webView, String payload) {
        String javascript = "javascript:";
        String function = "function showAlert() {";
        String pageloadtime = "var timing = performance.timing;";
        String timing = "var whiteTime =  timing.loadEventStart;";
        String pageLoadtime = "var pageloadtime = timing.loadEventStart - timing.navigationStart;";
        // Example: domainLookupStart 1010 and domainLookupEnd 1030 give dns 20.
        String dns = "var dns = timing.domainLookupEnd - timing.domainLookupStart;";
        String tcp = "var tcp = timing.connectEnd - timing.connectStart;";
        String ttfb = "var ttfb = timing.responseStart - timing.navigationStart;";
        String tcpFinish = "var tcpFinish = timing.connectEnd - timing.navigationStart;";
        String domLodingStart = "var domLodingStart = timing.domLoading - timing.navigationStart;";

        String processing = "var processing= timing.domComplete - timing.domLoading;";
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

    /**
     * 整个webViewClient日志封装
     */
    private void aLiYunLog(String subModule, String content) {
        // Only the backend receives the entry; no local debug line is written here.
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "X5BridgeWebViewClient";
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }

}

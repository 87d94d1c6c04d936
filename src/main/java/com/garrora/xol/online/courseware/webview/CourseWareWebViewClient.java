/*
 * Each overridden callback runs the WebViewClient default first, then passes a sub-module name and
 * a text to log, which writes the pair to the debug log and to an AliyunLogModel under main module
 * CourseWareWebView. Page starts and finishes log the URL; errors log a code and description or an
 * HTTP status, then the request URL.
 */
package com.garrora.xol.online.courseware.webview;

import android.graphics.Bitmap;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.utility.LogUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The courseware web view's client: records the page's load start and end and the load errors
 * (main page, sub-resources and HTTP errors) in the courseware log. Callers extend it for the
 * render-process handling.
 */
public class CourseWareWebViewClient extends WebViewClient {
    private static final String TAG = "CourseWareWebViewClient";

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        log("onPageStarted", url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        log("onPageFinished", url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // A null error or request leaves its part empty, so a line can read just " url=";
        // otherwise it is the code, a space, the description, then " url=" and the request URL.
        log("onReceivedError", (error == null ? "" : error.getErrorCode() + " " + error.getDescription())
                + " url=" + (request == null ? "" : request.getUrl()));
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        super.onReceivedHttpError(view, request, response);
        // E.g. a 404 response logs "404 url=" followed by the request URL.
        log("onReceivedHttpError", (response == null ? "" : String.valueOf(response.getStatusCode()))
                + " url=" + (request == null ? "" : request.getUrl()));
    }

    private static void log(String subModule, String content) {
        // The message is built inside a lambda, so its concatenation runs only if LogUtil calls
        // it.
        LogUtil.d(TAG, () -> subModule + " " + content);
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "CourseWareWebView";
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }
}

/*
 * Loads a payment page in an embedded WebView, taking the title and address from the "title" and
 * "payUrl" intent extras. Before loading anything, initEventAndData sets the result to RESULT_OK
 * with the launch intent. It then configures the WebView settings and installs CMBWebViewClent.
 * That client decides each navigation: addresses flagged by WebViewInterceptUtil are blocked with
 * a toast, addresses starting with "alipay" go to another app through an ACTION_VIEW intent, and
 * all others load in place. SSL errors cancel the load.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.base.BaseActivity;
import com.garrora.xes.app.resource.utils.WebViewInterceptUtil;
import com.elbevio.jazhanghui.activity.R;

public class SpecialPayWebViewActivity extends BaseActivity {


    /**
     * WebView from the layout, bound in initEventAndData and given the payment URL there.
     */
    WebView webview;


    @Override
    protected int getLayout() {
        return R.layout.layout_activity_cmbwebview;
    }

    @Override
    protected void initEventAndData() {
        webview = (WebView) findViewById(R.id.webview);
        // The result is set before the page loads, so a caller waiting for a result receives
        // RESULT_OK with its own extras however this screen is left.
        setResult(Activity.RESULT_OK, getIntent());
        String title = getIntent().getStringExtra("title");
        // A missing "payUrl" extra yields null, which is passed to loadUrl as is.
        String url = getIntent().getStringExtra("payUrl");
        setTitle(title);
        WebSettings webViewSettings = webview.getSettings();


        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setDomStorageEnabled(true);
        // Together with setLoadWithOverviewMode, this fits the page to the screen width.
        webViewSettings.setUseWideViewPort(true);// 适应分辨率
        webViewSettings.setLoadWithOverviewMode(true);


        // Zoom is off. Built-in zoom is enabled, but its on-screen buttons are hidden.
        webViewSettings.setSupportZoom(false);
        webViewSettings.setBuiltInZoomControls(true);
        webViewSettings.setDisplayZoomControls(false);

        webViewSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webViewSettings.setAllowFileAccess(true);
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webViewSettings.setLoadsImagesAutomatically(true);
        webViewSettings.setDefaultTextEncodingName("utf-8");

        webViewSettings.setDomStorageEnabled(true);
        //设置是否可以存储数据库
        webViewSettings.setDatabaseEnabled(true);

        // The WebView keeps no form entries or passwords typed into the payment page.
        webViewSettings.setSaveFormData(false);
        webViewSettings.setSavePassword(false);
        webview.setWebViewClient(new CMBWebViewClent());
        webview.loadUrl(url);

    }


    /**
     * Handles navigation and error callbacks for the payment page. Only shouldOverrideUrlLoading
     * and onReceivedSslError change the default behaviour.
     */
    public class CMBWebViewClent extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This check runs first, so an intercepted address is blocked even if it starts with
            // "alipay". Returning true keeps the WebView from loading it.
            if (WebViewInterceptUtil.isInterceptURL(SpecialPayWebViewActivity.this, url)) {
                ToastUtil.show(SpecialPayWebViewActivity.this, "当前不支持http链接");
                return true;
            }

            // A null url skips this branch and falls to the default handling.
            if (url != null && url.startsWith("alipay")) {
                try {
                    // Example: a URL beginning with "alipay" leaves the WebView for whichever app
                    // handles that scheme. If none does, startActivity throws, the error is only
                    // logged, and the page stays where it was.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri
                            .parse(url));
                    startActivity(intent);
                } catch (Exception e) {

                    Log.e("eeee", "未安装支付宝");
                }
                // Returns true in both outcomes, so the WebView never tries to load the scheme
                // itself.
                return true;
            }
            // Ordinary addresses fall through to the default handling and load inside the WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Cancelling stops any resource whose certificate check fails; this client shows
            // nothing to the user.
            handler.cancel();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override brackets its super call with onTrace marks under this class's
        // name: true before the call, false after it.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.SpecialPayWebViewActivity", "onCreate",
                true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.SpecialPayWebViewActivity", "onCreate",
                false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.SpecialPayWebViewActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.SpecialPayWebViewActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.SpecialPayWebViewActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.SpecialPayWebViewActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.SpecialPayWebViewActivity", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.SpecialPayWebViewActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.SpecialPayWebViewActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * No listeners are set; the screen is driven entirely through the WebView and its client.
     */
    @Override
    protected void setListener() {

    }
}

/*
 * Shows a full-screen dialog with a local HTML tips page in a Tencent WebView, picking the phone
 * or pad layout and page from the global device type. onCreate makes the window transparent and
 * full-size, and initView inflates the layout, tunes the WebView settings and loads the page. A
 * tap on the root view dismisses the dialog, while taps on the content view are absorbed. If the
 * render process dies, the client replaces the dead WebView in its parent with a fresh one and
 * reloads its last URL, unless the global crash flag says otherwise.
 */
package com.garrora.xol.newclass.newclassroom.navigation.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.webview.SafeWebViewClient;
import com.garrora.xol.newclass.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class NetWorkBadSolutionDialog extends Dialog {
    private WebView mWebView;
    private String padUrl = "file:///android_asset/course_ready_dialog_tips/pad.html";
    private String phoneUrl = "file:///android_asset/course_ready_dialog_tips/phone.html";

    public NetWorkBadSolutionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the default dialog frame so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x0));
        initView();
        setCanceledOnTouchOutside(true);
        // Applied after the content is set so the root view fills the screen, letting taps around
        // the content reach the dismiss listener.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initView() {
        // The same device-type check decides the asset page below, so the layout and the HTML
        // always match.
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            setContentView(R.layout.online_xolsc_business_network_bad_soulution_dialog_phone);
        } else {
            setContentView(R.layout.online_xolsc_business_network_bad_soulution_dialog_pad);
        }
        mWebView = findViewById(R.id.webView);
        // Keeps the page at least one screen tall even when the HTML content is short.
        mWebView.setMinimumHeight(DensityUtil.getScreenHeight(getContext()));
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String ua = mWebView.getSettings().getUserAgentString();
        // Keeps the default agent string and appends "; android" to it.
        mWebView.getSettings().setUserAgentString(ua + "; android");
        mWebView.getSettings().setDomStorageEnabled(true);// 本地存储
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.setWebViewClient(new SafeWebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail renderProcessGoneDetail) {
                Log.e("WEBVIEW_CRASH", "System killed the NetWorkBadSolutionDialog rendering process to reclaim memory. Recreating...");
                NetReportCloudControlManager.getInstance().webViewALiYunLog("onRenderProcessGone", "url=" + view.getUrl() + "\n" + "name=" + view.getClass().getSimpleName());
                if (AppGlobal.getInstance().isWebViewCrash()) {
                    return false;
                }
                // 用新的 WebView 替换崩溃的 WebView 并重新加载
                String originalUrl = view.getUrl();
                // The parent is captured before removal so the replacement can go back into the
                // same container.
                ViewGroup webViewParent = (ViewGroup) view.getParent();
                webViewParent.removeView(view);
                view.destroy();
                // The old layout params are reused so the new WebView takes the same size and
                // place.
                ViewGroup.LayoutParams originalParams = view.getLayoutParams();

                // The new instance gets none of the settings or the client set above, and it
                // becomes the dialog's current WebView.
                mWebView = new WebView(webViewParent.getContext());
                webViewParent.addView(mWebView, originalParams);
                mWebView.loadUrl(originalUrl);
                mWebView.reload();
                return true;
            }
        });
        mWebView.loadUrl((AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) ? phoneUrl : padUrl);

        findViewById(R.id.popRootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported to the tracking agent first, and while trackSwitch is on
                // the dialog stays open.
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                dismiss();
            }
        });
        // A null listener still makes the content view clickable, so taps inside it are consumed
        // and never reach the root's dismiss handler.
        findViewById(R.id.contentView).setOnClickListener(null);
    }
}

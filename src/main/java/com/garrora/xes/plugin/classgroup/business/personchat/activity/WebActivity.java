/*
 * Shows one web page in a WebView that is built in code and placed in a LinearLayout from the
 * layout. The URL, the title text and whether the title bar is shown all come from the launching
 * Intent. onCreate reads the Intent extras before building the view, so initView already has the
 * title and URL, and then asks for storage permissions, starting a screenshot watcher only if they
 * are granted. Link taps go through MyWebClient, which blocks URLs the intercept utility flags,
 * reloads URLs containing XES_ZHILV_URL_DOMAIN in the same view and leaves the rest to default
 * handling. Pause, resume and destroy are forwarded to the WebView and the watcher.
 */
package com.garrora.xes.plugin.classgroup.business.personchat.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.resource.utils.WebViewInterceptUtil;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseActionBarActivity;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class WebActivity extends BaseActionBarActivity {
    /**
     * Intent extra keys read by getIntentData; callers put the page URL, the title text and the
     * hide-title flag under these names before starting the activity.
     */
    public static final String WEBURL = "webUrl";
    public static final String TITLENAME = "titleName";
    public static final String IS_HIDE_TITLE_BAR = "is_hide_title_bar";

    private String mWebUrl;
    private String titleName;
    private WebView mWebView;
    /**
     * Container that holds the WebView; onDestroy detaches the WebView from it before destroying
     * it.
     */
    private LinearLayout ll;

    /**
     * Stays null unless the storage permission request is granted, which is why onDestroy checks
     * it before stopping it.
     */
    private ScreenShotObserverHelper screenShotHelper;
    /**
     * Marker substring: shouldOverrideUrlLoading loads any navigation URL containing it in this
     * same WebView.
     */
    public static final String XES_ZHILV_URL_DOMAIN = "XESLINE";
    private boolean isHideTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.WebActivity", "onCreate",
                true);
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views, and getIntentData must run
        // before initView, which uses titleName and mWebUrl.
        setContentView(R.layout.classgroup_cls_web_layout);
        hideActionBar();
        getIntentData();
        initView();
        initScreenShotObserver();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.WebActivity", "onCreate",
                false);
    }

    /**
     * Missing string extras come back null; a missing hide flag defaults to false, so the title
     * bar shows unless the caller asks otherwise.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        titleName = intent.getStringExtra(TITLENAME);
        mWebUrl = intent.getStringExtra(WEBURL);
        isHideTitleBar = intent.getBooleanExtra(IS_HIDE_TITLE_BAR, false);
    }

    private void initView() {
        ImCommonTitleView imCommonTitleView = findViewById(R.id.im_commontileview);
        imCommonTitleView.setMiddleTitle(titleName);
        imCommonTitleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the click is only recorded and the activity
                // is not finished.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                finish();
            }
        });

        if (isHideTitleBar) {
            // GONE removes the title bar from layout as well as from view.
            imCommonTitleView.setVisibility(View.GONE);
        }

        ll = findViewById(R.id.ll);
        // The WebView is created with this activity as context and added with MATCH_PARENT in both
        // directions, so it fills ll.
        mWebView = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ll.addView(mWebView, params);

        WebSettings mWebSettings = mWebView.getSettings();

        mWebSettings.setBuiltInZoomControls(false);//设置webview是否具有缩放

        mWebSettings.setJavaScriptEnabled(true);
        // With a wide viewport the page's viewport meta tag sets the layout width; JavaScript, DOM
        // storage and the database API are enabled for pages that use them.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);

        //禁止页面缩放
        mWebSettings.setSupportZoom(false);
        // Mixed-content mode only exists from API 21; NEVER_ALLOW stops an HTTPS page from loading
        // HTTP subresources, and older versions keep the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setWebViewClient(new MyWebClient());

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                if (super.getDefaultVideoPoster() == null) {
                    return BitmapFactory.decodeResource(getResources(), R.drawable.classgroup_im_video_icon_stop_big);
                } else {
                    return super.getDefaultVideoPoster();
                }
            }
        });

        // 加载一个网页
        if (TextUtils.isEmpty(mWebUrl)) {
            Toast.makeText(this, "url为空", Toast.LENGTH_SHORT).show();
        } else {
            mWebView.loadUrl(mWebUrl);
        }
    }

    private void initScreenShotObserver() {
        // Storage permissions are requested on every create. On grant, a watcher starts whose
        // callback ignores the reported path; on denial nothing happens and screenShotHelper stays
        // null.
        XesPermission
                .requestPermission(this, getPermissions(), new XesPermissionListGrantedCallback() {
                    @Override
                    public void call() {
                        screenShotHelper = new ScreenShotObserverHelper(WebActivity.this);
                        screenShotHelper.setCallback(new ScreenShotObserverHelper.ScreenShotCallback() {
                            @Override
                            public void screenShot(String path) {
                            }
                        });
                        screenShotHelper.startWatching();
                    }
                }, new XesPermissionListDeniedCallback() {
                    @Override
                    public void call(List<PermissionBean> deniedList, boolean hasButNeverAsk) {
                    }
                }, true, true, 0);
    }

    /**
     * One entry covers both external-storage permissions and carries a display name, a request
     * text made by filling the apply-for template with that name, and an explanation string.
     */
    public List<PermissionBean> getPermissions() {
        List<PermissionBean> permissionBeans = new ArrayList<>();
        permissionBeans.add(new PermissionBean(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, getString(com.garrora.xes.plugin.classgroup.R.string.nim_permission_write_external_storage)
                , String.format(getString(com.garrora.xes.plugin.classgroup.R.string.nim_permission_to_apply_for), getString(com.garrora.xes.plugin.classgroup.R.string.nim_permission_write_external_storage))
                , getString(R.string.nim_permission_write_external_storage_intro)));
        return permissionBeans;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's own processing together with the activity; onResume undoes it.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.WebActivity", "onResume",
                true);
        super.onResume();
        mWebView.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.WebActivity", "onResume",
                false);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from ll first, so the destroyed view is no longer in the
        // hierarchy.
        ll.removeView(mWebView);
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        if (screenShotHelper != null) {
            screenShotHelper.stopWatching();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always closes the activity rather than stepping back through the WebView's page
        // history.
        finish();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.WebActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.WebActivity", "onRestart",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.WebActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.WebActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.WebActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Handles navigation: page load errors are ignored, any SSL error cancels the load, and link
     * targets are routed by shouldOverrideUrlLoading.
     */
    private class MyWebClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // Cancelling refuses the page whenever the certificate check fails.
            handler.cancel();// Android默认的处理方式
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // This check runs first, so a flagged URL is blocked with a toast even if it also
            // contains the marker; returning true means the WebView does not load it.
            if(WebViewInterceptUtil.isInterceptURL(WebActivity.this, url)){
                ToastUtil.show(WebActivity.this,"当前不支持http链接");
                return true;
            }else if (!TextUtils.isEmpty(url) && url.contains(XES_ZHILV_URL_DOMAIN)) {
                view.loadUrl(url);
                return true;
            } else {
                // Any other URL goes to the default handling, which lets the WebView load it
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Every resource request passes through unchanged.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}

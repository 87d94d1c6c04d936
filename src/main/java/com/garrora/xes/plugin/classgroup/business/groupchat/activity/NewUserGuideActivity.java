/*
 * Shows a web page in a WebView, with a title, a progress bar, an error view and fullscreen video.
 * onCreate reads the url and type extras and binds the views, then initView sets the title from
 * the type and picks one of three paths: offline shows the error view with code 101, a blank url
 * shows it with 103, otherwise showWebView runs. showWebView sets up the WebView, a chrome client
 * that drives progress and fullscreen, and a WebViewClient that filters links and turns main-frame
 * errors into code 102 with a retry, then loads the url. Back steps through the page history
 * except for NPS_TYPE, and onDestroy detaches and destroys the WebView.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.activity;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.utils.WebViewInterceptUtil;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseImActivity;
import com.garrora.xes.plugin.classgroup.utils.NetErrorViewManager;
import com.garrora.xes.plugin.classgroup.utils.VideoEnabledWebChromeClient;
import com.garrora.xes.plugin.classgroup.utils.VideoEnabledWebView;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 新手引导
 */
public class NewUserGuideActivity extends BaseImActivity {

    /**
     * Links that start with this prefix are never loaded inside the WebView.
     */
    private static final String contactOnlineService = "native://nativeContactOnlineService";
    /**
     * These are the intent extra keys for the page address and for one of the *_TYPE values below.
     */
    public static final String URL_STRING = "url";
    public static final String URL_TYPE = "type";

    /**
     * These type values choose the title. Only GROUP_INTRO_TYPE and NEW_USER_GUIDE_TYPE get a
     * text, and NPS_TYPE also changes how back works.
     */
    public static final int NEW_USER_GUIDE_TYPE = 0;
    public static final int OUT_LINK_URL_TYPE = 1;
    public static final int GROUP_INTRO_TYPE = 2;
    public static final int NPS_TYPE = 3;
    /**
     * This may be null when the extra is missing. The TextUtils.isEmpty check in initView covers
     * that case.
     */
    private String url;
    private int type = NEW_USER_GUIDE_TYPE;

    private ImCommonTitleView mTitleNewGuideTitle;
    private VideoEnabledWebView mWebView;
    private ProgressBar mWebProgress;
    private LinearLayout mNetError;
    // WebView相关
    private VideoEnabledWebChromeClient myWebChromeClient;
    /**
     * The normal container and the fullscreen container, which the chrome client switches between
     * when video goes fullscreen.
     */
    private FrameLayout mfull_video;
    private LinearLayout mImWeb;//视频播放外层

    /**
     * This root view is inflated once and handed to NetErrorViewManager in every error path.
     */
    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.NewUserGuideActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The layout is inflated without a parent so the root can be kept and passed to the error
        // helper.
        rootView = LayoutInflater.from(mActivity).inflate(R.layout.classgroup_activity_new_user_guide, null);
        setContentView(rootView);
        if (getIntent() != null) {
            url = getIntent().getStringExtra(URL_STRING);
            // A missing type falls back to NEW_USER_GUIDE_TYPE, the guide title.
            type = getIntent().getIntExtra(URL_TYPE, NEW_USER_GUIDE_TYPE);
        } else {
            url = "";
            type = NEW_USER_GUIDE_TYPE;
        }
        findViewByIds();
        initView();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.NewUserGuideActivity",
                "onCreate", false);
    }

    private void findViewByIds() {
        mTitleNewGuideTitle = (ImCommonTitleView) findViewById(R.id.title_new_guide_title);
        mWebProgress = (ProgressBar) findViewById(R.id.webProgress);
        mNetError = (LinearLayout) findViewById(R.id.net_error);
        mWebView = (VideoEnabledWebView) findViewById(R.id.webView);
        mfull_video = (FrameLayout) findViewById(R.id.full_video);
        mImWeb = (LinearLayout) findViewById(R.id.rl_im_web);
    }

    private void initView() {
        // Types OUT_LINK_URL_TYPE, NPS_TYPE and any unknown value, for example 7, all get an empty
        // title.
        switch (type) {
            case NEW_USER_GUIDE_TYPE:
                mTitleNewGuideTitle.setMiddleTitle(getString(R.string.classgroup_im_new_user_guide_name));
                break;
            case NPS_TYPE:
                mTitleNewGuideTitle.setMiddleTitle("");
                break;
            case OUT_LINK_URL_TYPE:
                mTitleNewGuideTitle.setMiddleTitle("");
                break;
            case GROUP_INTRO_TYPE:
                mTitleNewGuideTitle.setMiddleTitle(getString(R.string.classgroup_im_new_user_guide_name_gradle_introduce));
                break;
            default:
                mTitleNewGuideTitle.setMiddleTitle("");
                break;
        }
        mTitleNewGuideTitle.setBackClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                finish();
            }
        });
        // Connectivity is checked before the url, so an offline device always gets code 101, even
        // when the url is blank.
        if (!NetworkUtil.isNetAvailable(mActivity)) {
            mWebProgress.setVisibility(View.GONE);
            NetErrorViewManager.setNetErrorView(mActivity, rootView, mNetError, mWebView, 101, null);
        } else if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            NetErrorViewManager.setNetErrorView(mActivity, rootView, mNetError, mWebView, 103, null);
            mWebProgress.setVisibility(View.GONE);
        } else {
            showWebView();
        }
    }

    /**
     * 网页加载
     */
    private void showWebView() {
        // This method needs the views from findViewByIds and runs only when the device is online
        // and the url is not blank.
        WebSettings settings = mWebView.getSettings();
        // 自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // File access is on, and zoom is turned on twice. The second setSupportZoom call has no
        // further effect.
        settings.setAllowFileAccess(true);
        // 支持缩放(适配到当前屏幕)
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        //支持js调用窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置存取数据
        settings.setDomStorageEnabled(true);
        //支持缩放
        settings.setSupportZoom(true);
        // 关闭缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Mixed content is never allowed, and setMixedContentMode exists only from
        // API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The marker is appended with no separator, so a user agent ending in "Safari/537.36"
        // becomes "Safari/537.36xesapp".
        String userAgentString = settings.getUserAgentString();
        userAgentString = userAgentString + "xesapp";
        settings.setUserAgentString(userAgentString);

        mWebView.requestFocus();
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        myWebChromeClient = new VideoEnabledWebChromeClient(mImWeb, mfull_video, null, mWebView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value, for example 40, shows the bar again if it
                // was hidden and sets it to 40.
                if (newProgress == 100) {
                    mWebProgress.setVisibility(View.GONE);
                } else {
                    if (mWebProgress.getVisibility() == View.GONE) {
                        mWebProgress.setVisibility(View.VISIBLE);
                    }
                    mWebProgress.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Page titles are not copied to the title view, so the title stays the one chosen
                // by type.
                super.onReceivedTitle(view, title);

            }
        };
        myWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Fullscreen sets the fullscreen and keep-screen-on window flags and dims the
                // system bars. Leaving fullscreen clears both flags and shows the bars again.
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    // System UI visibility flags need API 14.
                    if (Build.VERSION.SDK_INT >= 14) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (Build.VERSION.SDK_INT >= 14) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            }
        });
        mWebView.setWebChromeClient(myWebChromeClient);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                try {
                    if (WebViewInterceptUtil.isInterceptURL(NewUserGuideActivity.this,url)){
                        ToastUtil.show(NewUserGuideActivity.this, "当前不支持http链接");
                        return true;
                    }
                    if (NetworkUtil.isNetAvailable(NewUserGuideActivity.this) && !url.startsWith(contactOnlineService)) {
                        mWebView.loadUrl(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors from images, scripts and other subresources are ignored, so only a failed
                // main page replaces the WebView with the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                // 网络或者请求地址错误
                mWebProgress.setVisibility(View.GONE);

                // Inside this listener, url is the activity's field, so a retry reloads the
                // starting page, not the link that failed.
                NetErrorViewManager.setNetErrorView(mActivity, rootView, mNetError, mWebView, 102, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        // Only the set_network button retries. It hides the error view, shows the
                        // WebView and progress bar again, then loads and reloads the page.
                        if (v.getId() == R.id.set_network) {
                            mNetError.setVisibility(View.GONE);
                            mWebView.setVisibility(View.VISIBLE);
                            mWebProgress.setVisibility(View.VISIBLE);
                            mWebView.loadUrl(url);
                            mWebView.reload();
                        }
                    }
                });
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load. No certificate exception is made.
                handler.cancel();
            }
        });
        // The first load happens only after both clients are attached, so its progress and errors
        // are handled.
        mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped, removed from its parent and destroyed before super.onDestroy
        // runs.
        if (mWebView != null) {
            mWebView.stopLoading();
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // For NPS_TYPE, back always closes the page. For other types it first walks back through
        // the WebView history.
        if (mWebView.canGoBack() && type != NPS_TYPE) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void onRestart() {
        // Trace calls wrap the lifecycle callbacks in start/end pairs, with the super call in
        // between.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.NewUserGuideActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.NewUserGuideActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.NewUserGuideActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.NewUserGuideActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.NewUserGuideActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.NewUserGuideActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the opening trace call is made for focus changes.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.groupchat.activity.NewUserGuideActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}

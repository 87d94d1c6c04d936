/*
 * Hosts a web page inside the app: the screen's layout supplies a title bar with a back arrow, a
 * progress bar and a WebView. initView configures the WebView and its clients, addEvent wires the
 * back arrow, and initData reads the URL and title extras and starts loading. URLs carrying one of
 * two markers are handed to WebUtils instead of the WebView. When a data collection listener is
 * registered on QZPhotoService, page shows and those hand-offs are reported to it. Back presses
 * walk the WebView's history before closing, and onDestroy tears the WebView down.
 */
package com.garrora.photo.ui.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.photo.QZDataCollectionListener;
import com.garrora.photo.QZPhotoService;
import com.garrora.photo.R;
import com.garrora.photo.util.LogUtils;
import com.garrora.photo.util.OnClickListener2;
import com.garrora.photo.util.WebUtils;
import com.garrora.photo.util.status.StatusBarCompat;

public class TalWebActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private RelativeLayout rlTitle;
    private ProgressBar progressBar;

    /**
     * Assigned in initView; initData, onBackPressed and onDestroy all use this same instance.
     */
    private WebView webView;

    public static final String URL_PARAM = "url_param";
    public static final String TITLE_PARAM = "title_param";
    /**
     * Filled from the URL_PARAM and TITLE_PARAM extras in initData; a non-empty title fixes the
     * bar text, so the page's own title is not used.
     */
    public String url;
    public String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace calls with true before and false after bracket the super call in each
        // lifecycle method here.
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.TalWebActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        StatusBarCompat.transparent(this);
        StatusBarCompat.setIconMode(this, true);
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.TalWebActivity", "onCreate", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.psdk_web_activity;
    }

    @Override
    protected void initView() {
        rlTitle = findViewById(R.id.rl_web_bar);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.myProgressBar);
        webView = findViewById(R.id.web_view);

        // Settings are applied before initData calls loadUrl, so the first page already loads with
        // JavaScript and DOM storage enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        // Checks the field, then calls the method of the same name to deliver the event, so
        // nothing is reported when no listener is registered.
        if(QZPhotoService.getInstance().dataCollectionListener != null){
            QZPhotoService.getInstance().dataCollectionListener().onPageShow(QZDataCollectionListener.QZModule.WEB);
        }
        webView.setWebViewClient(new WebViewClient(){
            // Every certificate error takes this path, whatever its type, so no page with a
            // certificate error is shown.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                /*拒绝证书无效的页面*/
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtils.d("TtSy","shouldOverrideUrlLoading url:" + url);
                if(url.contains("xiaosouti://main/path")){
                    WebUtils.openWxByBrown(TalWebActivity.this,url);
                    if(QZPhotoService.getInstance().dataCollectionListener != null){
                        QZPhotoService.getInstance().dataCollectionListener().onTick(QZDataCollectionListener.QZModule.WEB, QZDataCollectionListener.QZAction.WEB_GO_TPP, QZDataCollectionListener.QZActionType.CLICK);
                    }
                    return true;
                }else if(url.contains("ppweboutjumpjudge=1")){
                    WebUtils.openWxByBrown(TalWebActivity.this,url);
                    if(QZPhotoService.getInstance().dataCollectionListener != null){
                        QZPhotoService.getInstance().dataCollectionListener().onTick(QZDataCollectionListener.QZModule.WEB, QZDataCollectionListener.QZAction.WEB_GO_TPP, QZDataCollectionListener.QZActionType.CLICK);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });

        webView.getSettings().setDomStorageEnabled(true);


        // setMixedContentMode exists only from API 21. Compatibility mode lets some plain-HTTP
        // subresources load on HTTPS pages.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);


                // At 100 the bar title falls back to the page title only when no title extra was
                // given. For example, with title null and a page titled "Help", the bar shows
                // "Help".
                if (newProgress == 100) {
                    String pageTitle = view.getTitle();
                    if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                        tvTitle.setText(pageTitle);
                    }
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    // Below 100, the bar is shown again if an earlier page had hidden it, so each
                    // new navigation shows progress.
                    if (View.GONE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);//设置进度值

                }
            }

        });

        // Download links are only logged; no download is started from this screen.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogUtils.d("TtSy", "url download :" + url);
            }

        });

    }

    @Override
    protected void addEvent() {
        super.addEvent();
        ivBack.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        if(getIntent() != null){
            url = getIntent().getStringExtra(URL_PARAM);
            title = getIntent().getStringExtra(TITLE_PARAM);
        }
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages visited in the WebView first and closes the screen only at the
        // first page; the back arrow in addEvent takes this same path.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers onDestroy running before initView assigned the WebView. Loading is
        // stopped and state cleared before destroy(), and the whole teardown runs before
        // super.onDestroy().
        if (webView != null) {
            webView.stopLoading();

            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.TalWebActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.TalWebActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.TalWebActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.TalWebActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.TalWebActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.TalWebActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.TalWebActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}

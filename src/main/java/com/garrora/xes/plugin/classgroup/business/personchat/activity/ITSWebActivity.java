/*
 * Shows a web page whose URL, title and description come from the intent, in a WebView built in
 * code, and adds a share button to the action bar unless the isShare extra is set. Link clicks
 * pass through MyWebClient. It blocks URLs the intercept utility rejects, handles links in its own
 * share and praise scheme, and turns image-preview links into a launch of
 * FeedbackImageShowActivity. share runs both from the button and from the page, and both build the
 * same share bean from the current URL, title and description.
 */
package com.garrora.xes.plugin.classgroup.business.personchat.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.KeyboardUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.utils.WebViewInterceptUtil;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.Platform;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.share.bean.XesShareBean;
import com.garrora.xes.app.share.listener.ShareListener;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseActionBarActivity;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ITSWebActivity extends BaseActionBarActivity {
    /**
     * Intent extra keys read by getIntentData.
     */
    public static final String TITLENAME = "titleName";
    public static final String WEBURL = "webUrl";
    public static final String DES = "des";
    public static final String TYPE = "type";
    public static final String PIC_SCHEME = "protocol";
    public static final String PIC_AUTHORITY = "previewImg";
    public static final String ISSHARE = "isShare";
    private static final String JS_PRAISEBTNSTATE = "praiseBtnState";
    private static final String JS_PRAISE = "praise";
    /**
     * Links with this scheme are commands from the page; the authority picks share or praise.
     */
    private static final String JS_SCHEME = "shuangshi-sci";
    private static final String JS_SHARE = "share";

    private LinearLayout ll;
    private WebView mWebView;
    private String titleName;
    private String des;
    private String mWebUrl;
    /**
     * Any non-empty value suppresses the share button; a share triggered from the page still
     * works.
     */
    private String isShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classgroup_me_its_web_layout);
        getIntentData();
        setTitle(titleName);
        setBackText("");
        if(TextUtils.isEmpty(isShare))
        {
            addRight();
        }

        initView();

        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity", "onCreate", false);
    }

    private void addRight()
    {
        // The share icon is an ImageView built here and handed to the base class's right-side
        // action area.
        ImageView imageview = new ImageView(this);
        imageview.setImageResource(R.drawable.classgroup_im_share_icon);
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                share();
            }
        });
        addRightAction(imageview);
    }

    private void share() {
        if(!TextUtils.isEmpty(mWebUrl)) {

            // Strips the Android source marker before sharing, so "…?id=5&source=android" becomes
            // "…?id=5". Every occurrence is removed, and an empty URL means no share board at all.
            String shareurlx = mWebUrl.replace("&source=android", "");

            final XesShareBean bean = new XesShareBean();
            bean.shareURL = shareurlx;
            bean.shareTitle = titleName;
            bean.shareContent = des;
            int[] shareTypes = {1, 2, 3};
            bean.shareTypes = shareTypes;
            // A non-null media is a real share target and gets a link share, with toasts for
            // success, error and cancel. A null media is a custom board entry; only the copy entry
            // is handled, and it copies the URL to the clipboard.
            XesShareTool.showShareBoard(this, (Platform platform, SHARE_MEDIA media) -> {
                    if (media != null) {
                        XesShareTool.shareLink(ITSWebActivity.this, bean, media, new ShareListener() {
                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                ToastUtil.show(ITSWebActivity.this, "分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                ToastUtil.show(ITSWebActivity.this, t.getLocalizedMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                ToastUtil.show(ITSWebActivity.this, "取消分享");
                            }

                            @Override
                            public void onStart(SHARE_MEDIA platform) {

                            }
                        });
                    } else {
                        if (platform.mKeyword.equals("socialize_custom_copy")) {
                            KeyboardUtil.doCopyAction(ITSWebActivity.this, bean.shareURL);
                            ToastUtil.show(ITSWebActivity.this, "已复制");
                        }
                    }

            }, bean);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        titleName = intent.getStringExtra(TITLENAME);
        mWebUrl = intent.getStringExtra(WEBURL);
        des = intent.getStringExtra(DES);
        intent.getIntExtra(TYPE, -1);
        isShare = intent.getStringExtra(ISSHARE);
    }

    private void initView() {
        ll = (LinearLayout) findViewById(R.id.ll);
        // The WebView is created here rather than in the layout and placed into ll to fill it,
        // which is why onDestroy removes it from ll before destroying it.
        mWebView = new WebView(ITSWebActivity.this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ll.addView(mWebView, params);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(false);
        mWebView.setWebViewClient(new MyWebClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        // On API 21 and above, http resources inside an https page are blocked.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // With no URL the page stays blank and only a toast is shown.
        if (TextUtils.isEmpty(mWebUrl)) {
            Toast.makeText(ITSWebActivity.this, "url is null", Toast.LENGTH_SHORT).show();
        } else {
            mWebView.loadUrl(mWebUrl);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pauses the WebView's own work along with the activity; onResume undoes this.
        mWebView.onPause();
    }
    @Override
    public void onResume()
    {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity", "onResume", true);
        super.onResume();
        mWebView.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity", "onResume", false);
    }

    @Override
    protected void onDestroy() {
        ll.removeView(mWebView);
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    private class MyWebClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * Returning true stops the WebView from loading the link itself; returning false lets it
         * load.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs rejected by the intercept utility are consumed with a toast and never loaded.
            if (WebViewInterceptUtil.isInterceptURL(ITSWebActivity.this, url)) {
                ToastUtil.show(ITSWebActivity.this,"当前不支持http链接");
                return true;
            }
            Uri uri = Uri.parse(url);
            if (uri != null) {
                if (JS_SCHEME.equals(uri.getScheme())) {
                    // A share from the page uses the same share flow as the action bar button.
                    if (JS_SHARE.equals(uri.getAuthority())) {
                        //分享具体
                        share();
                    } else if (JS_PRAISE.equals(uri.getAuthority())) {
                        //点赞
                        praise(uri);
                        // Reloads the page that is showing, not the praise link.
                        view.loadUrl(view.getUrl());
                    }
                } else if (PIC_SCHEME.equals(uri.getScheme()) && PIC_AUTHORITY.equals(uri.getAuthority())) {
                    // Image paths arrive joined by '*' in imgArr; an empty or missing value
                    // consumes the link without opening anything.
                    String imgArr = uri.getQueryParameter("imgArr");
                    if (TextUtils.isEmpty(imgArr)) {
                        return true;
                    }
                    // The pattern is escaped because split takes a regex: "a.jpg*b.jpg" yields
                    // ["a.jpg", "b.jpg"].
                    String[] split = imgArr.split("\\*");
                    List<String> paths = Arrays.asList(split);
                    String index = uri.getQueryParameter("index");
                    int position = parsePosition(index, paths.size());
                    Intent intent = new Intent(ITSWebActivity.this, FeedbackImageShowActivity.class);
                    intent.putExtra(FeedbackImageShowActivity.IMAGES, (Serializable)paths);
                    // An empty SHOWDELETE keeps the viewer in view-only mode: no delete button and
                    // no result.
                    intent.putExtra(FeedbackImageShowActivity.SHOWDELETE, "");
                    intent.putExtra(FeedbackImageShowActivity.PAGERPOSITION, position);
                    startActivity(intent);
                }
            }
            // Custom-scheme and preview links fall through to here. Only http and https return
            // false, so every other scheme, including the handled ones, is consumed.
            String scheme = uri != null ? uri.getScheme() : null;
            return !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
        }

    }

    private void praise(Uri uri) {
    }

    /**
     * Turns the index query value into a page position, falling back to 0 for missing, non-numeric
     * or out-of-range input: with 3 images, " 2 " gives 2, "3" gives 0 and "-1" gives 0.
     */
    private static int parsePosition(String index, int size) {
        if (TextUtils.isEmpty(index)) {
            return 0;
        }
        int position;
        try {
            position = Integer.parseInt(index.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
        if (position < 0 || position >= size) {
            return 0;
        }
        return position;
    }
}

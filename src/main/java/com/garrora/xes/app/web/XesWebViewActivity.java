/*
 * Hosts an H5 page in an X5 WebView (XesSecurityWebView) and links it to native toolbar, share,
 * permission and tracking features. Intent extras are read in onViewCreated. initEventAndData then
 * wires the WebView callback and the JS bridge handlers before the first GET or POST load. Pages
 * set native behaviour through bridge calls that write shared fields: the share bean, the close
 * and back confirm modes, and back-only mode. The back key, the toolbar close button and the share
 * board read those fields later. A one-second RxJava poll keeps the close button in step with the
 * history stack, and onDestroy tears down the WebView and every timer.
 */
package com.garrora.xes.app.web;

import android.Manifest;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.KeyboardUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.share.bean.XesShareBean;
import com.garrora.xes.app.share.listener.ShareListener;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.app.web.model.JSPageFromMode;
import com.garrora.xes.app.web.model.NewShareContent;
import com.garrora.xes.app.web.utils.XesWebSettingsUtil;
import com.garrora.xes.xesapm.TalApm;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must supply AddX5WebviewBridge and initX5JSMonitor. They can override
 * registerOthersJsBridgerHandler, registerCommonHandlers, showWebSecondPageCloseButton,
 * showCustomView and hideCustomView to extend behaviour; onItemClick is accepted but does nothing.
 */
public abstract class XesWebViewActivity extends BaseMvpActivity<BasePresenter> implements AdapterView.OnItemClickListener {

    /**
     * Defaults to blue and is replaced in handleIntent only when the THEME_TYPE extra holds a
     * ThemeType.
     */
    protected ThemeType mThemeType = ThemeType.blue;
    /**
     * Public and reassigned by onRenderProcessCatch, so code must read the field each time rather
     * than keep the view; set to null in onDestroy.
     */
    public XesSecurityWebView mWebView;
    protected LinearLayout llWebViewContainer;
    protected String title;
    protected String url;
    /**
     * A non-empty value switches the first load from GET to POST; loadH5Data builds the body.
     */
    protected String postParams;
    protected boolean hasToolBar;
    /**
     * Starts from the share_bean extra and is later replaced or cleared by setShareContent calls
     * from the page; whether it is present drives the share menu item.
     */
    public XesShareBean mShareBean = null;
    /**
     * When true, titles reported by the page replace the title passed in the intent.
     */
    protected boolean isReadH5Title;
    /**
     * Copy of the intent URL taken before any navigation; used as the default URL of share beans
     * set by the page.
     */
    protected String originalUrl = null;
    /**
     * Null until onCreateOptionsMenu runs.
     */
    protected Menu mMenuToolbar;
    protected String mPageTitle;
    private ProgressBar mProgressBar;

    /**
     * Set from the shareParam flag of setShareContent; when true, every share rewrites shareURL
     * with a channel_id query parameter.
     */
    protected boolean isSetChannelId;
    /**
     * The share bean whose URL is cached in mChannelBaseUrl, compared by identity in showShare so
     * a new bean resets the cache.
     */
    private XesShareBean mChannelBaseBean;
    /**
     * shareURL as it was before any channel_id was appended, so repeated shares replace the
     * parameter instead of stacking it.
     */
    private String mChannelBaseUrl;

    public ThemeType getThemeType() {
        return mThemeType;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public enum ThemeType {
        white, blue
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        handleIntent();
    }

    /**
     * Copies the intent extras into fields, then applies the title, toolbar and full-screen mode.
     * The toolbar flag may arrive as a boolean or as a string. getBooleanExtra falls back to true
     * when the extra is a string, so the string check below is what turns "0" or "false" into no
     * toolbar. Without a toolbar the activity goes full screen.
     */
    private void handleIntent() {
        if (getIntent() == null) {
            finish();
        }
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        postParams = getIntent().getStringExtra("postParam");
        mShareBean = (XesShareBean) getIntent().getSerializableExtra("share_bean");
        isReadH5Title = getIntent().getBooleanExtra("isReadH5Title", false);
        hasToolBar = getIntent().getBooleanExtra("hasToolBar", true);

        String hasToolBarStr = getIntent().getStringExtra("hasToolBar");
        if (!TextUtils.isEmpty(hasToolBarStr) &&
                (TextUtils.equals(hasToolBarStr, "0") || TextUtils.equals(hasToolBarStr, "false"))) {
            this.hasToolBar = false;
        }
        String pageFrom = getIntent().getStringExtra("APP_PAGE_FROM");
        originalUrl = url;
        // pageFrom is inherited; it becomes an empty string when the extra is absent, so the
        // getPageFrom bridge reply carries an empty value rather than null.
        this.pageFrom = TextUtils.isEmpty(pageFrom) ? "" : pageFrom;
        Serializable themeType = getIntent().getSerializableExtra("THEME_TYPE");
        // The instanceof test already excludes null; a Serializable of any other type leaves the
        // default theme.
        if (themeType != null && themeType instanceof ThemeType) {
            this.mThemeType = (ThemeType) themeType;
        }

        setTitle(title);
        setHasToolBar(hasToolBar);
        setFullScreen(!hasToolBar);
    }

    @Override
    public void setTitle(String title) {
        // mPageTitle mirrors every title set through this override, including page titles accepted
        // in onReceivedTitle.
        this.mPageTitle = title;
        super.setTitle(title);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public MultipleStatusLayout getMultipleStatusLayout() {
        return findViewById(R.id.ActivityWebView_MultipleStatusLayout);
    }

    @Override
    protected BasePresenter initInject() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        // Order matters here. The subclass bridge and initWebview (callback, user agent, bridge
        // handlers) are set up before the first load starts, so the handlers exist by the time the
        // page can call them.
        llWebViewContainer = findViewById(R.id.ll_webview_container);
        mProgressBar = findViewById(R.id.web_progress);
        mWebView = findViewById(R.id.webView);
        AddX5WebviewBridge();
        initWebview();
        if (TextUtils.isEmpty(postParams)) {
            loadUrl();
        } else {
            postUrl(url);
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Runs setCloseVisibly once a second on the main thread, so the close button follows the
        // history stack between the other calls to that method. The subscription lives in
        // compositeDisposable and stops when onDestroy clears it.
        Disposable subscribe =
                Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                setCloseVisibly();
                            }
                        });
        compositeDisposable.add(subscribe);
        reportWebViewCore();
    }

    protected void loadUrl(String url) {
        // Without network it shows the error state, whose retry button leads through doRetry to
        // reLoadUrl, and nothing is loaded. A null URL or a missing WebView skips loading
        // silently; an empty URL is still handed to the WebView.
        if (!NetworkUtil.isNetAvailable(this)) {
            stateError(getString(R.string.network_connect_error),
                    R.drawable.ic_common_connect_error, getString(R.string.retry_again));
            return;
        }
        if (mWebView != null && url != null) {
            loadLocalData(url, "");
            uploadUrlTest(url);
        }
    }

    protected void loadUrl() {
        loadUrl(url);
    }

    /**
     * Retries prefer the WebView's current URL, so the user returns to the page they had reached;
     * with no current URL the intent URL is used. Retries go through loadUrl and therefore issue a
     * GET with no post body. stateMain runs only when the network check passes.
     */
    protected void reLoadUrl() {
        if (!NetworkUtil.isNetAvailable(this)) {
            stateError(getString(R.string.network_connect_error),
                    R.drawable.ic_common_connect_error, getString(R.string.retry_again));
            return;
        }
        if (mWebView != null) {
            if (!TextUtils.isEmpty(mWebView.getUrl())) {
                loadUrl(mWebView.getUrl());
            } else {
                loadUrl();
            }
        }
        stateMain();
    }

    protected void postUrl(String url) {
        // Unlike loadUrl, this also skips an empty URL, and the body comes from the postParams
        // field rather than from an argument.
        if (!NetworkUtil.isNetAvailable(this)) {
            stateError(getString(R.string.network_connect_error),
                    R.drawable.ic_common_connect_error, getString(R.string.retry_again));
            return;
        }
        if (mWebView != null && !TextUtils.isEmpty(url)) {
            loadLocalData(url, postParams);
            uploadUrlTest(url);
        }
    }

    private void uploadUrlTest(String url) {
        // Tracks the page start with its URL and then handles plain http URLs: debug builds show a
        // warning dialog, other builds track event 129-2126. Any exception is swallowed so
        // tracking never interrupts the load, which the caller has already started.
        try {
            Map<String, String> extraMap = new HashMap<>();
            extraMap.put("url", url);
            TrackAgent.getInstance().trackPageStartWithExtraData(this, extraMap);
            if (url.startsWith("http://") && AppConfigManager.isDebug()) {

                CommonDialog dialog = new CommonDialog(this);
                dialog.setContent(getString(R.string.web_h5_url_is_http));
                dialog.setPositiveButton("确定", view ->
                        dialog.dismiss());
                dialog.show();
            } else if (url.startsWith("http://")) {
                //上报
                Map<String, String> map = new HashMap<>();
                map.put("webview_url", url);
                TrackAgent.getInstance().track("129-2126", map);

            }
        } catch (Exception e) {

        }
    }

    private void loadLocalData(String url, String postParams) {
        if (!TextUtils.isEmpty(url) && url.startsWith("file:///")) {
            Map<String, String> map = new HashMap<>();
            map.put("webview_url", url);
            map.put("webview_exist", "true");
            TrackAgent.getInstance().track("129-1600", map);
        }
        loadH5Data(url, postParams);
    }

    //开始加载H5数据
    private void loadH5Data(String url, String postParams) {
        // Sends a GET when postParams is empty. Otherwise it sends a POST whose body is the pair
        // jsonRequestData=<postParams>, encoded by String.getBytes() in the platform default
        // charset (UTF-8 on Android) and not URL-encoded. Example: postParams {"id":3} becomes the
        // bytes of jsonRequestData={"id":3}. Once the load starts, http(s) and file URLs are
        // tracked under separate event codes.
        if (TextUtils.isEmpty(postParams)) {
            mWebView.loadUrl(url);
        } else {
            mWebView.postUrl(url,
                    ("jsonRequestData" + "=" + postParams).getBytes());
        }

        if (!TextUtils.isEmpty(url) &&
                (url.startsWith("http://") || url.startsWith("https://"))) {
            Map<String, String> map = new HashMap<>();
            map.put("webview_url", url);
            TrackAgent.getInstance().track("129-1603", map);
        } else if (!TextUtils.isEmpty(url) && url.startsWith("file:///")) {
            Map<String, String> map = new HashMap<>();
            map.put("webview_url", url);
            TrackAgent.getInstance().track("129-1602", map);
        }
    }

    @Override
    protected void doRetry() {
        // After the base retry handling, reloads through reLoadUrl so the network check runs
        // again.
        super.doRetry();
        reLoadUrl();
    }

    @Override
    protected void setListener() {

    }

    protected void initWebview() {
        // Runs once at start and again for every replacement WebView made in onRenderProcessCatch,
        // always against the current mWebView, so each step must suit a fresh view. Remote
        // debugging follows the debug flag, and media may play without a user gesture.
        WebView.setWebContentsDebuggingEnabled(AppConfigManager.isDebug());
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        mWebView.setCallback(new XesSecurityWebView.Callback() {
            @Override
            public void onSslError() {
                showError("网络安全证书异常，请调整网络重试");
            }

            @Override
            public void onShowTipsDialog(int type, String content, String scheme) {
                showTipsDialog(type, content, scheme);
            }

            @Override
            public void onReceivedTitle(String title) {
                // Titles are ignored when empty or when they start with "http" or "wxaurl", which
                // covers URLs reported as titles. A valid title is applied only if isReadH5Title
                // is set or the inherited toolbar title is still empty. Example: intent title
                // "Help" with isReadH5Title false keeps "Help"; with it true, a page title
                // "Orders" replaces it.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http") && !title.startsWith("wxaurl") &&
                        (isReadH5Title || TextUtils.isEmpty(tvTitle.getText().toString()))) {
                    setTitle(title);
                }
            }

            @Override
            public void onReceivedError(int errorCode) {
                // Every load error code leads to the same server error state with a retry button.
                stateError(XesWebViewActivity.this.getString(R.string.network_service_error),
                        R.drawable.ic_common_server_error, XesWebViewActivity.this.getString(R.string.retry_again));
            }

            @Override
            public void isSecondPage() {
                // The second-page signal re-runs the close button check rather than showing the
                // button directly, so canGoBack and back-only mode still decide.
                setCloseVisibly();
            }

            @Override
            public void onPageStart() {
                // Each page start arms a five-second timer that hides the loading dialog, and
                // onPageFinished cancels it; the current WebView URL is tracked at both ends.
                showLoadingTimer();
                if (mWebView != null) {
                    Map<String, String> paramsPageStart = new HashMap<>();
                    paramsPageStart.put("webview_url", mWebView.getUrl());
                    TrackAgent.getInstance().track("129-1608", paramsPageStart);
                }
            }

            @Override
            public void onPageFinished() {
                cancelLoadingTimer();
                if (mWebView != null) {
                    Map<String, String> paramsPageFinish = new HashMap<>();
                    paramsPageFinish.put("webview_url", mWebView.getUrl());
                    TrackAgent.getInstance().track("129-1607", paramsPageFinish);
                }
                // Set on the first finished page and never reset in this class; until then the
                // back key simply closes the activity.
                webviewLoadComplete = true;
            }

            @Override
            public void finishActivity() {
                finish();
            }

            @Override
            public void closeCloudLeaningDialog() {
                hideLoadingDialog();
            }

            @Override
            public void initJSMonitorX5ForWebview(WebView view, int p) {
                // Each progress value goes both to the subclass monitor and to the progress bar.
                initX5JSMonitor(view, p);
                handleProgress(p);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                handlerWebViewPermission(request);
            }

            @Override
            public boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail detail) {
                return onRenderProcessCatch(webView, detail);
            }
        });
        generateUA();
        registerHandlers();
        registerCommonHandlers();
    }

    private void handleProgress(int p) {
        // At 100 or more the bar is hidden; any lower value shows it again if hidden and sets the
        // value. Example: 100 hides the bar, then 10 on the next page shows it again at 10.
        if (mProgressBar != null) {
            if (p >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                //进度条被隐藏时手动显示
                if (mProgressBar.getVisibility() == View.GONE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(p);
            }
        }
    }

    private void handlerWebViewPermission(PermissionRequest permissionRequest) {
        // Translates the page's capture request into Android permission requests. Only video
        // capture (camera) and audio capture (record audio plus modify audio settings) are mapped,
        // and only on API 21 or later. Other resources are neither requested nor granted. If
        // nothing maps, the whole request is denied at once. Otherwise the mapped resources are
        // granted when XesPermission reports success, and the request is denied on refusal.
        // Example: a request for video capture plus an unmapped resource grants only video
        // capture.
        String[] permissionRequested = permissionRequest.getResources();

        List<PermissionBean> permissionBeanList = new ArrayList<>();
        List<String> grantedResources = new ArrayList<>();
        for (String s : permissionRequested) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (s.equals("android.webkit.resource.VIDEO_CAPTURE")) {
                    permissionBeanList.add(new PermissionBean(Manifest.permission.CAMERA, "相机权限", "相机权限", "为正常使用拍照功能，请求获取您的相机权限。"));
                    grantedResources.add(s);
                } else if (s.equals("android.webkit.resource.AUDIO_CAPTURE")) {
                    permissionBeanList.add(new PermissionBean(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS}, "麦克风权限", "麦克风权限", "为正常使用录音功能，请求获取您的麦克风权限。"));
                    grantedResources.add(s);
                }
            }
        }

        if (permissionBeanList.isEmpty()) {
            permissionRequest.deny();
            return;
        }

        XesPermission.requestPermission(this, permissionBeanList, () -> permissionRequest.grant(grantedResources.toArray(new String[0]))
                , (type, isNeverAsk) -> permissionRequest.deny(), true, true, 30001);
    }

    public void generateUA() {
        // Replaces the user agent with one XesWebSettingsUtil builds from the current settings;
        // nothing happens while there is no WebView.
        if (null == mWebView) {
            return;
        }
        final WebSettings webViewSetting = mWebView.getSettings();
        webViewSetting.setUserAgentString(XesWebSettingsUtil.generateUA(webViewSetting,
                getApplicationContext()));
    }

    protected void registerHandlers() {
        // Most base handlers are registered twice, under a short name and an xesApp_base_ name,
        // and each binding gets its own instance from the factory method. backWebViewConfirm and
        // setCustomerState have one name each. Subclass handlers come last through
        // registerOthersJsBridgerHandler. Everything targets the current mWebView, and initWebview
        // repeats it after a renderer crash.
        mWebView.registerHandler("setShareContent", xesApp_base_setShareContent());
        mWebView.registerHandler("xesApp_base_setShareContent", xesApp_base_setShareContent());
        mWebView.registerHandler("showShareView", xesApp_base_showShareView());
        mWebView.registerHandler("xesApp_base_showShareView", xesApp_base_showShareView());
        mWebView.registerHandler("getPageFrom", xesApp_base_getPageFrom());
        mWebView.registerHandler("xesApp_base_getPageFrom", xesApp_base_getPageFrom());
        mWebView.registerHandler("autoGoBack", xesApp_base_autoGoBack());
        mWebView.registerHandler("xesApp_base_autoGoBack", xesApp_base_autoGoBack());
        mWebView.registerHandler("closeWebViewConfirm", xesApp_base_closeWebViewConfirm());
        mWebView.registerHandler("xesApp_base_closeWebViewConfirm", xesApp_base_closeWebViewConfirm());
        mWebView.registerHandler("backWebViewConfirm", backWebViewConfirm());
        mWebView.registerHandler("setCustomerState", setCustomerState());
        registerOthersJsBridgerHandler();
    }

    //注册JsBridger:setShareContent
    private BridgeHandler xesApp_base_setShareContent() {
        // The same JSON is parsed twice: as XesShareBean for the share data and as NewShareContent
        // for the shareParam flag. A parsed bean replaces mShareBean, gets originalUrl as its
        // default URL, and sets the share menu item from canShare. Empty data leaves everything
        // unchanged. The handler never replies to the page.
        return (String data, CallBackFunction function) -> {
            if (!TextUtils.isEmpty(data)) {
                XesShareBean share = GsonUtil.gson().fromJson(data, XesShareBean.class);
                NewShareContent newShareContent = GsonUtil.gson().fromJson(data,
                        NewShareContent.class);
                if (newShareContent != null) {
                    isSetChannelId = newShareContent.shareParam;
                }
                if (share != null) {
                    mShareBean = share;
                    mShareBean.setDefaultUrl(originalUrl);
                } else {
                    mShareBean = null;
                }
                if (share != null) {
                    mMenuToolbar.findItem(R.id.menu_share).setVisible(share.canShare());
                }
            }
        };
    }

    //唤起分享弹窗
    private BridgeHandler xesApp_base_showShareView() {
        // Ignores its data and opens the same share board as the toolbar share item.
        return (String data, CallBackFunction function) -> {
            showShare();
        };
    }

    //获取当前的PageFrom
    private BridgeHandler xesApp_base_getPageFrom() {
        // Replies with the pageFrom read from the intent, serialized by Gson; when the page passes
        // no callback, nothing is sent.
        return (String data, CallBackFunction function) -> {
            if (function != null) {
                JSPageFromMode from = new JSPageFromMode();
                from.pageFrom = pageFrom;
                function.onCallBack(GsonUtil.gson().toJson(from));
            }
        };
    }

    //点击返回按钮，只关闭当前页，不走webView的历史记录栈
    private BridgeHandler xesApp_base_autoGoBack() {
        // Acts only when the page supplied a callback. State "0" turns on back-only mode: the back
        // key finishes instead of walking history, and the close button is removed. Any other
        // value, including a missing state, turns the mode off. Invalid JSON is logged and leaves
        // the mode unchanged.
        return (String data, CallBackFunction function) -> {
            try {
                if (function != null) {
                    JSONObject jsonObject = new JSONObject(data);
                    String state = jsonObject.optString("state");
                    isOnlyBackButton = "0".equals(state);
                    if (isOnlyBackButton) {
                        hiddenWebToolbarClose();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Close confirm mode, read when the toolbar close button is tapped. 0 tells the page; 1 shows
     * a native confirm dialog; 2 tells the page only on URLs containing closeDiagnosisUrl.
     * Anything else, including the initial -1, closes at once.
     */
    private int state = -1;
    /**
     * 提示信息
     */
    protected String msg = "";
    /**
     * 取消按钮文字
     */
    protected String cancelTitle = "";
    /**
     * 确定按钮文字
     */
    protected String confirmTitle = "";
    /**
     * H5回调方法名
     */
    protected String handleCallBack = "";
    /**
     * Back key mode from backWebViewConfirm. 1 hands every back press to the page, and 2 does so
     * only on URLs containing backDiagnosisUrl. 0 and other values use normal history navigation.
     */
    private int backState = 0;
    /**
     * 提示弹窗的诊断页面URL
     */
    private String closeDiagnosisUrl;
    /**
     * 返回确认的诊断页面URL
     */
    private String backDiagnosisUrl;

    //关闭页面前的确认配置
    private BridgeHandler xesApp_base_closeWebViewConfirm() {
        return (String data, CallBackFunction function) -> {
            // Stores the close confirmation settings. optInt gives 0 when state is missing, so a
            // config without state makes the close button notify the page rather than finish. Null
            // data or invalid JSON keeps the previous settings, because the constructor fails
            // before any field is written.
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    state = jsonObject.optInt("state");
                    msg = jsonObject.optString("msg");
                    closeDiagnosisUrl = jsonObject.optString("url");
                    cancelTitle = jsonObject.optString("cancelTitle");
                    confirmTitle = jsonObject.optString("confirmTitle");
                    handleCallBack = jsonObject.optString("handleCallBack");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 后退按钮逻辑
     */
    private BridgeHandler backWebViewConfirm() {
        return (String data, CallBackFunction function) -> {
            // Same pattern for the back key: a missing state reads as 0, which restores normal
            // history navigation.
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    backState = jsonObject.optInt("state");
                    backDiagnosisUrl = jsonObject.optString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * state,1展示 0隐藏
     */
    private BridgeHandler setCustomerState() {
        return (String data, CallBackFunction function) -> {
            // Only the exact string "1" shows the customer menu item, and any other state hides
            // it; nothing happens on empty data or before the menu exists.
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(data);
                    String state = jsonObject.optString("state");
                    if (!TextUtils.isEmpty(state) && state.equals("1")) {
                        if (mMenuToolbar != null) {
                            mMenuToolbar.findItem(R.id.menu_customer_icon).setVisible(true);
                        }
                    } else {
                        if (mMenuToolbar != null) {
                            mMenuToolbar.findItem(R.id.menu_customer_icon).setVisible(false);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /***
     * 通知H5分享结果 type：分享渠道  result: 0成功 1失败
     */
    public void retuenResukt(String text, String result) {
        // Sends the share result to the page through two JS handlers. The inner result is embedded
        // as a JSON string, not an object. Example: a successful WEIXIN share sends
        // {"handlerName":"navToFeShare","handlerResult":"{\"type\":\"1\",\"result\":\"0\"}"}. No
        // callback is passed, so replies are dropped.
        JSONObject handlerMessage = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            handlerMessage.put("handlerName", "navToFeShare");
            jsonObject.put("type", text);
            jsonObject.put("result", result);
            handlerMessage.put("handlerResult", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mWebView != null) {
            mWebView.callHandler("h5RegisterHandler", handlerMessage.toString(), null);
            mWebView.callHandler("h5ReportRegisterHandler", handlerMessage.toString(), null);
        }
    }

    /**
     * Empty hook that initWebview runs right after registerHandlers.
     */
    protected void registerCommonHandlers() {

    }

    /**
     * Empty hook run at the end of registerHandlers for subclass bridge handlers.
     */
    public void registerOthersJsBridgerHandler() {

    }

    //注册一个JsBridge:注册Bridge,创建一个新的MessageHandler
    protected void registerCustomerJsBridgerHandler(String handlerKey, BridgeHandler handler) {
        // Empty keys and null handlers are ignored. Registration targets the current mWebView, so
        // it must come after initEventAndData has found the view.
        if (!TextUtils.isEmpty(handlerKey) && handler != null) {
            mWebView.registerHandler(handlerKey, handler);
        }
    }

    /**
     * 为true时返回键直接关闭页面，不回退H5历史
     */
    private boolean isOnlyBackButton;

    /**
     * Holds the one-second close button poll; cleared in onDestroy.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 返回H5的历史记录栈
     */
    @Override
    public void onBackPressed() {
        //页面未加载完成时直接关闭
        if (!getWebViewLoadComplete()) {
            finish();
            return;
        }
        // Page-owned back modes win first, then history navigation unless back-only mode is on;
        // otherwise the activity finishes. With backState 2 the page is notified only when the
        // current URL contains backDiagnosisUrl, and otherwise the normal path applies. After
        // goBack the page is told the URL of the history entry.
        if (backState == 1) {
            notifyBackEvent2JS();
        } else if (backState == 2 && mWebView.getUrl() != null && mWebView.getUrl().contains(backDiagnosisUrl)) {
            notifyBackEvent2JS();
        } else {
            if (mWebView != null && mWebView.canGoBack() && !isOnlyBackButton) {
                mWebView.goBack();
                getUrlFromHistoryStack();
            } else {
                finish();
            }
        }
    }

    /**
     * 逐级返回H5历史栈时，告诉web层当前URL ，便于切换标题
     */
    private void getUrlFromHistoryStack() {
        if (mWebView == null) {
            return;
        }
        // Takes a fresh copy of the history list and forwards the URL of its current entry through
        // goBackJs.
        WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
        if (webBackForwardList != null && webBackForwardList.getCurrentItem() != null) {
            goBackJs(webBackForwardList.getCurrentItem().getUrl());
        }
    }

    private void goBackJs(String url) {
        // The message {"handlerName":"goBack","url":...} goes to h5RegisterHandler, and the reply
        // is only logged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("handlerName", "goBack");
            jsonObject.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mWebView.callHandler("h5RegisterHandler", jsonObject.toString(),
                data -> Log.d("AppWebViewActivity", "AppWebViewActivity" + data));
    }

    /**
     * Becomes true on the first onPageFinished; onBackPressed reads it through
     * getWebViewLoadComplete.
     */
    private boolean webviewLoadComplete = false;

    //放开h5层页面关闭按钮
    protected void setCloseVisibly() {
        // Called by the one-second poll, by isSecondPage and after the menu is created, and stops
        // once the activity is closing. It works out whether a close button is wanted: history can
        // go back and the subclass allows it. The toolbar changes only when that differs from the
        // last computed value, so the poll does not rebuild the view each second. Example: on the
        // first page canGoBack is false, matching the initial false, so nothing happens; after a
        // link it turns true and the button appears unless back-only mode is on.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mWebView != null) {
            boolean currentState = mWebView.canGoBack() && showWebSecondPageCloseButton();
            if (currentState != isCloseBtnShowing) {
                isCloseBtnShowing = currentState;
                // isCloseBtnShowing records the wanted state even when back-only mode keeps the
                // button hidden.
                if (isCloseBtnShowing && !isOnlyBackButton) {
                    showWebToolbarClose();
                } else {
                    hiddenWebToolbarClose();
                }
            }
        }
    }

    /**
     * Subclasses return false to keep the close button hidden on later pages.
     */
    protected boolean showWebSecondPageCloseButton() {
        return true;
    }

    /**
     * Last computed close button state; setCloseVisibly compares against it so the toolbar changes
     * only on transitions.
     */
    private volatile boolean isCloseBtnShowing = false;

    public void showWebToolbarClose() {
        // Builds a new close view each time and sets it as the toolbar left view. The click reads
        // state and closeDiagnosisUrl at tap time, so later closeWebViewConfirm calls take effect
        // without rebuilding the button.
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.xesweb_icon_toolbar_close_black);
        imageView.setOnClickListener(v -> {
            if (state == 0) {
                notifyCloseEvent2JS();
            } else if (state == 1) {
                showCommonDialog();
            } else if (state == 2 && mWebView.getUrl() != null && mWebView.getUrl().contains(closeDiagnosisUrl)) {
                notifyCloseEvent2JS();
            } else {
                finish();
            }
        });
        setToolbarLeftView(imageView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    public void hiddenWebToolbarClose() {
        // Passing null as the left view removes the close button.
        setToolbarLeftView(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is stored before close and share visibility are evaluated, because both use it,
        // and bridge handlers use it later.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        mMenuToolbar = menu;
        setCloseVisibly();
        showShareButton();
        return true;
    }

    /**
     * 覆盖掉默认的分享按钮
     */
    protected void showShareButton() {
        if (mMenuToolbar != null) {
            // Shown whenever a share bean is present, whether from the intent or the page;
            // setShareContent later refines this with canShare.
            mMenuToolbar.findItem(R.id.menu_share).setVisible(mShareBean != null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            showShare();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.menu_integral_explain) {
            loadUrl("");
            // The integral explain item hides itself after use, and the call then falls through to
            // the base handler.
            if (mMenuToolbar != null) {
                mMenuToolbar.findItem(R.id.menu_integral_explain).setVisible(false);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 通用分享功能
     */
    private void showShare() {
        // The page is told a share dialog is opening before the board appears. In the board
        // callback, s is the chosen platform or null for custom items such as copy. mShareBean is
        // checked at click time because the page can clear it while the board is open.
        notifyH5OpenShareDialog();
        XesShareTool.showShareBoard(this, (p, s) -> {
            if (mShareBean == null) {
                return;
            }
            // With channel ids on, the URL is rebuilt from the cached base each time, joined with
            // "&" when the base already has a query and "?" otherwise. Example: base page?x=1
            // shared to WEIXIN gives page?x=1&channel_id=weLiao; a later QQ share gives
            // page?x=1&channel_id=QQ, not a doubled parameter. A different bean object resets the
            // cache.
            if (isSetChannelId) {
                if (mShareBean != mChannelBaseBean) {
                    mChannelBaseBean = mShareBean;
                    mChannelBaseUrl = mShareBean.shareURL;
                }
                if (mChannelBaseUrl.contains("?")) {
                    mShareBean.shareURL = mChannelBaseUrl + "&channel_id=" + getChannelId(s);
                } else {
                    mShareBean.shareURL = mChannelBaseUrl + "?channel_id=" + getChannelId(s);
                }
            }
            // Platform shares report back to the page with a toast: success sends "0", while error
            // and cancel send "1", each with the number from convertShareTypeToJSInt.
            if (s != null) {
                XesShareTool.shareLink(this, mShareBean, s, new ShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtil.show(XesWebViewActivity.this, getResources().getString(R.string.operation_succ));
                        try {
                            retuenResukt(convertShareTypeToJSInt(share_media), "0");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtil.show(XesWebViewActivity.this, throwable.getLocalizedMessage());
                        try {
                            retuenResukt(convertShareTypeToJSInt(share_media), "1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtil.show(XesWebViewActivity.this, getResources().getString(R.string.cancel_share));
                        try {
                            retuenResukt(convertShareTypeToJSInt(share_media), "1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Without a platform only the copy item acts. It copies the current shareURL,
                // which already carries the copy label from getChannelId(null) when channel ids
                // are on.
                if (p.mKeyword.equals("socialize_custom_copy")) {
                    KeyboardUtil.doCopyAction(XesWebViewActivity.this, mShareBean.shareURL);
                    ToastUtil.show(XesWebViewActivity.this, getResources().getString(R.string.have_copy));
                }
            }
        }, mShareBean);
    }

    public String convertShareTypeToJSInt(SHARE_MEDIA share_media) {

        // Maps platforms to the numbers the page expects: WEIXIN 1, WEIXIN_CIRCLE 2, QQ 0, and 4
        // for null or any other platform.
        int shareType = 4;

        if (share_media == null) {
            return String.valueOf(shareType);
        }

        switch (share_media) {
            case WEIXIN:
                shareType = 1;
                break;
            case WEIXIN_CIRCLE:
                shareType = 2;
                break;
            case QQ:
                shareType = 0;
                break;
            default:
                break;
        }

        return String.valueOf(shareType);
    }

    protected String getChannelId(SHARE_MEDIA s) {
        // Channel labels for the share URL; null and unlisted platforms get the copy label
        // returned at the end. Subclasses may override.
        if (s != null) {
            switch (s) {
                case WEIXIN:
                    return "weLiao";
                case WEIXIN_CIRCLE:
                    return "weQuan";
                case QQ:
                    return "QQ";
                default:
                    break;
            }
        }
        return "复制链接";
    }

    //关闭确认弹窗
    public void showCommonDialog() {
        // Texts come from the last closeWebViewConfirm call, and an empty msg keeps the dialog's
        // default content. Cancel reports "0" and the page stays; confirm reports "1" and then
        // finishes.
        CommonDialog commonDialog = new CommonDialog(this);
        if (!TextUtils.isEmpty(msg)) {
            commonDialog.setContent(msg);
        }
        commonDialog.setNegativeButton(cancelTitle, v -> {
            commonDialog.dismiss();
            notifyH5ClickBut("0");
        });
        commonDialog.setPositiveButton(confirmTitle, v -> {
            commonDialog.dismiss();
            notifyH5ClickBut("1");
            finish();
        });
        commonDialog.show();
    }

    //通知H5弹窗按钮点击结果
    private void notifyH5ClickBut(String clickState) {
        // The handler name is whatever the page sent as handleCallBack, with the click result
        // embedded as a JSON string, e.g.
        // {"handlerName":"<handleCallBack>","handlerResult":"{\"handle\":\"1\"}"}.
        JSONObject handlerMessage = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            handlerMessage.put("handlerName", handleCallBack);
            jsonObject.put("handle", clickState);
            handlerMessage.put("handlerResult", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mWebView != null) {
            mWebView.callHandler("h5RegisterHandler", handlerMessage.toString(),
                    data -> Log.e("AppWebViewActivity", "AppWebViewActivity" + data));
        }
    }

    protected void notifyH5OpenShareDialog() {
        // Tells the page through h5RegisterHandler that the share board is opening; replies are
        // only logged.
        JSONObject handlerMessage = new JSONObject();
        try {
            handlerMessage.put("handlerName", "openShareDialog");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mWebView != null) {
            mWebView.callHandler("h5RegisterHandler", handlerMessage.toString(),
                    data -> Log.e("AppWebViewActivity", "AppWebViewActivity" + data));
        }
    }

    public void notifyCloseEvent2JS() {
        // Hands the close decision to the page through xesApp_webview_close; this method does not
        // finish the activity.
        JSONObject handlerMessage = new JSONObject();
        try {
            handlerMessage.put("handlerName", "xesApp_webview_close");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mWebView != null) {
            mWebView.callHandler("h5RegisterHandler", handlerMessage.toString(),
                    data -> Log.e("AppWebViewActivity", "AppWebViewActivity" + data));
        }
    }

    /**
     * 返回键点击通知H5
     */
    public void notifyBackEvent2JS() {
        // Hands the back press to the page through xesApp_webview_back; this method neither
        // navigates nor finishes.
        JSONObject handlerMessage = new JSONObject();
        try {
            handlerMessage.put("handlerName", "xesApp_webview_back");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mWebView != null) {
            mWebView.callHandler("h5RegisterHandler", handlerMessage.toString(),
                    data -> Log.e("AppWebViewActivity", "AppWebViewActivity" + data));
        }
    }

    /**
     * Pending five-second loading timer, replaced on every page start.
     */
    private Disposable disposable;

    private void showLoadingTimer() {
        // Cancelling first keeps at most one timer pending, so only the latest page start can hide
        // the dialog. Example: pages start at 0 s and again at 3 s, and the dialog is hidden at 8
        // s, not 5 s.
        cancelLoadingTimer();
        disposable = Observable.timer(5, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> hideLoadingDialog());


    }

    private void cancelLoadingTimer() {
        // Disposing a finished or already disposed timer has no effect, so page finish and
        // onDestroy can both call this.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Receives every progress value from the engine together with the WebView that reported it.
     */
    public abstract void initX5JSMonitor(WebView webView, int p);

    /**
     * Empty by default; subclasses show full-screen custom views here and hide them in
     * hideCustomView.
     */
    public void showCustomView(View view, IX5WebChromeClient.CustomViewCallback viewCallback) {

    }

    public void hideCustomView() {

    }

    /**
     * Called before initWebview at start and again after a renderer crash, each time with the new
     * mWebView already in place.
     */
    public abstract void AddX5WebviewBridge();

    /**
     * 渲染进程崩溃时重建WebView并上报
     */
    public boolean onRenderProcessCatch(WebView webView, WebViewClient.RenderProcessGoneDetail detail) {
        // Rebuilds the WebView after the renderer dies. It saves the URL and child index, removes
        // and destroys the dead view, and adds a new XesSecurityWebView at the same index with the
        // old layout params. It then reruns the bridge setup and initWebview so callbacks and
        // handlers point at the new view, and loads the saved URL. Success or failure is tracked,
        // and true is returned either way, telling the engine the crash was handled.
        Map<String, String> map = new HashMap<>();
        map.put("page", "XesWebViewActivity");
        map.put("msg", "onRenderProcessGone方法出现异常");
        map.put("error", "渲染进程崩溃");
        try {
            String weburl = webView.getUrl();
            ViewGroup vg = (ViewGroup) (webView.getParent());
            int index = vg.indexOfChild(webView);
            vg.removeView(webView);
            webView.destroy();
            //渲染异常后，WebView实例无法继续使用，需要将其从视图层级中移除，然后重新创建一个新的WebView继续使用。
            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
            XesSecurityWebView newWebView = new XesSecurityWebView(vg.getContext());
            vg.addView(newWebView, index, layoutParams);
            // Reassigning the field makes every later call, including onDestroy, act on the new
            // view.
            mWebView = newWebView;
            AddX5WebviewBridge();
            initWebview();
            newWebView.loadUrl(weburl);
            newWebView.reload();
            map.put("content", "恢复成功");
            TrackAgent.getInstance().track("try-catch", map);
        } catch (Exception ex) {
            map.put("content", "恢复失败");
            TrackAgent.getInstance().track("try-catch", map);
        }
        return true;
    }

    public void showTipsDialog(int type, String tips, String scheme) {

        // Dialogs cannot be shown once the activity is finishing or destroyed, so the request is
        // dropped.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        // Type 0 shows the tips only when the XESisDebug preference is true. Type 1 shows a
        // confirm dialog that cannot be cancelled and opens the scheme through the WebView. Other
        // types are ignored.
        switch (type) {
            case 0: {
                boolean isDebug = PreferenceUtil.getBoolFalse("XESisDebug");
                if (isDebug) {
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setContent(tips);
                    dialog.setPositiveButton("确定", v -> dialog.dismiss());
                    dialog.show();
                }
                break;
            }
            case 1: {
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle("提示");
                dialog.setContent(tips);
                dialog.setCancelable(false);
                dialog.setPositiveButton("确认", v -> {
                    // Confirm requires the WEIXIN app; without it a toast appears and the dialog
                    // stays open, because dismiss is skipped.
                    boolean isShareAppInstalled = XesShareTool.isShareAppInstalled(mContext, SHARE_MEDIA.WEIXIN);
                    if (!isShareAppInstalled) {
                        ToastUtil.show(mContext, mContext.getString(R.string.add_teacher_wx_add_noweixin));
                        return;
                    }
                    if (mWebView != null) {
                        mWebView.startScheme(scheme);
                    }
                    dialog.dismiss();
                });
                dialog.setNegativeButton("取消", v -> dialog.dismiss());
                dialog.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 回退到H5历史栈中指定path的页面
     */
    private void goBackToPage(String data) {
        // Moves through history to the entry whose URL path equals path. With isReversed true the
        // search runs from the newest index (size minus one) down to 0, otherwise from 0 up,
        // stopping at the first match. The move is a relative step from the current index.
        // Example: four entries, current index 3, first match at index 1 gives step -2. An empty
        // path does nothing, and a history URL that will not parse throws RuntimeException.
        String path = "";
        boolean isReverse = false;
        try {
            JSONObject jsonObject = new JSONObject(data);
            path = jsonObject.optString("path");
            isReverse = jsonObject.optBoolean("isReversed", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        int index = 0;
        WebBackForwardList backForwardList = mWebView.copyBackForwardList();
        if (isReverse) {
            for (int i = backForwardList.getSize(); i > 0; i--) {
                index = i - 1;
                try {
                    if (path.equals(new URL(backForwardList.getItemAtIndex(index).getUrl()).getPath())) {
                        break;
                    }
                } catch (MalformedURLException e) {
                    throw new RuntimeException(e);
                }
            }
        } else {
            for (int i = 0; i < backForwardList.getSize(); i++) {
                index = i;
                try {
                    if (path.equals(new URL(backForwardList.getItemAtIndex(i).getUrl()).getPath())) {
                        break;
                    }
                } catch (MalformedURLException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        int step = index - backForwardList.getCurrentIndex();
        if (mWebView.canGoBackOrForward(step)) {
            mWebView.goBackOrForward(step);
        }
    }

    public void report(String content, String exception) {
        // Sends a real-time log only after TalApm is initialized; subModule is the runtime
        // subclass name, so reports tell subclasses apart.
        if (TalApm.isInitialized()) {
            Map<String, String> map = new HashMap<>();
            map.put("mainModule", "WebView");
            map.put("subModule", this.getClass().getSimpleName());
            map.put("content", content);
            map.put("error", exception);
            TalApm.reportRealTimeLog(map);
        }
    }

    /**
     * 上报浏览器内核信息
     */
    private void reportWebViewCore() {
        // Reports the X5 version and which core is in use. The X5 core counts only when the X5
        // extension is present and QbSdk.canLoadX5 is true; otherwise the system core is reported.
        // Failures are ignored.
        try {
            if (TalApm.isInitialized()) {
                Map<String, String> map = new HashMap<>();
                map.put("mainModule", "浏览器内核");
                map.put("subModule", this.getClass().getSimpleName());
                map.put("version", String.valueOf(QbSdk.getTbsVersion(getContext())));
                map.put("core", mWebView.getX5WebViewExtension() != null && QbSdk.canLoadX5(this) ? "X5内核" : "系统内核");
                TalApm.reportRealTimeLog(map);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 内存不足时清理WebView缓存并上报
     */
    @Override
    public void onTrimMemory(int level) {
        // Figures are Java heap sizes in bytes from Runtime, not device memory; e.g. total 200 MB
        // with 50 MB free reports 150 MB used. The threshold TRIM_MEMORY_RUNNING_CRITICAL (15)
        // also matches the higher levels, from UI_HIDDEN (20) to COMPLETE (80), so a hidden
        // activity clears as well. clearCache(false) drops cached data but keeps disk files.
        super.onTrimMemory(level);
        Runtime runtime = Runtime.getRuntime();
        long totalMemory = runtime.totalMemory();
        //剩余内存
        long freeMemory = runtime.freeMemory();
        //已用内存
        long usedByte = totalMemory - freeMemory;
        if (level >= TRIM_MEMORY_RUNNING_CRITICAL) {
            if (mWebView != null) {
                mWebView.clearCache(false);
                this.report("内存不足", "内存低清缓存,总内存" + totalMemory + " 已用内存"
                        + usedByte + " 剩余内存" + freeMemory);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView with the activity lets the engine halt page work while the activity
        // is hidden; onResume restores it.
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is released and destroyed before the base onDestroy, then set to null so
        // later callbacks guarded by null checks do nothing. The poll and the loading timer are
        // stopped, and the close is tracked with the intent URL, not the last page shown.
        if (mWebView != null) {
            mWebView.release();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
        compositeDisposable.clear();
        cancelLoadingTimer();
        Map<String, String> params = new HashMap<>();
        params.put("webview_url", url);
        TrackAgent.getInstance().track("129-1649", params);
    }

    /**
     * True once any page has finished loading in this activity.
     */
    public boolean getWebViewLoadComplete() {
        return webviewLoadComplete;
    }
}

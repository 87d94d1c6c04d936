/*
 * X5-based bridge web view that configures its settings and listeners when constructed and hands
 * navigation handling to XesSecurityWebView$3. Page, error, title, progress, custom-view,
 * permission and file-chooser events reach the host through one Callback held in mCallback, which
 * the client reads too; setCallback may be called at any time after construction. A file-chooser
 * request is parked in mValueCallback until the host calls onReceiveValue. Loads are tracked,
 * destroy drops the registered bridges, and release detaches and blanks the view.
 */
package com.garrora.xes.app.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.process.bridge.JsBridgeDispatcher;
import com.garrora.xes.app.resource.process.bridge.JsBridgeServiceLoader;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebViewClient;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.app.web.utils.XesWebSettingsUtil;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XesSecurityWebView extends BridgeWebView  {

    private static final String SEARCH_CLASS_URL = "native://toSearchClass";
    private static final String SEARCH_CLASS_AROUT_PATH = "/xes/app/SelectCourseListActivity";

    public static final String PHONE_SCHEME_PREFIX = "tel:";
    public static final String WECHAT_SCHEME_PREFIX = "wechat://";
    public static final String WEIXIN_SCHEME_PREFIX = "weixin://";
    public static final String WEIXIN_ULAPI_SCHEME_PREFIX = "weixinULAPI://";
    /**
     * Not final: every initDefaultConfig call overwrites it for all instances, and the client
     * reads it when rewriting and matching links.
     */
    public static String TAL_XES_SCHEME_PREFIX = "talxesapp:";
    public static final String QQ_SCHEME_PREFIX = "mqqwpa://";
    public static final String BAIDU_WP_SCHEME_PREFIX = "bdnetdisk://";
    public static final String BAIDU_BOX_APP_SCHEME_PREFIX = "baiduboxapp://";
    public static final String ALIPAY_SCHEME_PREFIX = "alipays:";
    public static final String SCHEME_PREFIX = "xes://m.xesapp.com";

    private static final String TAG = "[WebView]";
    /**
     * Package-visible so the client can forward to it; while null, events are silently dropped.
     */
    Callback mCallback;
    private OnOpenSystemFileListener onOpenSystemFileListener;
    /**
     * Pending file-chooser result; replaced on each chooser request and cleared after delivery.
     */
    ValueCallback<Uri[]> mValueCallback;

    public XesSecurityWebView(Context context) {
        super(context);
        initDefaultConfig();
    }

    public XesSecurityWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaultConfig();
    }

    public XesSecurityWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDefaultConfig();
    }

    /**
     * Runs from every constructor, so each instance reconfigures settings, replaces the download
     * and chrome clients and registers all bridges.
     */
    public void initDefaultConfig() {
        // Only a view created outside the main process binds the bridge dispatcher's service.
        if (!AppUtils.inMainProcess(getContext())) {
            JsBridgeDispatcher.getInstance().bindService();
        }
        // Example: in a SaaS build the prefix becomes talxessaas:, otherwise talxesapp:.
        TAL_XES_SCHEME_PREFIX = PreferenceUtil.isSaasApp() ? "talxessaas:" : "talxesapp:";
        WebSettings webSetting = getSettings();
        //控制webview缓存的存储方式
        webSetting.setDomStorageEnabled(true);

        // JavaScript is switched off here and then handed to XesWebSettingsUtil; the final state
        // is whatever setJE leaves.
        webSetting.setJavaScriptEnabled(false);
        XesWebSettingsUtil.setJE(webSetting);
        XesWebSettingsUtil.setAUAFU(webSetting);

        //页面格式自适应
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        // Zoom support is off, while built-in controls are on with the on-screen buttons hidden.
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 支持权限
        webSetting.setAllowFileAccess(true);
        // 通过JS打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 图片支持
        webSetting.setLoadsImagesAutomatically(true);// 设置自动加载图片
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(-1);
        }

        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    // Downloads started from a page whose URL carries _islectureh5pdf=1 are
                    // ignored.
                    if (getUrl() != null && getUrl().contains("_islectureh5pdf=1")) {
                        return;
                    }
                    // Other downloads are handed to whatever activity views the URL; any failure,
                    // such as no matching activity, is only printed.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String s) {
                super.onReceivedTitle(view, s);
                if (mCallback != null) {
                    mCallback.onReceivedTitle(s);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                             FileChooserParams fileChooserParams) {
                if (onOpenSystemFileListener != null) {
                    // The listener receives only the accepted MIME types; the chosen files must
                    // come back through onReceiveValue.
                    onOpenSystemFileListener.onOpenFile(fileChooserParams.getAcceptTypes());
                }
                mValueCallback = valueCallback;
                // Returning true tells the engine the chooser is handled, so the stored callback
                // must be answered later.
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (mCallback != null) {
                    mCallback.initJSMonitorX5ForWebview(webView, newProgress);
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                if (mCallback != null) {
                    mCallback.onShowCustomView(view, customViewCallback);
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (mCallback != null) {
                    mCallback.onHideCustomView();
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest permissionRequest) {
                super.onPermissionRequest(permissionRequest);
                if (mCallback != null) {
                    mCallback.onPermissionRequest(permissionRequest);
                }
            }
        });
        try {
            // Clears the cache, including disk files, on every initialization; a failure is
            // printed and setup continues.
            clearCache(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        //全局注册桥接回调
        JsBridgeServiceLoader.registerAllBridges(this);
    }

    final void toDial(String url){
        try {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
            // NEW_TASK lets a non-activity context start it.
            Intent intent = new Intent(Intent.ACTION_DIAL , Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnOpenSystemFileListener {
        void onOpenFile(String[] acceptTypes);
    }

    @Override
    protected BridgeWebViewClient generateBridgeWebViewClient() {
        // Supplies the custom client, passing this view as both its bridge view and its owner.
        return new XesSecurityWebView$3(this, this);
    }

    private boolean hasApplication(String url) {
        boolean hasApplication = false;
        try {
            PackageManager packageManager = getContext().getPackageManager();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            // True when at least one activity resolves ACTION_VIEW for the URL; any exception
            // yields false.
            List<ResolveInfo> list = packageManager.queryIntentActivities(i, PackageManager.GET_RESOLVED_FILTER);
            if (list != null && list.size() > 0) {
                hasApplication = true;
            }
        } catch (Exception e) {
        }
        return hasApplication;
    }


    public void startScheme(String url) {
        // When no app resolves the URL, nothing happens and nothing is reported; launch failures
        // are printed and tracked under try-catch with the exception message.
        if (hasApplication(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.putExtra("tracker_from", "H5");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                HashMap<String, Object> map = new HashMap<>();
                map.put("page", "XesSecurityWebView");
                map.put("msg", "startScheme方法出现异常");
                map.put("error", e.getMessage());
                TrackAgent.getInstance().track("try-catch", map);
            }
        }
    }

    public String authority;
    final void interceptUrl(Uri uri){
        // The authority is kept in the public field; nativeBack only closes the dialog, imToNative
        // also finishes the activity, and other authorities do nothing.
        authority = uri.getAuthority();
        switch (authority) {
            case "nativeBack":
                if (mCallback != null) {
                    mCallback.closeCloudLeaningDialog();
                }
                break;
            case "imToNative":
                if (mCallback != null) {
                    mCallback.closeCloudLeaningDialog();
                    mCallback.finishActivity();
                }
                break;
        }
    }

    /**
     * Host-side receiver for every event the view and its client forward; each call is skipped
     * while no callback is set.
     */
    public interface Callback {
        void onPageStart();

        void onPageFinished();

        void initJSMonitorX5ForWebview(WebView view, int newProgress);

        void onReceivedTitle(String title);

        void onReceivedError(int errorCode);

        void onSslError();

        void isSecondPage();

        void closeCloudLeaningDialog();

        void finishActivity();

        void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback);

        void onHideCustomView();

        void onPermissionRequest(PermissionRequest permissionRequest);

        void onShowTipsDialog(int tipType, String msg, String openUrl);

        boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail);
    }

    public void setCallback(Callback callback) {
        // May be replaced or cleared at any time; both the chrome client and the web client read
        // the field at event time.
        mCallback = callback;
    }

    public void setOnOpenSystemFileListener(OnOpenSystemFileListener onOpenSystemFileListener) {
        this.onOpenSystemFileListener = onOpenSystemFileListener;
    }

    public void onReceiveValue(Uri[] uris){
        // Delivers at most once per chooser request: the callback is cleared after use, so later
        // calls do nothing until a new request arrives.
        if(mValueCallback != null){
            mValueCallback.onReceiveValue(uris);
            mValueCallback = null;
        }
    }

    @Override
    public void loadUrl(String s) {
        // The load starts before tracking; only non-empty URLs that are not javascript: are
        // tracked and logged.
        super.loadUrl(s);
        if (!TextUtils.isEmpty(s) && !s.startsWith("javascript:")) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("url", s);
            TrackAgent.getInstance().track("129-2590", map);
            LogUtil.d(TAG, "loadUrl-> "+s);
        }
    }

    @Override
    public void loadUrl(String s, Map<String, String> map) {
        super.loadUrl(s, map);
        if(!TextUtils.isEmpty(s)){
            HashMap<String, Object> tracker = new HashMap<>();
            // Unlike the one-argument overload, javascript loads are still tracked, without the
            // url key, and the header map is always included.
            if (!s.startsWith("javascript")) {
                tracker.put("url", s);
                LogUtil.d(TAG, "loadUrl-> "+s);
            }
            tracker.put("map", map);
            TrackAgent.getInstance().track("129-2590", tracker);
        }
    }

    @Override
    public void destroy() {
        //删除所有的桥接
        JsBridgeServiceLoader.unregisterAllBridges(hashCode() + "");
        super.destroy();
    }

    /**
     * 释放 WebView 资源并从父布局中移除
     */
    public void release() {
        // Steps run in order: pending messages dropped, view detached from its parent, loading
        // stopped, clients cleared, page replaced by an empty document, history cleared; release
        // does not call destroy.
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
        }
        removeCallbacks(null);
        removeAllViews();
        ViewGroup group = (ViewGroup) getParent();
        if (group != null) {
            group.removeView(this);
        }
        stopLoading();
        setWebViewClient(null);
        setWebChromeClient(null);
        // Loads empty HTML so the view shows a blank document instead of the last page.
        loadDataWithBaseURL(null,"","text/html","utf-8",null);
        clearHistory();
    }
}

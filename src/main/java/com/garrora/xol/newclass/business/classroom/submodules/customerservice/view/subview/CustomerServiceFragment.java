/*
 * Hosts a customer-service web page in a CustomerServiceWebView inside a fragment. onCreateView
 * inflates the layout and attaches a chrome client and a bridge view client; loadUrl then clears
 * the cache and loads a page. For file uploads the chrome client stores the page's callback in
 * uploadFile and launches a system picker, and onActivityResult answers that stored callback with
 * the picked Uri, or null on cancel, and clears it. If the renderer process dies, the view client
 * puts a fresh web view in the same slot and reloads the last URL. onDestroy releases the manager
 * and wipes web view databases, cache and history.
 */
package com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.subview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.bridgewebview.BridgeWebViewClient;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.garrora.xol.base.business.mvp.View.BaseMVPFragment;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.CustomServiceManager;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.Arrays;

/**
 * 微服务 帮助hybird
 */

public class CustomerServiceFragment extends BaseMVPFragment {

    View rootView;
    private CustomerServiceWebView webView;
    private static final String TAG = "CustomerServiceFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot true, inflate returns container itself, so rootView is the parent view
        // and the web view lookup searches from it.
        rootView = inflater.inflate(R.layout.online_xolsc_pad_fragment_customer_fragment, container, true);

        initView();

        return rootView;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // If R.id.web_view is not found, webView stays null; initWebView returns early, and
        // loadUrl and onDestroy skip the view.
        webView = (CustomerServiceWebView) rootView.findViewById(R.id.web_view);
        initWebView();
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        // Also run again from onRenderProcessGone on the replacement, so both clients are attached
        // to whatever view webView holds at the time.
        if (webView == null) {
            return;
        }
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                openFileChooser();
                // Stored before the picker starts, so the result arriving in onActivityResult
                // finds the callback set.
                uploadFile = valueCallback;
                aliYunLog("WebChromeClient", "CustomerServiceFragment--onShowFileChooser" + Arrays.toString(fileChooserParams.getAcceptTypes()));
                openFileChooseProcess();
                return true;
            }

            public void openFileChooser() {

            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                jsResult.confirm();
                return true;
            }

            private void openFileChooseProcess() {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                CustomerServiceFragment.this.startActivityForResult(Intent.createChooser(i, "Choose"), CHOOSE_REQUEST_CODE);
            }

            @Override
            public void onPermissionRequest(PermissionRequest permissionRequest) {
                // Past the default handling this only logs the request; it grants nothing itself.
                super.onPermissionRequest(permissionRequest);
                LogUtil.e("alex---" + TAG + "--onPermissionRequest", () -> "--");
                aliYunLog("WebChromeClient", "onPermissionRequest" + permissionRequest);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return true;
            }
        };
        webView.setWebChromeClient(webChromeClient);

        BridgeWebViewClient webViewClient = new BridgeWebViewClient(webView) {

            @Override
            public boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
                Log.e("WEBVIEW_CRASH", "System killed the CustomerServiceWebView rendering process to reclaim memory. Recreating...");
                NetReportCloudControlManager.getInstance().webViewALiYunLog("onRenderProcessGone", "url=" + view.getUrl() + "\n" + "name=" + view.getClass().getSimpleName());
                // With the global crash flag set, returning false leaves the event unhandled and
                // no replacement is made.
                if (AppGlobal.getInstance().isWebViewCrash()) {
                    return false;
                }
                // The URL is read before destroy, and the old layout params are reused so the
                // replacement fills the same slot in vg.
                String url = view.getUrl();
                ViewGroup vg = (ViewGroup) view.getParent();
                vg.removeView(view);
                view.destroy();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The replacement is built from the parent's context; initWebView then attaches
                // the chrome and bridge clients to it.
                webView = new CustomerServiceWebView(vg.getContext());
                vg.addView(webView, layoutParams);
                initWebView();
                // Clearing the cache, loading the URL, then a JS reload and reload() force a fresh
                // fetch, in the same order loadUrl uses.
                webView.clearCache(true);
                webView.loadUrl(url);
                webView.loadUrl("javascript:window.location.reload( true )");
                webView.reload();
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Does nothing until the web view exists; the cache is cleared first and the JS reload after
     * loadUrl forces the page to refetch.
     */
    public void loadUrl(String url) {
        if (webView != null) {
            webView.clearCache(true);
            LogUtil.e(TAG, () -> "loadUrl");
            webView.loadUrl(url);
            webView.loadUrl("javascript:window.location.reload( true )");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        aliYunLog("onActivityResult", "requestCode:" + requestCode + " resultCode" + resultCode + " uploadFile" + uploadFile);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_REQUEST_CODE) {
                if (uploadFile != null) {
                    Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                    uploadFile.onReceiveValue(new Uri[]{result});
                    uploadFile = null;
                }
            }
        } else {
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
        }
    }

    private ValueCallback<Uri[]> uploadFile;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    private static final int CHOOSE_REQUEST_CODE = 0x9001;

    @Override
    public void onDestroy() {
        super.onDestroy();
        CustomServiceManager.getInstance().onRelease();
        // Deletes the web view databases by name from the app's context, independent of the
        // webView null check below.
        getContext().deleteDatabase("webviewCache.db");
        getContext().deleteDatabase("webview.db");
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            // release runs before destroy, while the view is still usable.
            webView.release();
            webView.destroy();
        }

    }

    /**
     * Overlay dialog held in a root view: init hides it and wires cancel and taps on root to hide
     * it again.
     */
    class DialogHolder {
        private View root;
        private View confirm;
        private View content;
        private View cancel;

        void init(View root) {
            this.root = root;
            root.setVisibility(View.GONE);
            confirm = root.findViewById(R.id.tv_confirm);
            content = root.findViewById(R.id.ll_content_container);
            cancel = root.findViewById(R.id.tv_cancel);
            View.OnClickListener onClickListener = view -> {
                root.setVisibility(View.GONE);
            };
            cancel.setOnClickListener(onClickListener);
            // A listener on content makes it clickable, so taps inside are consumed and do not
            // reach root's hide listener.
            content.setOnClickListener(v -> MethodAgent.onViewClicked(v));
            root.setOnClickListener(onClickListener);
        }

        /**
         * Each call replaces the confirm listener, so confirm always opens the URL from the latest
         * call.
         */
        void showDialog(String url) {
            root.setVisibility(View.VISIBLE);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // When trackSwitch is set, the click returns after the tracking calls, leaving
                    // the dialog open and the URL unopened.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    root.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // ACTION_VIEW on the parsed URL; startActivity throws
                    // ActivityNotFoundException if no app handles it.
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Chains TAG as main module, then sub-module and content, into a single log entry.
     */
    private void aliYunLog(String subModule, String content) {
        AliyunLogManager.logger().addMainModule(TAG).addSubModule(subModule).addContent(content).log();
    }
}

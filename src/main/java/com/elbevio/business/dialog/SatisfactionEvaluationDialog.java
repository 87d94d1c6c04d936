/*
 * Shows a bottom-anchored dialog that hosts a satisfaction-evaluation web page, built from the
 * host, an evaluation id and an optional source. In initView it extends the web view's user agent,
 * registers JavaScript bridge handlers and hooks page callbacks that hide the loading layout, then
 * loads the page. Through the bridge the page can fetch the user token and device details as JSON,
 * or close the dialog and open a native feedback route. The id and source are read only when
 * initView builds the URL, so setting them after that point does not change the loaded page.
 */
package com.elbevio.business.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.SystemUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.resource.dialog.BaseDialog;
import com.garrora.xes.app.tracker.web.TrackerJsTool;
import com.garrora.xes.app.web.XesSecurityWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.Business;
import com.elbevio.business.R;
import com.elbevio.business.util.PrefKey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SatisfactionEvaluationDialog extends BaseDialog {

    private XesSecurityWebView webView;
    private View loadingLayout;
    /**
     * Appended to the URL as is; if it is never set, StringBuilder writes the text "null" into the
     * query.
     */
    private String evaluationId = null;
    /**
     * Added as a source parameter only when it is non-empty.
     */
    private String source = null;


    public SatisfactionEvaluationDialog(Context context) {
        super(context, R.style.dialogStyle);
    }


    @Override
    public int getLayoutId() {
        return R.layout.commonbusiness_dialog_comment;
    }

    @Override
    public void initView() {
        View close = findViewById(R.id.img_close);
        View vSpace = findViewById(R.id.vSpace);
        loadingLayout = findViewById(R.id.loadingLayout);
        webView = findViewById(R.id.webview_dialog);
        // Back presses and outside touches close the dialog, as do the close button and the spacer
        // view.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The user agent and handlers are set up before loadUrl, so the first page load already
        // has them.
        generateUA();
        registerHandler();
        registerCallback();
        // Each view is null-checked, and whichever one exists closes the dialog on click.
        if (close != null) {
            close.setOnClickListener(view -> {
                MethodAgent.onViewClicked(view);
                dismiss();
            });
        }
        if (vSpace != null) {
            vSpace.setOnClickListener(view -> {
                MethodAgent.onViewClicked(view);
                dismiss();
            });
        }
        if (webView != null) {
            TrackerJsTool.injectTracker(webView);
            StringBuilder url = new StringBuilder();
            // Example: host H, id 42 and source app give
            // H/h5/satisfaction?evaluationId=42&source=app; the values are not URL-encoded.
            url.append(Business.getInstance().getHost()).append("/h5/satisfaction?evaluationId=").append(evaluationId);
            if (!TextUtils.isEmpty(source)) {
                url.append("&source=").append(source);
            }
            webView.loadUrl(url.toString());
        }

    }

    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    /**
     * Returns a one-element list holding the main layout, for the base dialog's eye-protection
     * handling.
     */
    @Override
    public List<View> getEyeProtectionView() {
        List<View> list = new ArrayList<>();
        list.add(findViewById(R.id.layout_main));
        return list;
    }

    public void setEvaluationId(String evaluationId) {
        this.evaluationId = evaluationId;
    }

    /**
     * Also sets the source; the one-argument overload leaves any earlier source unchanged.
     */
    public void setEvaluationId(String evaluationId,  String source) {
        this.evaluationId = evaluationId;
        this.source = source;
    }

    /**
     * Does nothing when the layout has no web view; the other setup helpers use the same guard.
     */
    private void registerHandler() {

        if (webView == null) {
            return;
        }
        // Replies with the stored token only when the page supplies a callback; otherwise the call
        // is ignored.
        webView.registerHandler("getUserToken", (s, callBackFunction) -> {
            if (callBackFunction != null) {
                LogUtil.e("getUserToken");
                callBackFunction.onCallBack(PrefKey.getToken());
            }
        });
        // Built once at registration, so the feedback URL uses the host value from that moment.
        String backUrl = Business.getInstance().getHost() + "/h5/help/feedback";
        // Closes this dialog first, then routes to the scheme activity with the feedback URL and a
        // classroom tracker tag; no reply is sent to the page.
        webView.registerHandler("xesApp_openNativeFeedback", (s, callBackFunction) -> {
            dismiss();
            ARouter.getInstance()
                    .build("/xes/app/SchemeManagerActivity").withString("xes_url", backUrl).withString("tracker_from", "classroom")
                    .navigation();
        });

        webView.registerHandler("getUserDeviceInfo", (s, callBackFunction) -> {
            if (callBackFunction != null) {
                callBackFunction.onCallBack(getUserDeviceInfo());
            }
        });
        // Returns the same data as getUserDeviceInfo, but under different key names.
        webView.registerHandler("xesApp_base_safe_getUserDeviceInfo", (s, callBackFunction) -> {
            if (callBackFunction != null) {
                callBackFunction.onCallBack(getUserSafeInfo());
            }
        });
    }

    /**
     * Both the page-finished and the load-error callbacks hide the loading layout, so it is
     * removed on success or failure; the other callbacks do nothing.
     */
    private void registerCallback() {
        if (webView != null) {
            webView.setCallback(new XesSecurityWebView.Callback() {
                @Override
                public void onPageStart() {

                }

                @Override
                public void onPageFinished() {
                    loadingLayout.setVisibility(View.GONE);
                }

                @Override
                public void onSslError() {

                }

                @Override
                public void closeCloudLeaningDialog() {

                }

                @Override
                public void finishActivity() {

                }

                @Override
                public void onShowTipsDialog(int reasonCode, String strTitle, String msg) {

                }

                @Override
                public void onReceivedError(int errorCode) {
                    loadingLayout.setVisibility(View.GONE);
                }

                @Override
                public void initJSMonitorX5ForWebview(WebView webView, int progress) {

                }

                @Override
                public void onReceivedTitle(String title) {

                }

                @Override
                public void isSecondPage() {

                }

                @Override
                public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

                }

                @Override
                public void onHideCustomView() {

                }

                @Override
                public void onPermissionRequest(PermissionRequest permissionRequest) {

                }

                @Override
                public boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail renderProcessGoneDetail) {
                    // Returning true reports the lost render process as handled, so the dialog
                    // closes instead of the app being terminated.
                    SatisfactionEvaluationDialog.this.dismiss();
                    return true;
                }
            });
        }
    }

    /**
     * Appends space-separated key=value pairs to the existing agent, so agent U becomes U lang=L
     * deviceId=D version=V cityCode=C XesApp/V, with the app version appearing twice.
     */
    private void generateUA() {
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            String ua = webSettings.getUserAgentString();
            //lang
            String lang = SystemUtil.getRealLanguage();
            //cityCode
            String cityCode = XesCityUtils.getUserCity().getCityCode();
            //deviceId
            String deviceId = XesSafeSystemUtils.xesAppOnlyDv(getContext());
            //appVersion
            String version = AppUtils.getAppVersionName(getContext());

            String newUA = new StringBuilder(ua).append(" lang=")
                    .append(lang)
                    .append(" deviceId=")
                    .append(deviceId)
                    .append(" version=")
                    .append(version)
                    .append(" cityCode=")
                    .append(cityCode)
                    .append(" XesApp/")
                    .append(AppUtils.getAppVersionName(getContext())).toString();

            webSettings.setUserAgentString(newUA);
        }
    }

    /**
     * Each field is added separately. A failed package lookup only leaves out proj_ver, while a
     * JSONException stops at the failing key and returns whatever was built so far.
     */
    public String getUserDeviceInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hardware", XesSafeSystemUtils.xesAppOnlySm(getContext()));
            jsonObject.put("OS", XesSafeSystemUtils.xesAppOnlyV(getContext()));
            jsonObject.put("network", XesSafeSystemUtils.xesAppOnlyNs(getContext()));
            jsonObject.put("other", "");
            try {
                jsonObject.put("proj_ver", getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Mirrors getUserDeviceInfo, using the keys hw and SO in place of hardware and OS.
     */
    public String getUserSafeInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hw", XesSafeSystemUtils.xesAppOnlySm(getContext()));
            jsonObject.put("SO", XesSafeSystemUtils.xesAppOnlyV(getContext()));
            jsonObject.put("network", XesSafeSystemUtils.xesAppOnlyNs(getContext()));
            jsonObject.put("other", "");
            try {
                jsonObject.put("proj_ver", getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}

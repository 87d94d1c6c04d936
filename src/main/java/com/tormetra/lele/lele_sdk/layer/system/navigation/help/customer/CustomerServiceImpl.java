/*
 * Shows a customer-service web page in a popup anchored to the help icon. The constructor inflates
 * a phone or pad layout into a focusable popup, sets up the web view and builds a fixed query
 * string once. load adds that string and an optional problem type to the URL, loads it and shows
 * the popup. While it is open, a soft-keyboard listener shrinks the content to fit above the
 * keyboard. Dismissing runs hide, clears the icon's selection and tracks an "out" event. release
 * destroys the web view. The webView field is package-visible so the web client can swap it after
 * a render crash.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.help.customer;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.track.TrackConstant;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.DeviceInfoUtility;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.synenix.services.api.system.ICustomerService;
import com.garrora.service_provider.AbsService;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.cytato.commonutils.softkeyboard.SoftKeyBoardListener;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 实现类
 */
public class CustomerServiceImpl extends AbsService implements ICustomerService {
    private static final String TAG = "客服服务";
    private ImageView customServiceIv;
    private PopupWindow popupWindow;
    private View popupContentView;
    private View llContainer;
    private View ivMoreCaret;
    /**
     * Default content height in pixels; 0 means not yet measured, and resetMsgView then falls back
     * to a share of the screen height.
     */
    private int sourceHeight = 0;
    private FragmentActivity fragmentActivity;
    /**
     * Starts with "&" before each pair and is built once at construction, so values such as
     * createTime and token are fixed until a new instance is made.
     */
    private String FIXED_PARAMS_STR;
    CustomerServiceWebView webView;

    private ViewGroup container;

    public CustomerServiceImpl(ViewGroup container) {
        this.container = container;
        // The container's context must be a FragmentActivity; show later also casts it to
        // AppCompatActivity.
        fragmentActivity = (FragmentActivity) container.getContext();
        init();
    }

    private void init() {
        if (AppGlobal.getInstance().isPhoneDevice()) {
            popupContentView = LayoutInflater.from(container.getContext()).inflate(R.layout.lele_phone_fragment_customer_service, null);
        } else {
            popupContentView = LayoutInflater.from(container.getContext()).inflate(R.layout.lele_pad_fragment_customer_service, null);

        }
        webView = popupContentView.findViewById(R.id.web_view);
        // The final true makes the popup focusable, so inputs in the page can receive keyboard
        // focus.
        popupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        llContainer = popupContentView.findViewById(R.id.ll_container);
        ivMoreCaret = popupContentView.findViewById(R.id.iv_more_caret);
        // The height is read after layout, because before the first layout pass getHeight returns
        // 0.
        llContainer.post(() -> sourceHeight = llContainer.getHeight());
        customServiceIv = container.findViewById(R.id.iv_custom_service);
        // Every dismissal ends up here, including the one started by handlePopStatue.
        popupWindow.setOnDismissListener(() -> {
            hide();
            if (customServiceIv != null) {
                customServiceIv.setSelected(false);
            }

            HashMap<String, String> param = new HashMap<>();
            param.put("inouttype", "out");
            TrackManager.viewTrackNew(TrackConstant.HELP_VIEW_INOUTTYPE_7YU.name, param, null, false);
        });

        initWebView();
        initFixParams();
    }


    private void show(boolean test) {
        if (customServiceIv != null) {
            // Centres a 300dp-wide popup on the icon; for example, a 120px icon at density 3 gives
            // 60 - 450 = -390.
            int xOffset = customServiceIv.getMeasuredWidth() / 2 - DensityUtil.dip2px(container.getContext(), 300) / 2;
            if (AppGlobal.getInstance().isPhoneDevice()) {
                // On phones the popup is placed from the window's top-end corner 41dp down; on
                // pads it drops 3dp below the icon.
                popupWindow.showAtLocation(customServiceIv, Gravity.TOP | Gravity.END, xOffset, DensityUtil.dip2px(container.getContext(), 41));
            } else {
                popupWindow.showAsDropDown(customServiceIv, xOffset, DensityUtil.dip2px(container.getContext(), 3));
            }

            customServiceIv.setSelected(true);

            HashMap<String, String> param = new HashMap<>();
            param.put("inouttype", "in");
            TrackManager.viewTrackNew(TrackConstant.HELP_VIEW_INOUTTYPE_7YU.name, param, null, false);
        }
        // A listener is registered on each show and removed in hide.
        SoftKeyBoardListener.setListener((AppCompatActivity) fragmentActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (container.getContext() == null) {
                    return;
                }
                // The resize waits 100 ms on a handler bound to the current thread's looper.
                new Handler().postDelayed(() -> resizeMsgView(height), 100);

            }

            @Override
            public void keyBoardHide(int height) {
                new Handler().postDelayed(() -> resetMsgView(), 100);
            }
        });
    }

    @Override
    public void load(String url, String ingress) {

        // The caller's URL must already hold a query start, because the fixed parameters begin
        // with "&".
        url = buildUrl(url, ingress);
        if (webView != null) {
            webView.clearCache(true);
            webView.loadUrl(url);
            // Masks the token value in the log, for example "?a=1&token=abc&b=2" is logged as
            // "?a=1&token=***&b=2".
            aliYunLog("WebView 加载 url", url.replaceAll("([?&]token=)[^&]*", "$1***"));
        }
        // The popup is shown even when webView is null.
        show(true);
    }

    @Override
    public void hide() {
        SoftKeyBoardListener.removeListener();
        // Restoring the default height means the next show does not start at a keyboard-shrunk
        // size.
        resetMsgView();

    }

    @Override
    public void handlePopStatue() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                // Dismissing fires the dismiss listener, which performs hide and the "out"
                // tracking.
                popupWindow.dismiss();
            }
        }
    }

    private void resizeMsgView(int keyBoardHeight) {
        ViewGroup.LayoutParams lp = llContainer.getLayoutParams();
        // Height = screen height + supplement height - keyboard height - 35dp; for example, 2000 +
        // 0 - 800 - 105 at density 3 gives 1095px.
        lp.height = DensityUtil.getScreenHeight(OnlineApplication.APPLICATION) + DensityUtil.getMiSupplementHeight(OnlineApplication.APPLICATION) - keyBoardHeight - DensityUtil.dip2px(OnlineApplication.APPLICATION, 35);
        llContainer.setLayoutParams(lp);
    }

    private void resetMsgView() {
        if (sourceHeight == 0) {
            // Fallback is 75% of the screen height plus the supplement; for example, 2000px gives
            // 1500px.
            sourceHeight = (int) ((DensityUtil.getScreenHeight(OnlineApplication.APPLICATION) + DensityUtil.getMiSupplementHeight(OnlineApplication.APPLICATION)) * 0.75);
        }

        ViewGroup.LayoutParams lp = llContainer.getLayoutParams();
        lp.height = sourceHeight;//先放到默认值上
        llContainer.setLayoutParams(lp);
    }

    /**
     * 拼接客服页面固定携带的参数
     */
    private void initFixParams() {
        // Every value put into this map must be non-null, because the loop below calls toString on
        // each one.
        HashMap<String, String> params = new HashMap<>();
        params.put("createTime", DateUtil.timeFormat2(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp()));
        params.put("deviceInfo", DeviceInfoUtility.getPhoneModel(false) + "  " + DeviceInfoUtility.getSystemVersion(false));
        params.put("source", OnlineApplication.deviceType.getName());
        params.put("appVersion", AppGlobal.getInstance().getOnlineAarVersion());
        // stuId, uname and token are added only when user info exists, and token only when it is
        // also non-empty.
        if (AppGlobal.getInstance().getUserInfo() != null) {
            params.put("stuId", String.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
        }
        params.put("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        if (AppGlobal.getInstance().getUserInfo() != null) {
            params.put("uname", AppGlobal.getInstance().getUserInfo().userName);
        }
        params.put("classroomScene", "1");

        if (AppGlobal.getInstance().getUserInfo() != null) {
            String token = AppGlobal.getInstance().getUserInfo().getToken();
            if (!TextUtils.isEmpty(token)) {
                params.put("token", token);
            }
        }

        StringBuilder paramStrBuilder = new StringBuilder();
        // HashMap order is unspecified, so the parameters can appear in any order in the URL.
        for (Object key : params.keySet()) {
            paramStrBuilder.append("&");
            paramStrBuilder.append(key);
            paramStrBuilder.append("=");
            // Only values are URL-encoded; keys are plain literals, and spaces become "+", so "A
            // B" becomes "A++B".
            paramStrBuilder.append(URLEncoder.encode(params.get(key).toString()));
        }

        FIXED_PARAMS_STR = paramStrBuilder.toString();
    }

    private String buildUrl(String customerH5Url, String ingress) {
        StringBuilder builder = new StringBuilder(customerH5Url);
        builder.append(FIXED_PARAMS_STR);

        if (!TextUtils.isEmpty(ingress)) {
            // The ingress text is sent as problemType and is added only when it is non-empty.
            builder.append("&problemType=");
            builder.append(URLEncoder.encode(ingress));
        }

        return builder.toString();
    }

    /**
     * Writes to both the server log and the local log under the same tag; package-visible so the
     * web client can use it.
     */
    final void aliYunLog(String module, String message) {
        ServerLog.log(TAG, module, message);
        LogUtil.i(TAG, module + " -> " + message);
    }

    /**
     * Also called from the render-crash recovery after the field is replaced; it does nothing
     * while webView is null.
     */
    final void initWebView() {

        if (webView == null) {
            return;
        }
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public Bitmap getDefaultVideoPoster() {

                return super.getDefaultVideoPoster();
            }

            @Override
            public boolean onJsAlert(com.tencent.smtt.sdk.WebView view, String url, String message, JsResult result) {
                // Confirms alerts at once without showing a dialog, so the page continues as if
                // the user pressed OK.
                result.confirm();
                return true;
            }


            @Override
            public void onPermissionRequest(PermissionRequest permissionRequest) {
                super.onPermissionRequest(permissionRequest);
                aliYunLog("WebChromeClient","onPermissionRequest" + permissionRequest);
            }

            @Override
            public boolean onCreateWindow(com.tencent.smtt.sdk.WebView view, boolean isDialog, boolean isUserGesture
                    , Message resultMsg) {
                return true;
            }
        });

        // A new client is made on each call and bound to the current webView instance.
        webView.setWebViewClient(new CustomerServiceImpl$3(this, webView));
    }

    private void destroyWebView() {
        if (webView != null) {
            // Cache, history and form data are cleared before destroy, because the view cannot be
            // used after destroy.
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            webView.destroy();
        }
    }

    @Override
    public void release() {
        super.release();
        destroyWebView();
    }
}

/*
 * Copies a web link or shares it to WeChat friends or Moments when a web page asks.
 * handleBusinessLogic reads the optional JSON keys into a share bean, shareLink picks the action
 * from the type string, and realShareLink checks for WeChat and hands the bean to the share tool.
 * Each reported outcome goes through shareWebUrlToPlatformCallBack as {"shareResult":true} or
 * false. getContext chooses the host, which the WeChat branches cast to Activity.
 */
package com.garrora.saas.webbusiness.bridge.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.saas.webbusiness.R;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.KeyboardUtil;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.base.BaseActivity;
import com.garrora.xes.app.resource.process.handler.SingleProcessHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.share.bean.XesShareBean;
import com.garrora.xes.app.share.listener.ShareListener;

import org.json.JSONException;
import org.json.JSONObject;

public class XesAppShareLinkBridge extends SingleProcessHandler {

    public XesAppShareLinkBridge() {
        super("xesApp_base_shareWebUrlToAssignPlatform");
    }

    @Override
    protected void handleBusinessLogic(String jsonString, CallBackFunction function) {
        try {
            Context context = getContext();
            XesShareBean xesShareBean = new XesShareBean();
            String shareType = "";
            // A null or malformed payload throws here, and the outer catch ends the request with
            // no callback. An absent key just leaves its bean field, or the type, unset.
            JSONObject obj = new JSONObject(jsonString);
            if (obj.has("shareImageUrl")) {
                xesShareBean.shareImage = obj.optString("shareImageUrl");
            }
            if (obj.has("shareTitle")) {
                xesShareBean.shareTitle = obj.optString("shareTitle");
            }
            if (obj.has("shareUrl")) {
                xesShareBean.shareURL = obj.optString("shareUrl");
            }
            // The type stays a string and is compared as text, so 1002 sent as a JSON number still
            // arrives as "1002".
            if (obj.has("shareType")) {
                shareType = obj.optString("shareType");
            }
            if (obj.has("shareContent")) {
                xesShareBean.shareContent = obj.optString("shareContent");
            }
            // Only a BaseActivity host goes on. Otherwise the user sees an error toast and the
            // page gets no callback.
            if (context instanceof BaseActivity) {
                shareLink(xesShareBean, shareType, function);
            } else {
                ToastUtil.show(context, "出现错误");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareLink(XesShareBean shareBean, String type, CallBackFunction function) {
        // Example: "1002" copies shareURL and reports success at once, "1" shares to WeChat
        // friends and "2" to Moments. Anything else, including "1001" or an absent type, shows an
        // invalid-parameter toast and sends no callback.
        if (TextUtils.equals(type, String.valueOf(ShareType.COPY.code))) {
            KeyboardUtil.doCopyAction(AppConfigManager.getApplication(), shareBean.shareURL);
            ToastUtil.show(CoreBusiness.getApplication(), "复制成功");
            shareWebUrlToPlatformCallBack(function, true);
        } else if(TextUtils.equals(type, String.valueOf(ShareType.WEIXIN.code))) {
            if (getContext() != null) {
                realShareLink(shareBean, function, getContext(), SHARE_MEDIA.WEIXIN);
            }
        } else if(TextUtils.equals(type, String.valueOf(ShareType.WEIXIN_CIRCLE.code))) {
            if (getContext() != null) {
                realShareLink(shareBean, function, getContext(), SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        } else {
            ToastUtil.show(CoreBusiness.getApplication(), "参数不合法");
        }
    }

    private void realShareLink(XesShareBean shareBean, CallBackFunction function, Context activity, SHARE_MEDIA platform) {
        // The check is always for WeChat, since both targets are WeChat. When WeChat is missing,
        // only a toast is shown and the page hears nothing.
        if(!XesShareTool.isShareAppInstalled(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.show(CoreBusiness.getApplication(), R.string.web_business_uninstall_wechat);
            return;
        }
        XesShareTool.shareLink((Activity) activity, shareBean, platform, new ShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {

            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                shareWebUrlToPlatformCallBack(function, true);
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable e) {
                shareWebUrlToPlatformCallBack(function, false);
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                shareWebUrlToPlatformCallBack(function, false);
            }
        });

        // Outside the main process, success is reported right after the share starts, without
        // waiting for the listener. A later listener result would reach the page as a second
        // callback.
        if (!AppUtils.inMainProcess(activity)) {
            shareWebUrlToPlatformCallBack(function, true);
        }
    }

    /**
     * Prefers the web view's context, cast to Activity, then the top activity. It falls back to
     * the Application, which the type check in handleBusinessLogic rejects.
     */
    public Context getContext() {
        if (mWebView != null) {
            return (Activity) mWebView.getContext();
        }
        Activity activity = ActivityManager.getInstance().getTopActivity();
        if (activity != null) {
            return activity;
        }
        return AppConfigManager.getApplication();
    }

    /**
     *
     * @param function
     * @param result 是否分享成功
     */
    public void shareWebUrlToPlatformCallBack(CallBackFunction function, boolean result) {
        // With a null callback the outcome is dropped. If put fails, an empty object is still
        // sent.
        if (function != null) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("shareResult", result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            function.onCallBack(obj.toString());
        }
    }
}

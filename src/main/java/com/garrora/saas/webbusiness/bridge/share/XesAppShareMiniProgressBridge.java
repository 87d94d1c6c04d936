/*
 * Shares a WeChat mini program card to a friend, using the mini program user name and type given
 * by the page. It first requires an Application and an installed WeChat, then reads the JSON,
 * checks the type and passes everything to the share tool. Results go back as {"shareResult":true}
 * or false, the same shape the link bridge sends.
 */
package com.garrora.saas.webbusiness.bridge.share;

import android.app.Application;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.process.handler.SingleProcessHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.share.listener.ShareListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享微信小程序到微信好友
 */
public class XesAppShareMiniProgressBridge extends SingleProcessHandler {

    public XesAppShareMiniProgressBridge() {
        super("xesApp_base_shareMiniProgress");
    }

    @Override
    protected void handleBusinessLogic(String jsonString, CallBackFunction function) {
        Application application = AppConfigManager.getApplication();
        if (application == null) {
            return;
        }

        if(!XesShareTool.isShareAppInstalled(application, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.show(application, "您的手机还没有安装微信");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String shareTitle = jsonObject.optString("shareTitle");
            String shareImage = jsonObject.optString("shareImageUrl");
            String miniProgramPath = jsonObject.optString("programPath");
            String miniProgramUserName = jsonObject.optString("programUserName");
            String miniprogramType_str = jsonObject.optString("miniProgramType");
            // A card needs both an image URL and a path. Without them nothing is shared and no
            // callback is made.
            if (!TextUtils.isEmpty(shareImage) && !TextUtils.isEmpty(miniProgramPath)) {
                int miniProgramType = 0;

                // Only "0", "1" or "2" is parsed, so parseInt never sees other text. "2" gives 2,
                // while "5" or an absent key leaves the default 0.
                if (!TextUtils.isEmpty(miniprogramType_str)) {
                    if (TextUtils.equals("0", miniprogramType_str)
                            || TextUtils.equals("1", miniprogramType_str)
                            || TextUtils.equals("2", miniprogramType_str)) {
                        miniProgramType = Integer.parseInt(miniprogramType_str);
                    }
                }

                // The user name is passed to the share tool only when present; an empty value
                // makes no call.
                if (!TextUtils.isEmpty(miniProgramUserName)) {
                    XesShareTool.setAppMiniId(miniProgramUserName);
                }

                XesShareTool.shareWXMiniPro(application, shareTitle, "", shareImage, miniProgramPath, new ShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        shareWebUrlToPlatformCallBack(function, true);
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable e) {
                        // Errors also show the exception's message to the user before false is
                        // reported.
                        ToastUtil.show(application, e.getLocalizedMessage());
                        shareWebUrlToPlatformCallBack(function, false);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        shareWebUrlToPlatformCallBack(function, false);
                    }
                }, miniProgramType);

                // Outside the main process, true is reported right away without waiting for the
                // listener, which may then send a second reply.
                if (!AppUtils.inMainProcess(application)) {
                    shareWebUrlToPlatformCallBack(function, true);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param function
     * @param result 是否分享成功
     */
    public void shareWebUrlToPlatformCallBack(CallBackFunction function, boolean result) {
        // With a null callback the result is not sent. If put fails, an empty object is still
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

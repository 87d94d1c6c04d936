/*
 * Shares a WeChat mini program card built from the page's JSON. The outcome goes back as a plain
 * "1" for success or "0" otherwise, and a toast is shown for each result.
 */
package com.garrora.saas.webbusiness.bridge.share;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.process.handler.SingleProcessHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.share.listener.ShareListener;

import org.json.JSONException;
import org.json.JSONObject;

public class XesAppShareMiniProgramBridge extends SingleProcessHandler {
    public XesAppShareMiniProgramBridge() {
        super("xesApp_base_shareMiniProgram", "shareMiniProgram");
    }

    @Override
    protected void handleBusinessLogic(String jsonString, CallBackFunction function) {
        String shareTitle = "";
        String shareImage = "";
        String miniProgramPath = "";
        // If parsing fails, all three values stay empty, so the check below skips sharing and
        // sends no callback.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            shareImage = jsonObject.optString("thumImage");
            shareTitle = jsonObject.optString("shareTitle");
            miniProgramPath = jsonObject.optString("miniProgramPath");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both a thumbnail and a path are required. A missing title is sent as an empty string.
        if (!TextUtils.isEmpty(shareImage) && !TextUtils.isEmpty(miniProgramPath)) {
            // The trailing 0 is the same type value that the progress bridge uses when the page
            // gives none.
            XesShareTool.shareWXMiniPro(AppConfigManager.getApplication(), shareTitle, "", shareImage, miniProgramPath, new ShareListener() {
                @Override
                public void onStart(SHARE_MEDIA media) {
                    LogUtil.d("分享","开始分享小程序卡片");
                }

                @Override
                public void onResult(SHARE_MEDIA media) {
                    LogUtil.d("分享","分享小程序卡片成功");
                    ToastUtil.show(AppConfigManager.getApplication(),"分享成功");
                    function.onCallBack("1");
                }

                @Override
                public void onError(SHARE_MEDIA media, Throwable e) {
                    LogUtil.d("分享","分享小程序卡片失败");
                    ToastUtil.show(AppConfigManager.getApplication(),e.getLocalizedMessage());
                    function.onCallBack("0");

                }

                @Override
                public void onCancel(SHARE_MEDIA media) {
                    LogUtil.d("分享","取消分享小程序卡片");
                    ToastUtil.show(AppConfigManager.getApplication(),"取消分享");
                    function.onCallBack("0");
                }
            },0);

            // Outside the main process, "1" is returned as soon as the share starts, so the page
            // may also receive the listener's later result.
            if (!AppUtils.inMainProcess(AppConfigManager.getApplication())) {
                function.onCallBack("1");
            }
        }

    }
}

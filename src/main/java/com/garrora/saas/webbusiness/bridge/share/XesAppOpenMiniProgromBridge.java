/*
 * Opens a WeChat mini program named in the page's JSON. It stops quietly when no Application is
 * available and shows a toast when WeChat is missing; no branch calls the callback.
 */
package com.garrora.saas.webbusiness.bridge.share;

import android.app.Application;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.process.handler.SingleProcessHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.web.WXLaunchMiniUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class XesAppOpenMiniProgromBridge extends SingleProcessHandler {

    public XesAppOpenMiniProgromBridge() {
        super("openCourseJumpTopWeixinMiniProgrom");
    }

    @Override
    protected void handleBusinessLogic(String jsonString, CallBackFunction function) {
        Application application = AppConfigManager.getApplication();
        if (application == null) {
            return;
        }

        if(!XesShareTool.isShareAppInstalled(application, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.show(application, "你未安装微信");
            return;
        }

        // An empty payload does nothing. Otherwise all three keys are required, because getString
        // throws on a missing key and the catch below then drops the request.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject obj = new JSONObject(jsonString);
                String userName = obj.getString("userName");
                String path = obj.getString("path");
                String miniprogramType_str = obj.getString("miniprogramType");
                WXLaunchMiniUtil util = new WXLaunchMiniUtil(application);
                util.userName = userName;
                util.path = path;
                // The type arrives as a string and is turned into the util's own value by
                // getMiniptogramType before sendReq uses it.
                util.miniprogramType = util.getMiniptogramType(miniprogramType_str);
                util.sendReq();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}

/*
 * Answers the web page's question of whether WeChat is installed: it asks the share tool for
 * WeChat's installed state and returns the answer to the callback as JSON.
 */
package com.garrora.saas.webbusiness.bridge.share;

import com.garrora.saas.webbusiness.utils.JSBridgeMessageHandler;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.resource.process.handler.SingleProcessHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;

import java.util.HashMap;

public class XesAppIsInstallWechatBridge extends SingleProcessHandler {

    public XesAppIsInstallWechatBridge() {
        super("xesApp_share_isInstallWechat");
    }

    @Override
    protected void handleBusinessLogic(String jsonString, CallBackFunction function) {
        HashMap<String, String> hashMap = new HashMap<>();
        boolean wechatInstalled = XesShareTool.isShareAppInstalled(AppConfigManager.getApplication(), SHARE_MEDIA.WEIXIN);
        // The flag is sent as the string "1" or "0", so the reply is {"isInstallWechat":"1"} when
        // WeChat is present.
        hashMap.put("isInstallWechat", wechatInstalled  ?  "1" : "0");
        JSBridgeMessageHandler.handleCallBack(function, GsonUtil.gson().toJson(hashMap));
    }

}

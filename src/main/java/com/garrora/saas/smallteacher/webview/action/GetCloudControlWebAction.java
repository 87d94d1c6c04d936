/*
 * Answers the page's "getCloudControl" request by reading the leleSlides map from a named server
 * config and sending it back as a JSON object, using the callback command and id that the base
 * class parsed. When the config or the map is absent, it only logs, and the page gets no reply. If
 * building or sending the JSON throws, an empty object is sent instead.
 */
package com.garrora.saas.smallteacher.webview.action;

import android.view.View;

import com.garrora.saas.base.bean.ServerConfig;
import com.garrora.saas.base.utils.ServerConfigManager;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.webview.api.IJsCallBack;

import java.util.Map;

import org.json.JSONObject;

@SmallTeacherFeAction(name = "getCloudControl")
public class GetCloudControlWebAction extends SmallTeacherBizWebAction {

    @Override
    public <T extends View> void onAction(T sender, JSONObject data, IJsCallBack iJsCallBack) {
        ServerConfig serverConfig = ServerConfigManager.INSTANCE.getServerConfig("]common_business_climb_game_app_global_serverconfig_small_teacher");
        Map<?, ?> leleSlides = serverConfig == null ? null : serverConfig.leleSlides;
        SmallTeacherLog.logD("getCloudControl", "leleSlides=" + leleSlides);
        // Unlike the catch path below, returning here sends nothing back to the page.
        if (leleSlides == null) {
            SmallTeacherLog.logE("getCloudControl", "err=leleSlides ===null");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(leleSlides);
            sendMessageToJs(getCallbackCommand(), getId(), jsonObject, iJsCallBack);
        } catch (Exception e) {
            e.printStackTrace();
            SmallTeacherLog.logE("getCloudControl", "err=" + e.getMessage());
            sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), iJsCallBack);
        }
    }
}

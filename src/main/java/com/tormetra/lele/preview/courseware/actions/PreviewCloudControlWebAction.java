/*
 * Answers "getCloudControl" with the leleSlides map from the global server config. When there is
 * no local copy, it fetches the map through PreviewCloudControlManager. It replies with an empty
 * object when nothing is available.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ServerConfig;
import com.tormetra.lele.preview.base.cloud.PreviewCloudControlManager;
import com.tormetra.lele.preview.log.PreviewClassLog;

import java.util.Map;

import org.json.JSONObject;

@FeAction(name = "getCloudControl")
public class PreviewCloudControlWebAction extends BizWebAction {

    @Override
    public <T extends View> void onAction(T view, JSONObject data, IJsCallBack iJsCallBack) {
        ServerConfig config = AppGlobal.getInstance().getServerConfig();
        // A missing config is treated the same as a missing map.
        Map leleSlides = config == null ? null : config.leleSlides;
        PreviewClassLog.logD("getCloudControl", "leleSlides=" + leleSlides);

        // 如果本地没有 重新拉一次接口获取
        if (null == leleSlides) {
            // The callback command and id are copied into locals before the asynchronous fetch,
            // because a later invoke on this action would overwrite the base-class fields before
            // the callback runs.
            final String callbackCommand = getCallbackCommand();
            final String id = getId();
            // The reply is sent whenever the fetch calls back, using the captured command and id.
            // Without slides, the page still gets an empty object.
            PreviewCloudControlManager.getInstance().getCoursewareCloudData(serverConfig -> {
                Map tempLeleSlides = serverConfig == null ? null : serverConfig.leleSlides;
                if (null != tempLeleSlides) {
                    sendMessageToJs(callbackCommand, id, new JSONObject(tempLeleSlides), iJsCallBack);
                } else {
                    sendMessageToJs(callbackCommand, id, new JSONObject(), iJsCallBack);
                }
            });
        } else {
            try {
                sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(leleSlides), iJsCallBack);
            } catch (Exception e) {
                PreviewClassLog.serverLog("getCloudControl", "err=" + e.getMessage());
                sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), iJsCallBack);
            }
        }
    }
}

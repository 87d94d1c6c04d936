/*
 * Replies to getCloudControl with the leleSlides map from cloud configuration, converted to a JSON
 * object. If the global server config already holds the map, it is sent at once. Otherwise the
 * config is fetched through CoursewareCloudControlManager and the reply goes out from its
 * callback. That reply carries an empty object when the fetched config or its map is null.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import com.tormetra.lele.courseware.business.CoursewareCloudControlManager;
import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ServerConfig;

import java.util.Map;

import org.json.JSONObject;

@FeAction(name = "getCloudControl")
public class GetCloudControlWebAction extends BizWebAction {
    @Override
    public void onAction(CourseWareWebView courseWareWebView, JSONObject paramsJsonObj, IJsCallBack jsCallBack) {
        ServerConfig serverConfig = AppGlobal.getInstance().getServerConfig();
        // A missing server config and a config without leleSlides both take the fetch path below.
        Map<String, String> leleSlides = serverConfig == null ?
                null : serverConfig.leleSlides;
        CourseWareLog.logD("getCloudControl","leleSlides="+leleSlides);
        if(leleSlides == null){
            final String callbackCommand = this.getCallbackCommand();
            final String id = this.getId();
            // The reply is sent from this callback, whenever getCoursewareCloudData invokes it.
            CoursewareCloudControlManager.getInstance().getCoursewareCloudData(config -> {
                Map<String, String> leleSlides2 = config == null ?
                        null : config.leleSlides;
                if(leleSlides2 != null){
                    // The callback command and id were read before the fetch, so a later message
                    // cannot change where this reply goes.
                    GetCloudControlWebAction.this.sendMessageToJs(callbackCommand,id,new JSONObject(leleSlides2),jsCallBack);
                }else {
                    GetCloudControlWebAction.this.sendMessageToJs(callbackCommand,id,new JSONObject(),jsCallBack);
                }

            });
        }else {
            // new JSONObject(Map) copies the string entries, so a map {a=1} becomes {"a":"1"}. Any
            // failure while building or sending falls back to an empty object.
            try {
                sendMessageToJs(this.getCallbackCommand(), this.getId(), new JSONObject(leleSlides), jsCallBack);
            }catch (Exception e){
                e.printStackTrace();
                CourseWareLog.serverLog("getCloudControl", "err=" + e.getMessage());
                sendMessageToJs(this.getCallbackCommand(),this.getId(),new JSONObject(),jsCallBack);
            }
        }
    }
}

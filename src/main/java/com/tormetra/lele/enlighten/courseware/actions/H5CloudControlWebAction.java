/*
 * Answers the page's getCloudControl request with the leleSlides map from the cached server
 * config, sent as a JSON object. If no config or no map is cached, it fetches the courseware cloud
 * config and replies from that callback. When the map is still missing there, it sends an empty
 * object instead.
 */
package com.tormetra.lele.enlighten.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.base.cloud.EnlightenCloudControlManager;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ServerConfig;

import java.util.Map;

import org.json.JSONObject;

/**
 * 向H5返回云控配置 leleSlides
 */
@FeAction(name = "getCloudControl")
public class H5CloudControlWebAction extends BizWebAction {



    @Override
    public <T extends View> void onAction(T view, JSONObject jsonObject, IJsCallBack iJsCallBack) {
        Map<String, String> data;
        ServerConfig config = AppGlobal.getInstance().getServerConfig();
        if (config == null) {
            data = null;
        } else {
            data = config.leleSlides;
        }
        EnlightenLog.logD("getCloudControl","leleSlides="+data);
        if(null == data) {
            // This reply is sent from the callback after onAction has returned. The callback
            // command and id are read before the fetch.
            final String callbackCommand = getCallbackCommand();
            final String id = getId();
            // For example, a fetched leleSlides map {"k":"v"} is sent as {"k":"v"}; a null config
            // and a null map both give {}.
            EnlightenCloudControlManager.getInstance().getCoursewareCloudData(serverConfig -> {
                Map<String, String> data1;
                if (serverConfig == null) {
                    data1 = null;
                } else {
                    data1 = serverConfig.leleSlides;
                }
                if(null != data1) {
                    JSONObject jsonData = new JSONObject(data1);
                    sendMessageToJs(callbackCommand,id , jsonData,iJsCallBack);
                }else{
                    JSONObject jsonData = new JSONObject();
                    sendMessageToJs(callbackCommand,id , jsonData,iJsCallBack);
                }
            });
        }else {
            try {
                // new JSONObject(Map) builds the object from the map's entries; if this or the
                // send throws, the error is logged and an empty object is sent instead.
                JSONObject jsonData = new JSONObject(data);
                sendMessageToJs(getCallbackCommand(),getId() , jsonData,iJsCallBack);
            }catch (Exception e){
                EnlightenLog.serverLog("getCloudControl","err="+e.getMessage());
                JSONObject jsonData = new JSONObject();
                sendMessageToJs(getCallbackCommand(),getId() , jsonData,iJsCallBack);
            }
        }
    }
}

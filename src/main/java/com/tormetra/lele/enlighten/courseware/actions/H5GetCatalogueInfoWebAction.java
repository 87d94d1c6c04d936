/*
 * Answers getCatalogueInfo with the data field held by the ResourcesLs singleton, or with an empty
 * JSON object when that field is null.
 */
package com.tormetra.lele.enlighten.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONObject;

/**
 * 向H5返回课件目录信息
 */
@FeAction(name = "getCatalogueInfo")
public class H5GetCatalogueInfoWebAction extends BizWebAction {

    @Override
    public <T extends View> void onAction(T view, JSONObject jsonObject, IJsCallBack iJsCallBack) {
        JSONObject data = ResourcesLs.getInstance().getDataField();
        EnlightenLog.logD("getCatalogueInfo", "data=" + data);
        // A null data field gives {} with the same callback command and id that a normal reply
        // would use.
        if(null == data) {
            JSONObject errObject = new JSONObject();
            sendMessageToJs(getCallbackCommand(),getId() , errObject,iJsCallBack);
            return;
        }
        // If sending the catalogue throws, the error is logged and an empty object is sent
        // instead, so the page still gets a reply unless that second send fails too.
        try {
            sendMessageToJs(getCallbackCommand(),getId() , data,iJsCallBack);
        }catch (Exception e){
            EnlightenLog.serverLog("getCatalogueInfo","err="+e.getMessage());
            JSONObject errObject = new JSONObject();
            sendMessageToJs(getCallbackCommand(),getId() , errObject,iJsCallBack);
        }
    }
}

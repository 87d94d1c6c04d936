/*
 * Answers "getCatalogueInfo" with the data field held by ResourcesLs, sent on the parsed callback
 * command and id. When the field is missing, or sending throws, an empty JSON object is sent in
 * its place.
 */
package com.garrora.saas.smallteacher.webview.action;

import android.view.View;

import com.garrora.saas.base.load.ResourcesLs;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.webview.api.IJsCallBack;

import org.json.JSONObject;

@SmallTeacherFeAction(name = "getCatalogueInfo")
public class SmallTeacherGetCatalogueInfoWebAction extends SmallTeacherBizWebAction {

    @Override
    public <T extends View> void onAction(T sender, JSONObject data, IJsCallBack iJsCallBack) {
        JSONObject dataField = ResourcesLs.getInstance().getDataField();
        SmallTeacherLog.logD("getCatalogueInfo", "data=" + dataField);
        if (dataField == null) {
            sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), iJsCallBack);
            return;
        }

        // If this send throws after the callback has run, the catch sends a second message
        // carrying an empty object.
        try {
            sendMessageToJs(getCallbackCommand(), getId(), dataField, iJsCallBack);
        } catch (Exception e) {
            e.printStackTrace();
            SmallTeacherLog.logE("getCatalogueInfo", "err=" + e.getMessage());
            sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), iJsCallBack);
        }

    }
}

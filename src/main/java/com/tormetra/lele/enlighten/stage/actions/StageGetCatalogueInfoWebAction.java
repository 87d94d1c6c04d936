/*
 * Answers getCatalogueInfo with the catalogue data held by ResourcesLs, sent back under the
 * message's callback command and id. A null data field, or an exception while sending, is answered
 * with an empty object instead.
 */
package com.tormetra.lele.enlighten.stage.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONObject;

/**
 * @des : JS bridge
 */
@FeAction(name = "getCatalogueInfo")
public class StageGetCatalogueInfoWebAction extends BizWebAction {

    @Override
    public <T extends View> void onAction(T webView, JSONObject json, IJsCallBack jsCallBack) {
        JSONObject data = ResourcesLs.getInstance().getDataField();
        EnlightenLog.logD("getCatalogueInfo", "data=" + data);
        if (data == null) {
            JSONObject emptyObjectData = new JSONObject();
            sendMessageToJs(getCallbackCommand(), getId(), emptyObjectData, jsCallBack);
            return;
        }
        try {
            sendMessageToJs(getCallbackCommand(), getId(), data, jsCallBack);
        } catch (Exception e) {
            EnlightenLog.serverLog("getCatalogueInfo",
                    "err=" + e.getMessage());
            JSONObject emptyObjectData = new JSONObject();
            // This retry goes through the same sendMessageToJs, so an exception thrown here is not
            // caught in this method but by invoke.
            sendMessageToJs(getCallbackCommand(), getId(), emptyObjectData, jsCallBack);
        }
    }




}

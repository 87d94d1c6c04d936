/*
 * Replies to getCatalogueInfo with the whole catalogue data object held by ResourcesLs, or with an
 * empty object when none is loaded. Unlike the catalogueInfo in the init-param reply, this is the
 * full data field and not just its gameResource part.
 */
package com.tormetra.lele.ai.expression.courseware.actions;

import android.view.View;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;

import org.json.JSONObject;

@FeAction(name = "getCatalogueInfo")
public class AIGetCatalogueInfoWebAction extends BizWebAction
{
    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
        JSONObject dataField = ResourcesLs.getInstance().getDataField();

        AiExpressionLog.logD("getCatalogueInfo", "data=" +  dataField);
        // With no catalogue data, the page still gets a reply, as an empty object, instead of no
        // answer.
        if (null == dataField)
        {
            dataField = new JSONObject();
            sendMessageToJs(getCallbackCommand(), getId(), dataField, iJsCallBack);
            return;
        }

        // If sending fails, the error goes to the server log and one retry is made with an empty
        // object. A second failure propagates to the base class's invoke, which logs it.
        try {
            sendMessageToJs(getCallbackCommand(), getId(), dataField, iJsCallBack);
        } catch (Exception e) {
            AiExpressionLog.serverLog("getCatalogueInfo", "err=" + e.getMessage());
            dataField = new JSONObject();
            sendMessageToJs(getCallbackCommand(), getId(), dataField, iJsCallBack);
        }
    }
}

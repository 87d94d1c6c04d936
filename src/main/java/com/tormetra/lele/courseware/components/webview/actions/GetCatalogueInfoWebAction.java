/*
 * Replies to getCatalogueInfo with the catalogue data object held by ResourcesLs. When none is
 * available, or when sending it throws, the reply is an empty object, under the request's callback
 * command and id.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.log.CourseWareLog;

import org.json.JSONObject;

/**
 * 功能：将课件目录信息回传给H5
 */
@FeAction(name = "getCatalogueInfo")
public class GetCatalogueInfoWebAction extends BizWebAction {
    @Override
    public void onAction(CourseWareWebView courseWareWebView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
        JSONObject catalogueInfo = ResourcesLs.getInstance().getDataField();

        CourseWareLog.logD("getCatalogueInfo","data="+catalogueInfo);
        // A null catalogue still gets a reply, so the page's callback is answered in both cases.
        if(catalogueInfo == null){
            sendMessageToJs(this.getCallbackCommand(),this.getId(),new JSONObject(),iJsCallBack);
        }else {
            // If sending the catalogue throws, a second reply with an empty object is attempted.
            try {
                this.sendMessageToJs(this.getCallbackCommand(), this.getId(), catalogueInfo, iJsCallBack);
            } catch (Exception e){
                e.printStackTrace();
                CourseWareLog.serverLog("getCatalogueInfo", "err=" + e.getMessage());
                sendMessageToJs(this.getCallbackCommand(),this.getId(),new JSONObject(),iJsCallBack);
            }
        }
    }
}

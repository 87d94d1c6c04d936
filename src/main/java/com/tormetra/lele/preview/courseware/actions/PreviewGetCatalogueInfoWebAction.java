/*
 * Replies to "getCatalogueInfo" with the data field held by the ResourcesLs singleton, or with an
 * empty object when that field is null.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

/**
 * 获取预习基本信息
 */
@FeAction(name = "getCatalogueInfo")
public class PreviewGetCatalogueInfoWebAction extends BizWebAction {
    @Override
    public <T extends View> void onAction(T v, JSONObject data, IJsCallBack iJsCallBack) {

        // 获取目录信息
        JSONObject info = ResourcesLs.getInstance().getDataField();
        PreviewClassLog.logD("getCatalogueInfo", "data=" + info);

        // A null field becomes {}, so the page still receives an answer.
        if (null == info) {
            sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), iJsCallBack);
        } else {
            // If sending the info throws, the error is logged and the reply is retried with an
            // empty object.
            try {
                sendMessageToJs(getCallbackCommand(), getId(), info, iJsCallBack);
            } catch (Exception e) {
                PreviewClassLog.serverLog("getCatalogueInfo", "err=" + e.getMessage());
                sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), iJsCallBack);
            }
        }
    }
}

/*
 * Starts an image upload requested by the game: after logging the message it records this action's
 * id on the view model, then sets the raw JSON on the view model's upload event, leaving any
 * further handling to whatever observes that event.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.preview.courseware.api.PreviewJsConstant;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

/**
 * 精简的拍照上传
 */
@FeAction(name = PreviewJsConstant.COMMAND_TYPE_LELE_UPLOAD_IMAGE_START)
public class PreviewUploadImageWebAction extends BizWebAction {

    private final static String TAG = "PreviewUploadImageWebAction";


    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
        PreviewClassLog.logI(TAG, "游戏JS消息 调用拍照能力： " + jsonObject + ", getCallbackCommand() == "
                + getCallbackCommand() + ", getId == " + getId());
        // Without a view model the request stops after logging, and nothing is recorded.
        if (null == getViewModel()) {
            return;
        }
        getViewModel().setGameEventId(getId());
        getViewModel().uploadImageEvent.setValue(jsonObject);
    }
}

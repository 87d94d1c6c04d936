/*
 * Passes a screenshot-upload request on to the view model. It records the message id as the game
 * event id and posts the param object to screenShotEvent. No reply is sent here.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

/**
 * 游戏发送截图
 */
@FeAction(name = "lele_upload_screen_shot")
public class PreviewGameScreenShotWebAction extends BizWebAction {

    private static final String TAG = "PreviewGameScreenShotWebAction";

    @Override
    public <T extends View> void onAction(T v, JSONObject data, IJsCallBack iJsCallBack) {
        PreviewClassLog.logI(TAG, "游戏JS消息 调用图片上传能力：" + "getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        if (getViewModel() == null) {
            return;
        }

        // Stored before the event is posted, so the id is already set when screenShotEvent fires.
        getViewModel().setGameEventId(getId());
        getViewModel().screenShotEvent.setValue(data);
    }
}

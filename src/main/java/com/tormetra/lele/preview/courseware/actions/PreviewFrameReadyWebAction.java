/*
 * On "courseWareReady", posts false to the view model's setLoadingEvent to clear the loading
 * state. No reply is sent back to the page.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

/**
 * 课件发送游戏框架加载成功消息
 */
@FeAction(name = "courseWareReady")
public class PreviewFrameReadyWebAction extends BizWebAction {

    private static final String TAG = "PreviewFrameReadyWebAction";

    @Override
    public <T extends View> void onAction(T v, JSONObject data, IJsCallBack iJsCallBack) {
        PreviewClassLog.logI(TAG, "游戏JS消息 游戏框架ready： " + data
                + ", getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        if (getViewModel() == null) {
            return;
        }

        // The message param is only logged; the event carries just the boolean.
        getViewModel().setLoadingEvent.setValue(false);
    }
}

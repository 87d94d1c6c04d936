/*
 * Handles "sendEventData" by passing the request param straight to the view model's
 * updateMccEventData; nothing is sent back to the page.
 */
package com.garrora.saas.smallteacher.webview.action;

import android.view.View;

import com.garrora.saas.smallteacher.webview.api.IJsCallBack;

import org.json.JSONObject;

/**
 * 游戏 埋点数据消息
 */
@SmallTeacherFeAction(name = "sendEventData")
public class SmallTeacherEventDataWebAction extends SmallTeacherBizWebAction {
    private static final String TAG = "SmallTeacherEventDataWebAction";

    @Override
    public <T extends View> void onAction(T sender, JSONObject data, IJsCallBack iJsCallBack) {
        getClassAfterExerciseVM().updateMccEventData(data);
    }
}

/*
 * Handles "gameStart" by logging the request with its parsed callback command and id, then setting
 * the view model's gameLoadingSuccess to true. Nothing is sent back to the page.
 */
package com.garrora.saas.smallteacher.webview.action;

import android.view.View;

import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.webview.api.IJsCallBack;

import org.json.JSONObject;

@SmallTeacherFeAction(name = "gameStart")
public class SmallTeacherStartFinishWebAction extends SmallTeacherBizWebAction {
    private static final String TAG = "GameEvaluateStartWebAction";

    @Override
    public <T extends View> void onAction(T sender, JSONObject data, IJsCallBack iJsCallBack) {
        SmallTeacherLog.logD(TAG, "游戏JS消息 start： " + data + ", getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        // setValue, unlike the postValue used by other actions, is only allowed on the main thread
        // under LiveData's rules.
        getClassAfterExerciseVM().gameLoadingSuccess.setValue(true);
    }
}

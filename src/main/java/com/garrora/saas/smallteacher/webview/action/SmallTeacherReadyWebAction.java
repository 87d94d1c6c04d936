/*
 * On "ready" from the page, sends the view model's stored game data back under the fixed command
 * "changeGamePage" with the request id, not the callback command. It then posts true to the view
 * model's ready flag. If sending throws, an empty object is sent under the same command and the
 * ready flag is still posted.
 */
package com.garrora.saas.smallteacher.webview.action;

import android.util.Log;
import android.view.View;

import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.webview.api.IJsCallBack;

import org.json.JSONObject;

@SmallTeacherFeAction(name = "ready")
public class SmallTeacherReadyWebAction extends SmallTeacherBizWebAction {
    private static final String TAG = "GameFrameReadyWebAction";
    @Override
    public <T extends View> void onAction(T sender, JSONObject data, IJsCallBack iJsCallBack) {
        SmallTeacherLog.logD(TAG, "游戏JS消息 游戏框架ready： " + data + ", getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        JSONObject mccGameData = getClassAfterExerciseVM().getMccGameData();
        try {
            // The fixed, non-empty command means only a missing callback can stop this send inside
            // sendMessageToJs.
            sendMessageToJs("changeGamePage", getId(), mccGameData, iJsCallBack);
            getClassAfterExerciseVM().getMccReady().postValue(true);
        } catch (Exception e) {
            SmallTeacherLog.logE(TAG, "课件JS消息 changeGamePage error " + Log.getStackTraceString(e));
            sendMessageToJs("changeGamePage", getId(), new JSONObject(), iJsCallBack);
            getClassAfterExerciseVM().getMccReady().postValue(true);
        }
    }
}

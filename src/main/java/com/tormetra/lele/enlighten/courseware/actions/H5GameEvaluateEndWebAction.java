/*
 * Handles stopSpeechEvaluator by logging the message with its callback command and id, then asking
 * the view model's voice manager to finish the current recording.
 */
package com.tormetra.lele.enlighten.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONObject;

/**
 * 游戏评测结束回调
 */
@FeAction(name = "stopSpeechEvaluator")
public class H5GameEvaluateEndWebAction extends BizWebAction {
    private static final String TAG = "H5GameEvaluateEndWebAction";

    @Override
    public <T extends View> void onAction(T view, JSONObject jsonObject, IJsCallBack iJsCallBack) {
        EnlightenLog.logD(TAG, "游戏JS消息 lele_evaluate_end： " + jsonObject + ", " +
                "getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        // If there is no view model or no voice manager, the stop is ignored; no path sends a
        // reply to the page.
        if (getGameViewModel() == null || getGameViewModel().getVoiceManager() == null) {
            return;
        }
        getGameViewModel().getVoiceManager().finishRecord();
    }
}

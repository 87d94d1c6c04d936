/*
 * Handles startSpeechEvaluator. It stores the message id in the view model as the game start event
 * id, then starts recording through the voice manager with the message parameters.
 */
package com.tormetra.lele.enlighten.courseware.actions;

import android.app.Activity;
import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONObject;

/**
 * 游戏评测开始回调
 */
@FeAction(name = "startSpeechEvaluator")
public class H5GameEvaluateStartWebAction extends BizWebAction {
    private static final String TAG = "H5GameEvaluateStartWebAction";

    @Override
    public <T extends View> void onAction(T view, JSONObject jsonObject, IJsCallBack iJsCallBack) {
        EnlightenLog.logD(TAG, "游戏JS消息 lele_evaluate_start： " + jsonObject + ", " +
                "getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        if (getGameViewModel() == null) {
            return;
        }
        if (getGameViewModel().getVoiceManager() == null) {
            return;
        }
        // The id is stored before startRecord, so it is already set for anything that call
        // triggers; the view's context must be an Activity for the cast on the next line.
        getGameViewModel().setGameStartEventId(getId());
        getGameViewModel().getVoiceManager().startRecord((Activity) view.getContext(), jsonObject);
    }
}

/*
 * Finishes the current speech recording on stopSpeechEvaluator by calling finishRecord on the view
 * model's voice manager. It returns early when either is missing and sends no reply itself. The
 * recording was begun by the startSpeechEvaluator action.
 */
package com.tormetra.lele.enlighten.stage.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONObject;

/**
 * @des :闯关游戏 JS 评测结束
 */
@FeAction(name = "stopSpeechEvaluator")
public class StageGameEvaluateEndWebAction extends BizWebAction {

    private static final String TAG = "StageGameEvaluateEndWebAction";

    @Override
    public <T extends View> void onAction(T webView, JSONObject json, IJsCallBack jsCallBack) {
        EnlightenLog.logD(TAG, "游戏JS消息 lele_evaluate_end： " + json + ", getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        if(getStageViewModel() == null || getStageViewModel().getVoiceManager() == null){
            return;
        }
        getStageViewModel().getVoiceManager().finishRecord();
    }
}

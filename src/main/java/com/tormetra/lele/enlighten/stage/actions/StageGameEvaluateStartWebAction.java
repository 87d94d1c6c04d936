/*
 * Starts speech recording when the game sends startSpeechEvaluator, handing the raw param object
 * and the web view's activity to the voice manager.
 */
package com.tormetra.lele.enlighten.stage.actions;

import android.app.Activity;
import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONObject;

/**
 * @des : 课件JS 评测开始
 */
@FeAction(name = "startSpeechEvaluator")
public class StageGameEvaluateStartWebAction extends BizWebAction {

    private static final String TAG = "StageGameEvaluateStartWebAction";

    @Override
    public <T extends View> void onAction(T webView, JSONObject json, IJsCallBack jsCallBack) {
        EnlightenLog.logD(TAG, "游戏JS消息 lele_evaluate_start： " + json + ", getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        if(getStageViewModel() == null){
            return;
        }
        if (getStageViewModel().getVoiceManager() != null) {
            // The message id is saved in the view model before recording starts; without a voice
            // manager neither happens.
            getStageViewModel().setGameStartEventId(getId());
            // The context is cast to Activity; invoke has already required a FragmentActivity.
            getStageViewModel().getVoiceManager().startRecord((Activity) webView.getContext(), json);
        }
    }
}

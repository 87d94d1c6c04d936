/*
 * Handles "lele_evaluate_end" from the game page by finishing the recording held by the shared
 * ViewModel's voice manager. No reply is sent.
 */
package com.tormetra.lele.classafter.settlement.game.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.classafter.settlement.SettlementLog;

import org.json.JSONObject;

@FeAction(name = "lele_evaluate_end")
public class GameEvaluateEndWebAction extends BizWebAction {
    private static final String TAG = "GameEvaluateEndWebAction";

    /**
     * 结束语音录制
     */

    @Override
    public <T extends View> void onAction(T webView, JSONObject data, IJsCallBack iJsCallBack) {
        SettlementLog.logD(TAG, "游戏JS消息 lele_evaluate_end： " + data + ", getCallbackCommand() == " + getCallbackCommand()
                + ", getId == " + getId());

        // If the ViewModel or its voice manager is missing, the message is only logged.
        if (getGameViewModel() != null && getGameViewModel().getVoiceManager() != null) {
            getGameViewModel().getVoiceManager().finishRecord();
        }

    }
}

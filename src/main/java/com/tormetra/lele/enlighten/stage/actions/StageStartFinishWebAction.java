/*
 * Handles the game's gameStart message: after logging it, it sets the stage view model's loading
 * event to false and posts null to its UI transition status event.
 */
package com.tormetra.lele.enlighten.stage.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONObject;

@FeAction(name = "gameStart")
public class StageStartFinishWebAction extends BizWebAction {

    private static final String TAG = "GameEvaluateStartWebAction";

    @Override
    public <T extends View> void onAction(T webview, JSONObject param, IJsCallBack jsCallBack) {
        // getCallbackCommand and getId are inherited and are used only in this log line.
        EnlightenLog.logI(TAG, "游戏JS消息 start： " + param + ", getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        getStageViewModel().setLoadingEvent.setValue(false);
        getStageViewModel().transitionUiStatusEvent.setValue(null);
    }
}

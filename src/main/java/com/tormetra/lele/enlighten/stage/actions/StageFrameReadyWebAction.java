/*
 * Handles the game's ready message. It fires setLoadingEvent, whose observer in
 * EnlightenStageServiceImpl clears the loading indicator, mask and correction UI. Then it pushes
 * the view model's game config to the page under the changeGamePage command.
 */
package com.tormetra.lele.enlighten.stage.actions;

import android.util.Log;
import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONObject;

/**
 * @des : 闯关游戏JS加载ready
 */
@FeAction(name = "ready")
public class StageFrameReadyWebAction extends BizWebAction {

    private static final String TAG = "GameFrameReadyWebAction";

    @Override
    public <T extends View> void onAction(T webView, JSONObject json, IJsCallBack jsCallBack) {
        EnlightenLog.logI(TAG, "游戏JS消息 游戏框架ready： " + json + ", getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        if(getStageViewModel() == null){
            return;
        }
        // LiveData.setValue must be called on the main thread. The observer ignores the value
        // false.
        getStageViewModel().setLoadingEvent.setValue(false);
        JSONObject gameConfig = getStageViewModel().getGameConfig();
        try {
            sendMessageToJs("changeGamePage", getId(), gameConfig, jsCallBack);
        } catch (Exception e) {
            EnlightenLog.logE(TAG, "课件JS消息 changeGamePage error " + Log.getStackTraceString(e));
            JSONObject emptyObjectData = new JSONObject();
            sendMessageToJs("changeGamePage", getId(), emptyObjectData, jsCallBack);
        }
    }
}

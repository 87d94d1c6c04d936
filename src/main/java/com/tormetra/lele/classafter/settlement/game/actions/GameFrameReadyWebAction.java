/*
 * On "ready" from the H5 game framework, signals mGameReadyData and sends a "changeGamePage"
 * message. That message carries the template id, game id and template package name taken from the
 * ViewModel's data item.
 */
package com.tormetra.lele.classafter.settlement.game.actions;

import android.util.Log;
import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.classafter.settlement.SettlementLog;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "ready")
public class GameFrameReadyWebAction extends BizWebAction {

    private static final String TAG = "GameFrameReadyWebAction";

    /**
     * H5框架ready消息，回调游戏信息
     */

    @Override
    public <T extends View> void onAction(T webView, JSONObject data, IJsCallBack iJsCallBack) {
        SettlementLog.logD(TAG, "游戏JS消息 游戏框架ready： " + data + ", getCallbackCommand() == " + getCallbackCommand()
                + ", getId == " + getId());

        if (getGameViewModel() == null) {
            return;
        }

        // The value is only a signal; observers receive null.
        getGameViewModel().mGameReadyData.postValue(null);

        //获取模板包请求参数时，通知该参数以开始游戏
        JSONObject readyConfig = getReadyConfig();
        try {
            // This uses the fixed command "changeGamePage" and not the callback command, with the
            // id of the ready message. readyConfig is null when the ViewModel has no data item,
            // and it is passed on as is.
            sendMessageToJs("changeGamePage", getId(), readyConfig, iJsCallBack);
        } catch (Exception e) {
            SettlementLog.logE(TAG, "课件JS消息 changeGamePage error " + Log.getStackTraceString(e));
            sendMessageToJs("changeGamePage", getId(), new JSONObject(), iJsCallBack);
        }

    }

    private JSONObject getReadyConfig() {
        if (getGameViewModel().getDataListItem() == null) {
            return null;
        }
        JSONObject params = new JSONObject();
        JSONObject gameInfoObj = new JSONObject();
        // gameInfo is attached to params only as the last step. If any put fails, the returned
        // params is an empty object.
        try {
            gameInfoObj.put("templateId", getGameViewModel().getDataListItem().getAfterEvaluateGameTemplateId());
            gameInfoObj.put("gameId", getGameViewModel().getDataListItem().getAfterEvaluateGameId());
            gameInfoObj.put("templateName", getGameViewModel().getDataListItem().getAfterEvaluateGameTemplatePackageName());
            gameInfoObj.put("createType", 0);
            // The remaining gameInfo fields are constants, the same for every game.
            gameInfoObj.put("isSync", true);
            gameInfoObj.put("pageId", "");

            JSONObject extraParam = new JSONObject();
            extraParam.put("isClickStartButton", true);
            gameInfoObj.put("extraParam", extraParam);

            params.put("gameInfo", gameInfoObj);
        } catch (JSONException e) {
            SettlementLog.logE(TAG, "课件JS消息 getReadyConfig error " + Log.getStackTraceString(e));
        }
        return params;
    }

}

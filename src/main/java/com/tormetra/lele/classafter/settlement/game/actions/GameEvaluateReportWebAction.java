/*
 * Handles "lele_evaluate_report" from the game page. It tags the page's result with an evaluation
 * type, saves it through VoiceUploadAndEvalLogic, and answers the message's callback command with
 * resultCode 0 or 1. The same outcome is posted as a boolean to the ViewModel's mGameReportData.
 */
package com.tormetra.lele.classafter.settlement.game.actions;

import android.util.Log;
import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.online.voiceeval.logic.VoiceUploadAndEvalLogic;
import com.tormetra.lele.classafter.settlement.SettlementLog;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "lele_evaluate_report")
public class GameEvaluateReportWebAction extends BizWebAction {
    private static final String TAG = "GameEvaluateReportWebAction";

    /**
     * 上报评测结果
     */

    @Override
    public <T extends View> void onAction(T webView, JSONObject data, IJsCallBack iJsCallBack) {
        SettlementLog.logD(TAG, "游戏JS消息 lele_evaluate_report： " + data + ", getCallbackCommand() == " + getCallbackCommand()
                + ", getId == " + getId());

        if (data != null) {
            try {
                // 标记评测类型
                data.put("evaluateType", "2");
            } catch (JSONException ignore) {
            }
        }

        handleSave(data, iJsCallBack);

    }

    private void handleSave(JSONObject data, IJsCallBack iJsCallBack) {
        // The onSuccess parameter named data shadows the outer one; it is only logged.
        VoiceUploadAndEvalLogic.saveLeStudentAcEvaluate(data, new VoiceUploadAndEvalLogic.NetWorkCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                SettlementLog.logD(TAG, "游戏JS消息 lele_evaluate_report 保存成功：" + data);
                sendReportResults(0, iJsCallBack);
            }

            @Override
            public void onError(String msg) {
                SettlementLog.serverLog(TAG, "游戏JS消息 lele_evaluate_report 保存失败：" + msg);
                sendReportResults(1, iJsCallBack);
            }
        });
    }

    /**
     * @param resultCode 0 成功，1失败
     */
    private void sendReportResults(int resultCode, IJsCallBack iJsCallBack) {
        // The reply reads getCallbackCommand and getId when the save callback fires, not when the
        // message arrived.
        try {
            JSONObject object = new JSONObject();
            object.put("resultCode", resultCode);
            sendMessageToJs(getCallbackCommand(), getId(), object, iJsCallBack);
        } catch (Exception e) {
            SettlementLog.logE(TAG, "课件JS消息 lele_evaluate_start error " + Log.getStackTraceString(e));
            // If building the reply throws, an empty object is sent so the page still gets an
            // answer.
            sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), iJsCallBack);
        }

        if (getGameViewModel() != null) {
            // postValue can be called from any thread. Observers get true only for resultCode 0.
            getGameViewModel().mGameReportData.postValue(resultCode == 0);
        }

    }
}

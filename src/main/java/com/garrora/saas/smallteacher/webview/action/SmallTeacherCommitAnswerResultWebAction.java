/*
 * Handles "commitAnswerResult". When the param holds a "data" object that itself contains a
 * "gameOver" object, the whole "data" object is posted to the view model's game commit result. Any
 * other shape is ignored, and no reply is sent.
 */
package com.garrora.saas.smallteacher.webview.action;

import android.view.View;

import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.webview.api.IJsCallBack;

import org.json.JSONObject;

/**
 * FE 交卷 消息给MCC Native
 */
@SmallTeacherFeAction(name = "commitAnswerResult")
public class SmallTeacherCommitAnswerResultWebAction extends SmallTeacherBizWebAction {
    private static final String TAG = "CommitAnswerResultWebAction";

    @Override
    public <T extends View> void onAction(T sender, JSONObject data, IJsCallBack iJsCallBack) {
        // data is the param extracted by the base class; a null param would throw here and be
        // logged by invoke.
        SmallTeacherLog.logD(TAG, "data ==" + data.toString());
        JSONObject dataJsonObject = data.optJSONObject("data");
        if (dataJsonObject != null && dataJsonObject.optJSONObject("gameOver") != null) {
            getClassAfterExerciseVM().getGameCommitResult().postValue(dataJsonObject);
        }

    }
}

/*
 * Passes the answer data of a commitAnswerResult message to the stage view model for submission. A
 * message without a data object is only logged, and no reply goes back to the page either way.
 */
package com.tormetra.lele.enlighten.stage.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONObject;

/**
 * @des : 作答数据提交
 */
@FeAction(name = "commitAnswerResult")
public class StageCommitAnswerResultWebAction extends BizWebAction {
    private static final String TAG = "action-commitAnswerResult";

    @Override
    public <T extends View> void onAction(T webView, JSONObject json, IJsCallBack jsCallBack) {
        EnlightenLog.logD(TAG, "onAction: " + json.toString());
        JSONObject ext = json.optJSONObject("ext");
        JSONObject data = json.optJSONObject("data");
        // optJSONObject gives null when the key is missing or is not an object; both cases end
        // here.
        if (data == null) {
            EnlightenLog.serverLog(TAG,  "作答数据异常");
        } else {
            getStageViewModel().commitStageStuAnswerResult(data);
        }
    }
}

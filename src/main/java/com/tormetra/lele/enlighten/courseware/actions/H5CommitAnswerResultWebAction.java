/*
 * Handles the page's commitAnswerResult message by passing its data object to the view model's
 * commitStuAnswerResult. A message without a data object is only logged to the server log.
 */
package com.tormetra.lele.enlighten.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONObject;

/**
 * 作答完成，提交结果
 */
@FeAction(name = "commitAnswerResult")
public class H5CommitAnswerResultWebAction extends BizWebAction {
    private static final String TAG = "action-commitAnswerResult";

    @Override
    public <T extends View> void onAction(T view, JSONObject jsonObject, IJsCallBack iJsCallBack) {
        EnlightenLog.logD(TAG, "onAction: " + jsonObject.toString());
        JSONObject extData = jsonObject.optJSONObject("ext");
        JSONObject data = jsonObject.optJSONObject("data");

        // optJSONObject returns null when data is missing or is not an object (a string value, for
        // example), so such answers are dropped.
        if (data == null) {
            EnlightenLog.serverLog(TAG, "作答数据异常");
            return;
        }

        getGameViewModel().commitStuAnswerResult(data);
    }
}

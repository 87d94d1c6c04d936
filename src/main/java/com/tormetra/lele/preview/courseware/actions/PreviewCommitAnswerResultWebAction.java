/*
 * Forwards a preview answer result to the view model for submission. It only does so when the
 * param holds a "data" object whose answerType is "2"; the log message calls this the whole-paper
 * result.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.text.TextUtils;
import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

/**
 * 预习作答结果提交
 */
@FeAction(name = "commitAnswerResult")
public class PreviewCommitAnswerResultWebAction extends BizWebAction {

    private static final String TAG = "action-commitAnswerResult";

    @Override
    public <T extends View> void onAction(T view, JSONObject data, IJsCallBack iJsCallBack) {
        PreviewClassLog.logD(TAG, "onAction: " + data.toString());
        // optJSONObject returns null when the key is absent or not an object, and both cases are
        // rejected below.
        JSONObject jsonData = data.optJSONObject("data");

        if (null == jsonData){
            PreviewClassLog.serverLog(TAG, "作答数据异常");
            return;
        }

        String answerType = jsonData.optString("answerType");
        // optString yields "" for a missing answerType, so such a message is also skipped. For
        // example, answerType "1" is logged and dropped.
        if (!TextUtils.equals(answerType, "2")){
            PreviewClassLog.logD(TAG, "Preview作答结果提交, 只有整卷结果才提交");
            return;
        }

        getViewModel().commitPreviewStuAnswerResult(jsonData);
    }
}

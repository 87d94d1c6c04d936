/*
 * Accepts the page's answer-result submission and passes its data object to the view model to
 * commit. It does so only when the data object's answerType is "2"; any other answer is logged and
 * dropped, and no reply is sent.
 */
package com.tormetra.lele.ai.expression.courseware.actions;

import android.text.TextUtils;
import android.view.View;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;

import org.json.JSONObject;

/**
 * 作答结果提交数据
 */
@FeAction(name = "commitAnswerResult")
public class AICommitAnswerResultWebAction extends BizWebAction {
	private static final String TAG = "action-commitAnswerResult";

    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
		AiExpressionLog.logD(TAG, "onAction: " +  jsonObject.toString());

		// A missing or non-object "data" field is reported to the server log and ends handling, so
		// nothing is committed.
		JSONObject dataObject = jsonObject.optJSONObject("data");
		if (dataObject == null)
		{
			AiExpressionLog.serverLog(TAG, "作答数据异常");
			return;
		}

		String answerTypeStr = dataObject.optString("answerType");
		// optString gives "" when answerType is absent and "2" for an integer 2, so both the
		// string and the integer form pass. Any other value returns here.
		if (!TextUtils.equals(answerTypeStr, "2"))
		{
			AiExpressionLog.logD(TAG, "AI作答结果提交, 只有整卷结果才提交");
			return;
		}

		// Only the inner data object is committed, not the whole message.
		getViewModel().commitAIExpressStuAnswerResult(dataObject);
	}
}

/*
 * Handles the page's setNextPageId message by logging it and publishing null on the view model's
 * next-page event.
 */
package com.tormetra.lele.ai.expression.courseware.actions;

import android.view.View;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;

import org.json.JSONObject;

@FeAction(name = "setNextPageId")
public class AISetNextPageIdWebAction extends BizWebAction
{
	private static final String TAG = "action-setNextPageId";

	@Override
	public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack iJsCallBack)
	{
		AiExpressionLog.logD(TAG, "onAction: " + jsonObject);

		// Null is published, so observers get only the signal; any page id in the message is not
		// passed on.
		getViewModel().setNextPageIdEvent.setValue(null);
	}
}

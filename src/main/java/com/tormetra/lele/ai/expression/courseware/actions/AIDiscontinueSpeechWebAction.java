/*
 * Passes the page's discontinueSpeech message to the view model by publishing the parameter object
 * on its discontinue-speech event; no reply is sent.
 */
package com.tormetra.lele.ai.expression.courseware.actions;

import android.view.View;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;

import org.json.JSONObject;

/**
 * AI检测扣麦
 */
@FeAction(name = "discontinueSpeech")
public class AIDiscontinueSpeechWebAction extends BizWebAction
{
	private static final String TAG = "action-discontinueSpeech";

    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
		AiExpressionLog.logD(TAG, "onAction: " +  jsonObject.toString());

		// The whole parameter object is published unchanged, so observers read any fields they
		// need from it.
		getViewModel().setDiscontinueSpeechEvent.setValue(jsonObject);
	}
}

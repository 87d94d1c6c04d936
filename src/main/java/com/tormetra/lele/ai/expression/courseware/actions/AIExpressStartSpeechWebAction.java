/*
 * Passes the page's startSpeech message to the view model by publishing the parameter object on
 * its start-speech event; no reply is sent.
 */
package com.tormetra.lele.ai.expression.courseware.actions;

import android.view.View;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;

import org.json.JSONObject;

/**
 * AI发言开始
 */
@FeAction(name = "startSpeech")
public class AIExpressStartSpeechWebAction extends BizWebAction
{
	private static final String TAG = "action-startSpeech";

    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
		AiExpressionLog.logD(TAG, "onAction: " +  jsonObject.toString());

		// The whole parameter object is published unchanged, so observers read any fields they
		// need from it.
		getViewModel().setStartSpeechEvent.setValue(jsonObject);
	}
}

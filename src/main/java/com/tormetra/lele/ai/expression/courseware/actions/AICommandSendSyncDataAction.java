/*
 * Forwards each sendSyncData message from the web page to the courseware view model for recording,
 * and sends no reply back to the page.
 */
package com.tormetra.lele.ai.expression.courseware.actions;

import android.view.View;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;

import org.json.JSONObject;

@FeAction(name = "sendSyncData")
public class AICommandSendSyncDataAction extends BizWebAction
{
	private static final String TAG = "action-sendSyncData";

    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
		AiExpressionLog.logD(TAG, "onAction: " +  jsonObject.toString());

		// The view model is only set by the base class's invoke, so this must run through invoke
		// and not be called directly.
		getViewModel().recordMccSyncData(jsonObject);
	}
}

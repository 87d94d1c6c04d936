/*
 * Reacts to the page's ready message by clearing the loading state and calling
 * changeGamePage(false) on the view model, without replying to the page.
 */
package com.tormetra.lele.ai.expression.courseware.actions;

import android.view.View;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;

import org.json.JSONObject;

@FeAction(name = "ready")
public class AIExpressFrameReadyWebAction extends BizWebAction
{
	private static final String TAG = "GameFrameReadyWebAction";

    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
		AiExpressionLog.logI(TAG, "游戏JS消息 游戏框架ready： " + jsonObject + ", getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
		// Unlike the other actions, this one returns quietly when no view model is available.
		if (getViewModel() == null)
		{
			return;
		}
		// The loading flag is cleared before the page change is requested.
		getViewModel().setLoadingEvent.setValue(false);
		getViewModel().changeGamePage(false);
	}
}

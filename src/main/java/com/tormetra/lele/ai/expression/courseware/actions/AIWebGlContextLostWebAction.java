/*
 * Handles the page's WebGL context-loss message. It writes a server log, sends a
 * "webview_gl_state" report with the stage, the WebView version and the demotion-device flag, and
 * then publishes null on the view model's web-lost event.
 */
package com.tormetra.lele.ai.expression.courseware.actions;

import android.view.View;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.online.utility.WebViewUtil;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import org.json.JSONObject;

/**
 * 游戏WebGl上下文丢失事件
 */

@FeAction(name = "onWebglContextLost")
public class AIWebGlContextLostWebAction extends BizWebAction
{
	private static final String TAG = "GameWebGlContextLostWebAction";

    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
		AiExpressionLog.serverLog(TAG, "接收到MCC WebglContextLost " + (jsonObject != null ? jsonObject.toString() : null));
		try
		{
			JSONObject reportObj = new JSONObject();
			reportObj.put("stage", "gl_context_lost");
			reportObj.put("stage_summary", "webGl上下文丢失-来自游戏");
			// The WebView version is looked up with the application context taken from the web
			// view's context.
			reportObj.put("webViewVersion", WebViewUtil.getWebViewVersion(webView.getContext().getApplicationContext()));
			reportObj.put("isDemotionMode", AppGlobal.getInstance().isDemotionDevice());
			LeleAliyunLogManager.getInstance().classShortestQuotaLog("webview_gl_state",reportObj);
		}
		catch (Exception ignored)
		{

		}

		// Null is published, so observers react to the signal alone.
		getViewModel().setWebLostEvent.setValue(null);
	}
}

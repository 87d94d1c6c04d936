/*
 * When the game page reports "onWebglContextLost", logs a gl_context_lost event through
 * LeleAliyunLogManager. The event carries the WebView version and the demotion-device flag. The
 * action then fires the ViewModel's mSetWebLostEvent.
 */
package com.tormetra.lele.classafter.settlement.game.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.online.utility.WebViewUtil;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import org.json.JSONObject;

@FeAction(name = "onWebglContextLost")
public class GameWebGlContextLostWebAction extends BizWebAction {

    private static final String TAG = "GameWebGlContextLostWebAction";

    @Override
    public <T extends View> void onAction(T webView, JSONObject data, IJsCallBack iJsCallBack) {
        SettlementLog.serverLog(TAG, "接收到MCC WebglContextLost " + (data != null ? data.toString() : null));
        try {
            JSONObject json = new JSONObject();
            json.put("stage", "gl_context_lost");
            json.put("stage_summary", "webGl上下文丢失-来自游戏");
            // The WebView version is looked up with the application context.
            json.put("webViewVersion", WebViewUtil.getWebViewVersion(webView.getContext().getApplicationContext()));
            json.put("isDemotionMode", AppGlobal.getInstance().isDemotionDevice());
            LeleAliyunLogManager.getInstance().classShortestQuotaLog("webview_gl_state", json);
        } catch (Exception e) {
        }
        // setValue must run on the main thread. That holds here because EvaluationGameWebView
        // posts every action to the UI thread.
        getGameViewModel().mSetWebLostEvent.setValue(null);
    }

}

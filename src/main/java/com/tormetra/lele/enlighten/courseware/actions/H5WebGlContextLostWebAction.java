/*
 * Handles a lost WebGL context signalled by the game. It builds a log record with the stage, a
 * summary, the WebView version and the demotion-device flag, and sends it to the quota log under
 * "webview_gl_state". It then fires the view model's web-lost event.
 */
package com.tormetra.lele.enlighten.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.online.utility.WebViewUtil;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import org.json.JSONObject;

/**
 * MCC丢失webGl上下文
 */
@FeAction(name = "onWebglContextLost")
public class H5WebGlContextLostWebAction extends BizWebAction {

    private static final String TAG = "H5WebGlContextLostWebAction";

    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack callback) {
        // The null check lets a missing body still produce a log line instead of throwing.
        EnlightenLog.serverLog(TAG, "接收到MCC WebglContextLost " + (jsonObject != null ? jsonObject.toString() : null));
        // Any failure while building or sending the record is swallowed, so the web-lost event
        // below is fired in every case.
        try {
            JSONObject shortest = new JSONObject();
            shortest.put("stage", "gl_context_lost");
            shortest.put("stage_summary", "webGl上下文丢失-来自游戏");
            // The application context is taken from the WebView's context to look up the WebView
            // version.
            shortest.put("webViewVersion", WebViewUtil.getWebViewVersion(webView.getContext().getApplicationContext()));
            shortest.put("isDemotionMode", AppGlobal.getInstance().isDemotionDevice());
            LeleAliyunLogManager.getInstance().classShortestQuotaLog("webview_gl_state", shortest);
        } catch (Exception e) {
            // ignore
        }
        getGameViewModel().setWebLostEvent.setValue(null);
    }
}

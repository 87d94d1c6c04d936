/*
 * Handles the game's onWebglContextLost message. It writes the raw parameters to the server log
 * and reports a gl_context_lost stage to the Aliyun log under webview_gl_state, with the WebView
 * version and the demotion-device flag. Finally it posts null to the stage view model's web-lost
 * event.
 */
package com.tormetra.lele.enlighten.stage.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.online.utility.WebViewUtil;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import org.json.JSONObject;

@FeAction(name = "onWebglContextLost")
public class StageWebGlContextLostWebAction extends BizWebAction {

    private static final String TAG = "GameWebGlContextLostWebAction";
    @Override
    public <T extends View> void onAction(T webview, JSONObject param, IJsCallBack jsCallBack) {
        EnlightenLog.serverLog(TAG, "接收到MCC WebglContextLost " + (param != null ? param.toString() : null));
        // Any exception while building or sending the report is caught and dropped, so the
        // web-lost event below is posted whether or not the report succeeds.
        try {
            JSONObject paramAli = new JSONObject();
            paramAli.put("stage", "gl_context_lost");
            paramAli.put("stage_summary","webGl上下文丢失-来自游戏");
            paramAli.put("webViewVersion", WebViewUtil.getWebViewVersion(webview.getContext().getApplicationContext()));
            paramAli.put("isDemotionMode", AppGlobal.getInstance().isDemotionDevice());
            //阿里日志
            LeleAliyunLogManager.getInstance().classShortestQuotaLog("webview_gl_state", paramAli);
        }catch (Exception e){
            //ignore
        }
        getStageViewModel().setWebLostEvent.setValue(null);
    }
}

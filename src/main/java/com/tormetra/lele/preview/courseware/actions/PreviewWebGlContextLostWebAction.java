/*
 * Turns the game's report of a lost WebGL context, which the user sees as a white screen, into
 * client-side tracking. It logs the raw message to the server log and sends a webview_gl_state
 * record holding the stage, a summary, the WebView version and the demotion-mode flag. It then
 * fires the view model's setWebLostEvent with a null value.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.online.utility.WebViewUtil;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.preview.courseware.api.PreviewJsConstant;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

/**
 * 游戏 WEBGL 白屏的时候游戏会通知客户端白屏了, 客户端自己上报埋点
 */
@FeAction(name = PreviewJsConstant.COMMAND_TYPE_WEBGL_CONTEXT_LOST)
public class PreviewWebGlContextLostWebAction extends BizWebAction{

    private static final String TAG = "PreviewWebGlContextLostWebAction";

    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
        PreviewClassLog.serverLog(TAG, "接收到MCC WebglContextLost " + (jsonObject != null ? jsonObject.toString() : null));

        // Any exception while building or sending the record is swallowed, so a tracking failure
        // never keeps the view model from being told below.
        try {
            //更多属性埋点
            JSONObject extProperty = new JSONObject();
            extProperty.put("stage", "gl_context_lost");
            extProperty.put("stage_summary", "webGl上下文丢失-来自游戏");
            String webViewVersion = WebViewUtil.getWebViewVersion(webView.getContext().getApplicationContext());
            extProperty.put("webViewVersion", webViewVersion);
            boolean isDemotonMode = AppGlobal.getInstance().isDemotionDevice();
            extProperty.put("isDemotionMode", isDemotonMode);
            LeleAliyunLogManager.getInstance().classShortestQuotaLog("webview_gl_state", extProperty);
        }catch (Exception e){
            //ignore
        }
        getViewModel().setWebLostEvent.setValue(null);
    }
}

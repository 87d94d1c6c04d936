/*
 * Hands the courseware its start-up parameters. The object returned by the game view model's
 * getInitParam is sent back unchanged through the JS callback.
 */
package com.tormetra.lele.enlighten.courseware.actions;

import android.util.Log;
import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONObject;

/**
 * 获取初始化参数
 */
@FeAction(name = "getInitParam")
public class H5InitParamsWebAction extends BizWebAction {
    private String module = "CourseJsInteractionManager";
    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack callback) {
        try {
            JSONObject dataBody = getGameViewModel().getInitParam();
            EnlightenLog.logD(module, "课件JS消息 getInitParam初始化 " + dataBody);
            sendMessageToJs(getCallbackCommand(), getId(), dataBody, callback);
        } catch (Exception e) {
            EnlightenLog.serverLog(module, "课件JS消息 getInitParam初始化 error " + Log.getStackTraceString(e));
            sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), callback);
        }
    }
}

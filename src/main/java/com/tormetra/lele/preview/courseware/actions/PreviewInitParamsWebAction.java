/*
 * Replies to "getInitParam" with the initialisation parameters built by the view model. If
 * building or sending them throws, it logs the stack trace and replies with an empty object
 * instead.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.util.Log;
import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

/**
 * 课件 JS 获取课件初始化参数
 */
@FeAction(name = "getInitParam")
public class PreviewInitParamsWebAction extends BizWebAction {

    private static final String TAG = "action-getInitParam";

    @Override
    public <T extends View> void onAction(T v, JSONObject data, IJsCallBack iJsCallBack) {
        try {
            // 初始化参数
            JSONObject info = getViewModel().getInitParam();
            // 埋点
            PreviewClassLog.logD(TAG, "课件JS消息 getInitParam初始化 " + info);
            // This call is inside the try, so a failure while sending also falls through to the
            // empty reply.
            sendMessageToJs(getCallbackCommand(), getId(), info, iJsCallBack);
        } catch (Exception e) {
            // 埋点
            PreviewClassLog.serverLog(TAG, "课件JS消息 getInitParam初始化 error " + Log.getStackTraceString(e));
            // This fallback keeps the request answered, with {} in place of the parameters.
            sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), iJsCallBack);
        }
    }
}

/*
 * Replies to getInitParam with the initialization parameters held by the courseware view model. It
 * falls back to an empty object if getting or sending them throws.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import android.util.Log;

import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.log.CourseWareLog;

import org.json.JSONObject;

/**
 * 获取课件SDK业务方需要传入的参数
 */
@FeAction(name = "getInitParam")
public class InitParamsWebAction extends BizWebAction {

    private String module = "CourseJsInteractionManager";

    @Override
    public void onAction(CourseWareWebView courseWareWebView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
        JSONObject initParam = null;
        try {
            // The view model was set by invoke before onAction was called.
            initParam = getCoursewareViewModel().getInitParam();
            CourseWareLog.logD(module, "课件JS消息 getInitParam初始化 " + initParam);
            // A null initParam is passed to sendMessageToJs as is. Only an exception switches the
            // reply to an empty object.
            sendMessageToJs(getCallbackCommand(), getId(), initParam, iJsCallBack);
        } catch (Exception e) {
            CourseWareLog.serverLog(module, "课件JS消息 getInitParam初始化 error " + Log.getStackTraceString(e));
            e.printStackTrace();
            sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), iJsCallBack);
        }

    }
}

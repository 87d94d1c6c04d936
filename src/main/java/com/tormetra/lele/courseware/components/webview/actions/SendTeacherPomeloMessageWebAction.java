/*
 * Handles postTeacherPomeloMessage by reading the businessType field from the arguments and
 * handing it, together with the whole argument object, to the callback's sendItsMessageToServer.
 * It extends WebAction directly instead of BizWebAction.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.actions.mgr.WebAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;

import org.json.JSONObject;

/**
 * 用于向老师端发送消息
 */
@FeAction(name = "postTeacherPomeloMessage")
public class SendTeacherPomeloMessageWebAction extends WebAction {

    @Override
    public void onAction(CourseWareWebView webView, JSONObject args, IJsCallBack cb) {
        String bType = args.optString("businessType");
        cb.sendItsMessageToServer(bType,args);
    }
}

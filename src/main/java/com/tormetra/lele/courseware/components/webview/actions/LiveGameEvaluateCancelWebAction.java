/*
 * Handles the cancelSpeechEvaluator message from web content by logging the call and then asking
 * the voice manager held by the courseware view model to cancel recording.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.log.CourseWareLog;

import org.json.JSONObject;

/**
 * 语音打分 取消上报
 */
@FeAction(name = "cancelSpeechEvaluator")
public class LiveGameEvaluateCancelWebAction extends BizWebAction {

    private static final String TAG = "LiveGameEvaluateCancelWebAction";

    @Override
    public void onAction(CourseWareWebView webView, JSONObject args, IJsCallBack cb) {
        CourseWareLog.logD(TAG,"游戏JS消息 lele_evaluate_cancel： " + args
                +", getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        // If the view model or its voice manager is missing, the call ends after the log, so a
        // cancel with nothing set up is silently ignored.
        if (getCoursewareViewModel() == null) {
            return;
        }
        if (getCoursewareViewModel().getVoiceManager() != null) {
            getCoursewareViewModel().getVoiceManager().cancelRecord();

        }
    }

}

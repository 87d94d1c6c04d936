/*
 * Handles the startSpeechEvaluator message by logging the call, saving this action's id on the
 * courseware view model, and starting recording through the view model's voice manager with the
 * message arguments passed along unchanged.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import android.app.Activity;

import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.log.CourseWareLog;

import org.json.JSONObject;

/**
 * 语音打分 开始上报
 */
@FeAction(name = "startSpeechEvaluator")
public class LiveGameEvaluateStartWebAction extends BizWebAction {

    private static final String TAG = "LiveGameEvaluateStartWebAction";

    @Override
    public void onAction(CourseWareWebView webView, JSONObject args, IJsCallBack cb) {
        CourseWareLog.logD(TAG,"游戏JS消息 lele_evaluate_start： " + args
                +", getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        if (getCoursewareViewModel() == null) {
            return;
        }
        if (getCoursewareViewModel().getVoiceManager() != null) {
            // The id is saved before recording starts and only when a voice manager exists, so a
            // start with no voice manager leaves any earlier stored id in place.
            getCoursewareViewModel().setGameStartEventId(getId());
            // The web view's context must be an Activity, because it is cast directly here.
            getCoursewareViewModel().getVoiceManager().startRecord((Activity) webView.getContext(), args);

        }
    }


}

/*
 * Handles "lele_record_start". It stores the message id in the view model as the game start event
 * id, then starts recording with the hosting activity and the message's param object.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.app.Activity;
import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

/**
 * 游戏发送语音开始识别
 */
@FeAction(name = "lele_record_start")
public class PreviewGameRecordStartWebAction extends BizWebAction {

    private static final String TAG = "PreviewGameRecordStartWebAction";

    @Override
    public <T extends View> void onAction(T v, JSONObject data, IJsCallBack iJsCallBack) {
        PreviewClassLog.logD(TAG, "游戏JS消息 lele_record_start： " + data
                + ", getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        if (getViewModel() == null) {
            return;
        }

        // Without a voice manager, neither the id is stored nor recording started.
        if (getViewModel().getVoiceManager() != null) {
            // The id is stored before recording begins, so it is already in place once the
            // recorder is running.
            getViewModel().setGameStartEventId(getId());
            // invoke already required a FragmentActivity context, so this cast to Activity holds.
            getViewModel().getVoiceManager().startRecord((Activity) v.getContext(), data);
        }
    }
}

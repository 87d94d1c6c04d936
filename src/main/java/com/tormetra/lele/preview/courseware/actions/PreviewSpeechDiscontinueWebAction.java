/*
 * Relays the page's "discontinueSpeech" message by posting its param object unchanged to the view
 * model's setDiscontinueSpeechEvent. No reply is sent.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

/**
 * 课件发送语音中断消息 discontinueSpeech
 */
@FeAction(name = "discontinueSpeech")
public class PreviewSpeechDiscontinueWebAction extends BizWebAction {

    private static final String TAG = "action-discontinueSpeech";

    @Override
    public <T extends View> void onAction(T v, JSONObject data, IJsCallBack iJsCallBack) {
        // Calling toString needs a non-null param; a null one throws, and invoke logs it.
        PreviewClassLog.logD(TAG, "onAction: " + data.toString());
        getViewModel().setDiscontinueSpeechEvent.setValue(data);
    }
}

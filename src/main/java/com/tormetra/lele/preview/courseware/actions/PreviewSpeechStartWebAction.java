/*
 * Relays "startSpeech" by posting the message's param object unchanged to the view model's
 * setStartSpeechEvent. No reply is sent to the page.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

/**
 * 课件发送语录开始
 */
@FeAction(name = "startSpeech")
public class PreviewSpeechStartWebAction extends BizWebAction {

    private static final String TAG = "action-startSpeech";

    @Override
    public <T extends View> void onAction(T v, JSONObject data, IJsCallBack iJsCallBack) {
        // A null param throws here, and invoke's catch logs it.
        PreviewClassLog.logD(TAG, "onAction: " + data.toString());
        getViewModel().setStartSpeechEvent.setValue(data);
    }
}

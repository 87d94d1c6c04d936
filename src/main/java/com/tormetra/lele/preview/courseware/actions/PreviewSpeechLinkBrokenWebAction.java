/*
 * Relays "aiLinkBroken", the speech-link disconnect notice, by posting its param object unchanged
 * to the view model's setAiLinkBrokenEvent. No reply is sent.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

/**
 *  语音识别链接断开 aiLinkBroken
 */
@FeAction(name = "aiLinkBroken")
public class PreviewSpeechLinkBrokenWebAction extends BizWebAction {

    private static final String TAG = "action-aiLinkBroken";

    @Override
    public <T extends View> void onAction(T v, JSONObject data, IJsCallBack iJsCallBack) {
        // A null param throws on toString, and invoke logs it.
        PreviewClassLog.logD(TAG, "onAction: " + data.toString());
        getViewModel().setAiLinkBrokenEvent.setValue(data);
    }
}

/*
 * Handles "lele_record_end" by asking the view model's voice manager to finish the current
 * recording. No reply is sent to the page.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

/**
 * 游戏发送录音结束
 */
@FeAction(name = "lele_record_end")
public class PreviewGameRecordEndWebAction extends BizWebAction {

    private static final String TAG = "PreviewGameRecordEndWebAction";

    @Override
    public <T extends View> void onAction(T v, JSONObject data, IJsCallBack iJsCallBack) {
        PreviewClassLog.logD(TAG, "游戏JS消息 lele_record_end： " + data
                + ", getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        // Skipped without error when there is no view model or voice manager.
        if (getViewModel() != null && getViewModel().getVoiceManager() != null) {
            getViewModel().getVoiceManager().finishRecord();
        }
    }
}

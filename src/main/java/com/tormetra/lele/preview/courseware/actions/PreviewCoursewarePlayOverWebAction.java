/*
 * On "coursewarePlayOver", signals the view model's coursewarePlayOverEvent and then requests
 * preview settlement for the current course task. No reply is sent to the page.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.preview.init.logics.PreviewClassNetLogic;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

/**
 * 课件发送课件播放完成状态消息  结束上课
 */
@FeAction(name = "coursewarePlayOver")
public class PreviewCoursewarePlayOverWebAction extends BizWebAction {

    private static final String TAG = "PreviewCoursewarePlayOverWebAction";

    @Override
    public <T extends View> void onAction(T v, JSONObject data, IJsCallBack iJsCallBack) {
        PreviewClassLog.logI(TAG, "mcc课件消息： " + data + ", getCallbackCommand() == " + getCallbackCommand() + ", getId == " + getId());
        if (getViewModel() == null) {
            return;
        }

        // The payload is null; only the emission of the event matters.
        getViewModel().coursewarePlayOverEvent.setValue(null);

        // The task id is converted with Integer.valueOf. An exception raised here is caught and
        // logged by invoke.
        PreviewClassNetLogic.requestPreviewSettlement(Integer.valueOf(AppGlobal.getInstance().getCourseTask().taskId), null);
    }
}

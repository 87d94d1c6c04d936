/*
 * Marks the courseware as ready when the page sends courseWareReady, by setting the view model's
 * ready event to true. The message body is not read, and no reply goes back.
 */
package com.tormetra.lele.enlighten.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONObject;

/**
 * H5 课件初始化完成消息
 */
@FeAction(name = "courseWareReady")
public class H5ReadyWebAction extends BizWebAction {

    private static final String TAG = "H5ReadyWebAction";

    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack callback) {
        EnlightenLog.logI(TAG, "onAction: courseWareReady");
        getGameViewModel().setCoursewareReadyEvent.setValue(true);
    }
}

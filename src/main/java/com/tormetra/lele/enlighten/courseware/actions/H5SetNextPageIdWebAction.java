/*
 * Reacts to the page's setNextPageId message by logging the body and calling handlePageIdResult on
 * the game view model. No field of the message is passed on, and nothing is sent back.
 */
package com.tormetra.lele.enlighten.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONObject;

/**
 * 课件 pageId 换页成功后结果 通知
 */
@FeAction(name = "setNextPageId")
public class H5SetNextPageIdWebAction extends BizWebAction {

    private static final String TAG = "action-setNextPageId";

    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack callback) {
        // The body must be non-null here, since toString is called on it before the view model is
        // reached.
        EnlightenLog.logI(TAG, "onAction: " + jsonObject.toString());
        getGameViewModel().handlePageIdResult();
    }
}

/*
 * Handles the page's confirmation that a page change finished. It clears the loading state, fires
 * the transition UI event with null, and then calls handleSetPageIdResult on the game view model.
 * Nothing is replied to the page.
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
@FeAction(name = "setPageIdResult")
public class H5SetPageIdResultWebAction extends BizWebAction {

    private static final String TAG = "action-setPageIdResult";

    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack callback) {
        EnlightenLog.logI(TAG, "onAction: " + jsonObject.toString());

        // Both UI events are set before the result handler runs, so the handler runs with loading
        // already cleared.
        getGameViewModel().setLoadingEvent.setValue(false);
        getGameViewModel().transitionUiStatusEvent.setValue(null);
        getGameViewModel().handleSetPageIdResult();
    }
}

/*
 * Handles the page's setNextPageId message: it logs the incoming parameters at debug level and
 * then calls showTransitionDynamics on the stage view model.
 */
package com.tormetra.lele.enlighten.stage.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONObject;

/**
 * The name here is the same string as EnlightenStageJsConstant.COMMAND_TYPE_SETNEXTPAGEID.
 */
@FeAction(name = "setNextPageId")
public class StageSetNextPageIdWebAction extends BizWebAction {

    private static final String TAG = "action-setNextPageId";

    @Override
    public <T extends View> void onAction(T webview, JSONObject param, IJsCallBack jsCallBack) {
        EnlightenLog.logD(TAG, "onAction: " + param);
        getStageViewModel().showTransitionDynamics();
    }
}

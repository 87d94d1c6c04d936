/*
 * Base for actions invoked from H5: invoke records the view's Context in the public field, then
 * hands the view, parameters and JS callback to the subclass's onAction.
 */
package com.tormetra.lele.basic_business.base.webview.actions;

import android.content.Context;
import android.view.View;

import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;

import org.json.JSONObject;

/**
 * 在线课程 支持的actions
 */
public abstract class WebAction {
    public Context context;

    public <T extends View> void invoke(T webview, JSONObject param, IJsCallBack jsCallback) {
        context = webview.getContext();
        onAction(webview, param, jsCallback);
    }

    public abstract <T extends View> void onAction(T webview, JSONObject param, IJsCallBack jsCallback);
}

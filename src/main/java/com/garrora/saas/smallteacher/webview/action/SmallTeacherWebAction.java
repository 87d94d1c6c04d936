/*
 * Root type for page-triggered actions. invoke records the sender's context, then runs onAction
 * with the same arguments. Subclasses implement onAction and may override invoke, as
 * SmallTeacherBizWebAction does.
 */
package com.garrora.saas.smallteacher.webview.action;

import android.content.Context;
import android.view.View;

import com.garrora.saas.smallteacher.webview.api.IJsCallBack;

import org.json.JSONObject;

public abstract class SmallTeacherWebAction {

    /**
     * Assigned on each invoke, so it stays null until the first call.
     */
    public Context context;

    public <T extends View> void invoke(T sender, JSONObject data,IJsCallBack iJsCallBack){
        context = sender.getContext();
        onAction(sender,data,iJsCallBack);
    }

    /**
     * Fe Web 触发方法，等同于 JS 给移动端发消息
     */
    public abstract <T extends View> void onAction(T sender, JSONObject data,IJsCallBack iJsCallBack);

}

/*
 * Bridges messages from the courseware page's JavaScript to native handlers. invoke binds the
 * activity-scoped PreviewCoursewareVM, parses the raw JSON, records the message's command,
 * callback command and id in instance fields, and then passes only the param object to the
 * subclass's onAction. Subclasses answer through sendMessageToJs, usually passing
 * getCallbackCommand() and getId() so that the reply matches the request. Each invoke overwrites
 * these fields, so the getters report the most recent message.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.base.webview.actions.WebAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.base.webview.api.JsMessageParser;
import com.tormetra.lele.basic_business.base.webview.api.ToJsMessageComposer;
import com.tormetra.lele.preview.courseware.vm.PreviewCoursewareVM;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

/**
 * 上课js代码 navtive交互,响应js发起协议事件协议
 */
public abstract class BizWebAction extends WebAction {
    /**
     * Obtained through ViewModelProviders.of on the hosting activity, so every action running in
     * the same FragmentActivity shares one view model instance.
     */
    private PreviewCoursewareVM mViewModel;
    /**
     * Null until the first invoke, then replaced by each parsed message.
     */
    private String command = null, callbackCommand = null, id = null;

    /**
     * Final, so every subclass goes through the same parsing. The view's context must be a
     * FragmentActivity; the cast runs outside the try block.
     */
    @Override
    public final <T extends View> void invoke(T view, JSONObject data, IJsCallBack iJsCallBack) {
        context = view.getContext();
        mViewModel = ViewModelProviders.of((FragmentActivity) context).get(PreviewCoursewareVM.class);
        // An exception from parsing or from a subclass's onAction is caught and logged here, so it
        // does not reach the caller. Fields assigned before the failure keep their new values.
        try {
            JsMessageParser.JsMessageModel.JsDataModel model = JsMessageParser.parseDataObject(data);
            command = model.command;
            callbackCommand = model.getCallbackCommand();
            id = model.id;
            onAction(view, model.param, iJsCallBack);
        } catch (Exception e) {
            PreviewClassLog.logE("BizWebAction", "处理js消息 Exception " + Log.getStackTraceString(e));
        }
    }

    public <T> void sendMessageToJs(final String command, final String id, T data, final IJsCallBack iJsCallBack) {
        // An empty or null command, or a missing callback, drops the reply after logging it.
        if (TextUtils.isEmpty(command)) {
            PreviewClassLog.serverLog("BizWebAction", "sendMessageToJs command error return");
            return;
        }

        if (iJsCallBack == null) {
            PreviewClassLog.serverLog("BizWebAction", "sendMessageToJs 发送H5消息 error iJsCallBack is null");
            return;
        }
        JSONObject message = ToJsMessageComposer.generateNativeMessageToJs(command, id, data);
        iJsCallBack.sendMessageToJs(message);
    }

    //消息回调
    public String getCallbackCommand() {
        return callbackCommand;
    }

    public String getId() {
        return id;
    }

    public PreviewCoursewareVM getViewModel() {
        return mViewModel;
    }
}

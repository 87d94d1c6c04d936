/*
 * Base for page actions that need the request envelope. invoke binds the sender's context and the
 * activity's SmallTeacherViewModel. It then parses the incoming data into command, callbackCommand
 * and id, and hands only the inner param to onAction. Subclasses reply through sendMessageToJs
 * using getCallbackCommand and getId. These fields hold values only after invoke has run, and each
 * call overwrites them.
 */
package com.garrora.saas.smallteacher.webview.action;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.viewmodel.SmallTeacherViewModel;
import com.garrora.saas.smallteacher.webview.api.IJsCallBack;
import com.garrora.saas.smallteacher.webview.api.JsMessageParser;
import com.garrora.saas.smallteacher.webview.api.ToJsMessageComposer;

import org.json.JSONObject;

public abstract class SmallTeacherBizWebAction extends SmallTeacherWebAction {

    private String command = null;

    private String callbackCommand = null;

    private String id = null;

    private SmallTeacherViewModel mClassAfterExerciseVM;

    @Override
    public final <T extends View> void invoke(T sender, JSONObject data, IJsCallBack iJsCallBack) {
        context = sender.getContext();
        // Requires the sender's context to be a FragmentActivity, and this cast sits outside the
        // try. Scoping to the activity gives every action invoked in that activity the same view
        // model instance.
        mClassAfterExerciseVM = ViewModelProviders.of((FragmentActivity) context).get(SmallTeacherViewModel.class);
        try {
            JsMessageParser.JsMessageModel.JsDataModel messageModel = JsMessageParser.parseDataObject(data);
            command = messageModel.command;
            callbackCommand = messageModel.getCallbackCommand();
            id = messageModel.id;
            onAction(sender, messageModel.param, iJsCallBack);
        } catch (Exception e) {
            SmallTeacherLog.logE("BizWebAction", "处理js消息 Exception " + Log.getStackTraceString(e));
        }
    }

    /**
     * Drops the message with an error log when the command is null or empty, or when there is no
     * callback. Otherwise it wraps command, id and data through ToJsMessageComposer and hands the
     * result to the callback.
     */
    public <T> void sendMessageToJs(String command, String id, T data, IJsCallBack iJsCallBack) {
        if (TextUtils.isEmpty(command)) {
            SmallTeacherLog.logE("BizWebAction", "sendMessageToJs command error return");
            return;
        }
        if (iJsCallBack == null) {
            SmallTeacherLog.logE("BizWebAction", "sendMessageToJs 发送H5消息 error iJsCallBack is null");
            return;
        }
        JSONObject jsonData = ToJsMessageComposer.generateNativeMessageToJs(command, id, data);
        iJsCallBack.sendMessageToJs(jsonData);
    }

    public String getCallbackCommand() {
        return callbackCommand;
    }

    public String getId() {
        return id;
    }

    public SmallTeacherViewModel getClassAfterExerciseVM() {
        return mClassAfterExerciseVM;
    }
}

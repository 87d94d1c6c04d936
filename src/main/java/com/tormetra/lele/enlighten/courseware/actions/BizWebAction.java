/*
 * Base class for JS bridge actions. The final invoke parses the incoming message, stores its
 * command, callback command and id, looks up the activity-scoped courseware view model, then calls
 * the subclass's onAction. Subclasses reply through sendMessageToJs using getCallbackCommand and
 * getId, and reach the view model through getGameViewModel.
 */
package com.tormetra.lele.enlighten.courseware.actions;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.base.webview.actions.WebAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.base.webview.api.JsMessageParser;
import com.tormetra.lele.basic_business.base.webview.api.ToJsMessageComposer;
import com.tormetra.lele.enlighten.courseware.viewmodel.EnlightenCoursewareViewModel;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONObject;

public abstract class BizWebAction extends WebAction {
    /**
     * These fields are overwritten on every invoke, so a reply sent later from an asynchronous
     * callback has to copy them first, as H5CloudControlWebAction does.
     */
    private String command = null;//JS通过command进行区分
    private String callbackCommand = null;//JS通过callbackCommand进行区分
    private String id = null;
    private EnlightenCoursewareViewModel mViewModel;

    @Override
    public final <T extends View> void invoke(T view, JSONObject jsonObject, IJsCallBack iJsCallBack) {
        // The cast on the next line is outside the try, so if the view's context is not a
        // FragmentActivity the ClassCastException goes to the caller.
        this.context = view.getContext();
        mViewModel = ViewModelProviders.of((FragmentActivity) context).get(EnlightenCoursewareViewModel.class);
        // Any exception from parsing or from onAction is logged to the server log and swallowed,
        // so a failing action sends no reply unless it replied before throwing.
        try {
            JsMessageParser.JsMessageModel.JsDataModel jsDataModel = JsMessageParser.parseDataObject(jsonObject);
            this.command = jsDataModel.command;
            this.callbackCommand = jsDataModel.getCallbackCommand();
            this.id = jsDataModel.id;
            onAction(view, jsDataModel.param, iJsCallBack);
        } catch (Exception e) {
            //捕获所有异常，防止因为JS的原因导致其他异常
            EnlightenLog.serverLog("BizWebAction", "处理js消息 Exception " + Log.getStackTraceString(e));
        }
    }

    /**
     * 发送提供内部使用
     *
     * @param callbackCommand
     * @param id
     * @param iJsCallBack
     */
    public <T> void sendMessageToJs(String callbackCommand, String id, T retData, IJsCallBack iJsCallBack) {
        // A null or empty callbackCommand, or a null callback, drops the reply after logging;
        // otherwise retData is wrapped together with the callback command and id.
        if (TextUtils.isEmpty(callbackCommand)) {
            EnlightenLog.serverLog("BizWebAction", "sendMessageToJs command error return");
            return;
        }
        if (iJsCallBack == null) {
            EnlightenLog.serverLog("BizWebAction", "sendMessageToJs 发送H5消息 error iJsCallBack is null");
            return;
        }
        iJsCallBack.sendMessageToJs(ToJsMessageComposer.generateNativeMessageToJs(callbackCommand, id, retData));
    }

    public EnlightenCoursewareViewModel getGameViewModel() {
        return mViewModel;
    }

    public String getCallbackCommand() {
        return callbackCommand;
    }

    public String getId() {
        return id;
    }
}

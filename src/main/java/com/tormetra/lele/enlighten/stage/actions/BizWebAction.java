/*
 * Base for the JS bridge handlers. invoke parses an incoming web message, stores its command,
 * callback command and id on the instance, and looks up the stage view model scoped to the web
 * view's activity. It then hands the message's param object to the subclass's onAction. Subclasses
 * reply through sendMessageToJs, usually passing back getCallbackCommand and getId from the
 * current message.
 */
package com.tormetra.lele.enlighten.stage.actions;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.base.webview.actions.WebAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.base.webview.api.JsMessageParser;
import com.tormetra.lele.basic_business.base.webview.api.ToJsMessageComposer;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.enlighten.stage.vm.EnlightenStageViewModel;

import org.json.JSONObject;

/**
 * @des : 业务Action
 */
public abstract class BizWebAction extends WebAction {

    /**
     * Overwritten on each invoke, so the getters reflect the latest message handled by this
     * instance.
     */
    private String command = null;
    private String callbackCommand = null;
    private String id = null;
    private EnlightenStageViewModel mStageViewModel;

    @Override
    public final <T extends View> void invoke(T webView, JSONObject jsonObject, IJsCallBack jsCallBack) {
        this.context = webView.getContext();
        // A context that is not a FragmentActivity throws from this cast, which sits outside the
        // try block.
        this.mStageViewModel = ViewModelProviders.of((FragmentActivity) context).get(EnlightenStageViewModel.class);
        // Exceptions from parsing or from onAction are caught and only logged, so invoke itself
        // sends no reply on failure.
        try {
            JsMessageParser.JsMessageModel.JsDataModel jsDataModel = JsMessageParser.parseDataObject(jsonObject);
            this.command = jsDataModel.command;
            this.callbackCommand = jsDataModel.getCallbackCommand();
            this.id = jsDataModel.id;
            onAction(webView, jsDataModel.param, jsCallBack);
        } catch (Exception ex) {
            EnlightenLog.logE("BizWebAction", "处理js消息 Exception " + Log.getStackTraceString(ex));
        }
    }


    /**
     * A null or empty command, or a null callback, is logged and nothing is sent. Otherwise the
     * command, id and result are composed into one message for the callback.
     */
    public <T> void sendMessageToJs(String command, String id, T result, IJsCallBack iJsCallBack) {
        if (TextUtils.isEmpty(command)) {
            EnlightenLog.serverLog("BizWebAction", "sendMessageToJs command error return");
            return;
        }
        if (iJsCallBack == null) {
            EnlightenLog.serverLog("BizWebAction",  "sendMessageToJs 发送H5消息 error iJsCallBack is null");
            return;
        }
        iJsCallBack.sendMessageToJs(ToJsMessageComposer.generateNativeMessageToJs(command, id, result));
    }

    public String getCallbackCommand() {
        return callbackCommand;
    }

    public String getId() {
        return id;
    }

    public EnlightenStageViewModel getStageViewModel() {
        return mStageViewModel;
    }


}

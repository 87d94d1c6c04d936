/*
 * Base class for these page-message handlers. The final invoke runs once per message: it stores
 * the host context, gets the activity-scoped AIExpressionCoursewareVM, and parses the message into
 * command, callback command, id and param. Only param is passed to the subclass's onAction.
 * Subclasses reply through sendMessageToJs with the stored callback command and id and reach
 * shared state through getViewModel. These fields are overwritten on every invoke, so they
 * describe only the message most recently handled.
 */
package com.tormetra.lele.ai.expression.courseware.actions;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.ai.expression.courseware.vm.AIExpressionCoursewareVM;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.base.webview.actions.WebAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.base.webview.api.JsMessageParser;
import com.tormetra.lele.basic_business.base.webview.api.ToJsMessageComposer;

import org.json.JSONObject;

public abstract class BizWebAction extends WebAction {
    /**
     * command, callbackCommand and id are reset from each parsed message before onAction runs.
     */
    private String command = null;
    private String callbackCommand = null;
    private String id = null;
    /**
     * Stays null until the first invoke, so getViewModel returns null before then.
     */
    private AIExpressionCoursewareVM mViewModel;

    /**
     * 框架中 final方法
     */
    @Override
    public final <T extends View> void invoke(T webView, JSONObject json, IJsCallBack iJsCallBack) {
        // The web view's context must be a FragmentActivity. This line and the cast below are
        // outside the try, so a failure here reaches the caller instead of being logged.
        context = webView.getContext();
        // ViewModelProviders returns the same instance for the same activity, so every action in
        // that activity shares one view model and its events.
        mViewModel = ViewModelProviders.of((FragmentActivity)context).get(AIExpressionCoursewareVM.class);
        try {
            // A parse failure, or any exception thrown by onAction, is logged here and not
            // rethrown, so the page gets no reply in that case.
            JsMessageParser.JsMessageModel.JsDataModel dataModel = JsMessageParser.parseDataObject(json);
            // The fields are set before onAction runs so subclasses can read them through the
            // getters.
            command = dataModel.command;
            callbackCommand = dataModel.getCallbackCommand();
            id = dataModel.id;
            /**
             * 子类具体实现
             */
            onAction(webView, dataModel.param, iJsCallBack);
        } catch (Exception e) {
            AiExpressionLog.logE("BizWebAction", "处理js消息 Exception " + Log.getStackTraceString(e));
        }
    }

    /**
	 * 发送至JS端的回调
	 *
	 * @param callbackCommand 回调命令
	 * @param id              固定ID
	 * @param payload         数据信息
	 */
	public <T> void sendMessageToJs(String callbackCommand, String id, T payload, IJsCallBack iJsCallBack) {
        // A null or empty callback command means the page expects no reply, so nothing is sent and
        // the case is written to the server log.
        if (TextUtils.isEmpty(callbackCommand)) {
			AiExpressionLog.serverLog("BizWebAction","sendMessageToJs command error return");
            return;
        }
        if (iJsCallBack != null) {
			// The callback command, id and payload are combined into one message for the
			// JavaScript side.
			iJsCallBack.sendMessageToJs(ToJsMessageComposer.generateNativeMessageToJs(callbackCommand, id, payload));
        }else {
			AiExpressionLog.serverLog("BizWebAction","sendMessageToJs 发送H5消息 error iJsCallBack is null");
        }
    }

    public String getCallbackCommand() {
        return callbackCommand;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the view model cached by the most recent invoke.
     */
    public AIExpressionCoursewareVM getViewModel() {

        return mViewModel;
    }
}

/*
 * Base class for actions the game page can invoke. The final invoke method fetches the hosting
 * activity's EvaluationGameViewModel and unpacks command, callback command and id from the data
 * object. It then passes only the param part to the subclass's onAction. Subclasses reply with
 * sendMessageToJs, using getCallbackCommand and getId.
 */
package com.tormetra.lele.classafter.settlement.game.actions;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.base.webview.actions.WebAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.base.webview.api.JsMessageParser;
import com.tormetra.lele.basic_business.base.webview.api.ToJsMessageComposer;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.classafter.settlement.game.viewmodel.EvaluationGameViewModel;

import org.json.JSONObject;

public abstract class BizWebAction extends WebAction {

    /**
     * The ViewModel is scoped to the activity, so every action and the screen share one instance.
     */
    private EvaluationGameViewModel mGameViewModel;

    /**
     * These three fields are overwritten on every invoke. A callback that fires later therefore
     * reads the values of the latest message handled by this action instance.
     */
    private String command = null;
    private String callbackCommand = null;
    private String id = null;

    @Override
    public final <T extends View> void invoke(T webView, JSONObject data, IJsCallBack iJsCallBack) {

        // context is the field inherited from WebAction.
        context = webView.getContext();
        // The web view's context must be a FragmentActivity. This cast sits outside the try, so a
        // ClassCastException reaches the caller.
        mGameViewModel = ViewModelProviders.of((FragmentActivity) context).get(EvaluationGameViewModel.class);

        try {
            JsMessageParser.JsMessageModel.JsDataModel jsDataModel = JsMessageParser.parseDataObject(data);
            this.command = jsDataModel.command;
            this.callbackCommand = jsDataModel.getCallbackCommand();
            this.id = jsDataModel.id;

            onAction(webView, jsDataModel.param, iJsCallBack);
        } catch (Exception e) {
            SettlementLog.serverLog("BizWebAction", "处理js消息 Exception " + Log.getStackTraceString(e));
        }
    }

    /** 主动发给web */
    public <T> void sendMessageToJs(String command, String id, T data, IJsCallBack iJsCallBack) {
        // A null or empty command sends nothing and is only logged.
        if (TextUtils.isEmpty(command)) {
            SettlementLog.serverLog("BizWebAction", "sendMessageToJs command error return");
            return;
        }

        if (iJsCallBack == null) {
            SettlementLog.serverLog("BizWebAction", "sendMessageToJs 发送H5消息 error iJsCallBack is null");
            return;
        }

        // Wraps command, id and data in the native-to-JS envelope before handing it to the
        // callback.
        iJsCallBack.sendMessageToJs(ToJsMessageComposer.generateNativeMessageToJs(command, id, data));
    }

    public String getCallbackCommand() {
        return callbackCommand;
    }

    public String getId() {
        return id;
    }


    public EvaluationGameViewModel getGameViewModel() {
        return mGameViewModel;
    }
}

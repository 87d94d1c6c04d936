/*
 * Base for actions that answer messages from the H5 courseware page. invoke looks up the
 * courseware view model scoped to the hosting activity and parses the incoming JSON into command,
 * callback command, id and param. It stores the first three in fields and then hands param to the
 * subclass's onAction. Subclasses reply through sendMessageToJs, usually passing
 * getCallbackCommand() and getId() so the page can match each answer to its request. The fields
 * are set before onAction runs, and each later invoke on the same instance overwrites them.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;
import com.tormetra.lele.courseware.components.webview.actions.mgr.WebAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.components.webview.api.JsMessageParser;
import com.tormetra.lele.courseware.components.webview.api.ToJsMessageComposer;
import com.tormetra.lele.courseware.log.CourseWareLog;

import org.json.JSONObject;

/**
 * 业务层业务Action
 *
 */
public abstract class BizWebAction extends WebAction {

    private SmallClassCourseWareViewModel coursewareViewModel;
    private String command = null;
    private String callbackCommand = null;
    /**
     * Set from the parsed message on each invoke. Subclasses read it through getId() when
     * replying.
     */
    private String id = null;//和H5约定的，用以定位是针对具体哪个方法的回调

    @Override
    public final void invoke(CourseWareWebView courseWareWebView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
        // The web view's context must be a FragmentActivity. The cast below sits outside the try
        // block, so any other context type throws to the caller instead of being logged.
        context = courseWareWebView.getContext();

        coursewareViewModel = ViewModelProviders.of(((FragmentActivity) context)).get(SmallClassCourseWareViewModel.class);

        // Any exception from parsing or from the subclass's onAction is caught and logged here, so
        // a malformed message ends at this point and does not propagate.
        try {
            JsMessageParser.JsMessageModel.JsDataModel dataModel = JsMessageParser.parseDataObject(jsonObject);

            this.command = dataModel.command;
            this.callbackCommand = dataModel.getCallbackCommand();
            this.id = dataModel.id;
            this.onAction(courseWareWebView,dataModel.param, iJsCallBack);
        } catch (Exception e) {
            CourseWareLog.serverLog("BizWebAction", "处理js消息 Exception " + Log.getStackTraceString(e));
        }
    }

    /**
     * An empty command or a null callback drops the message and only logs it. Otherwise command,
     * id and payload are wrapped into one outgoing message for the page.
     */
    public <T> void sendMessageToJs(String command, String id, T obj, IJsCallBack iJsCallBack){
        if(TextUtils.isEmpty(command)){
            CourseWareLog.serverLog("BizWebAction","sendMessageToJs command error return");
            return;
        }

        if(iJsCallBack == null){
            CourseWareLog.serverLog("BizWebAction","sendMessageToJs 发送H5消息 error iJsCallBack is null");
            return;
        }

        iJsCallBack.sendMessageToJs(ToJsMessageComposer.generateNativeMessageToJs(command,id,obj));
    }


    public String getCallbackCommand() {
        return callbackCommand;
    }

    public String getId() {
        return id;
    }

    public SmallClassCourseWareViewModel getCoursewareViewModel() {
        return coursewareViewModel;
    }
}

/*
 * Base type for actions run from the web view: invoke stores the web view's context in the public
 * field and then calls the subclass's onAction with the same arguments.
 */
package com.tormetra.lele.courseware.components.webview.actions.mgr;

import android.content.Context;

import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;

import org.json.JSONObject;

public abstract class WebAction {

    public Context context;

    public void invoke(CourseWareWebView webView, JSONObject paramsJson, IJsCallBack callBack) {
        context = webView.getContext();
        onAction(webView, paramsJson, callBack);
    }

    public abstract void onAction(CourseWareWebView webView, JSONObject paramsJson, IJsCallBack callBack);

}

/*
 * Reports a game interaction click to the server. It reads interactType and interactId from the
 * message and sends them as actType and interactionId through the shared network manager. The
 * response or error is only logged, and nothing is returned to the page.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@FeAction(name = "onInteractionClick")
public class CommitGameInteractClickWebAction extends BizWebAction {

    private static final String TAG = "action-onInteractionClick";

    @Override
    public void onAction(CourseWareWebView courseWareWebView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
        // optString turns missing keys into empty strings, so the request is still sent, with
        // empty values.
        String actType = jsonObject.optString("interactType");
        String interactionId = jsonObject.optString("interactId");
        Map<String, String> params = new HashMap<>();
        params.put("actType", actType);
        params.put("interactionId", interactionId);

        CourseWareLog.serverLog(TAG, "游戏互动点击透传给服务：actType=" + actType + " , interactionId=" + interactionId);
        Flowable<String> flowable = AnyNetWorkManager.getInstance().getApi().
                commitGameInteractionClickResult(params);
        // The outcome arrives in the subscriber callbacks, not in onAction. Both success and
        // failure are only logged.
        AnyNetWorkManager.getInstance().request(flowable, new CustomResourceSubscriber<String>() {

            @Override
            public void onResponse(String baseResponse) {
                CourseWareLog.serverLog(TAG, "上报结果: " + baseResponse);
            }

            @Override
            public void onErr(Throwable e) {
                CourseWareLog.serverLog(TAG, "上报失败: " + e.getMessage());
            }
        });
    }
}
